/*
 * Shared state holder for the post results screens: the everyone list, the self list, their
 * pagination footers, the main, tab, input and user info states, the active filter and the coach
 * comment, each exposed as read-only LiveData. setUp starts two independent loads, one for user
 * info and one for the first page of both lists. Later page, filter, refresh, post, visibility and
 * pen name actions each launch a coroutine that calls a CurvesManager request, parses the response
 * with PostResult.parse and posts new list and footer states, and no state is ever set with
 * setValue. Likes are kept locally as JSON in SharedPreferences and overlaid on every everyone
 * list. On close they are sent as one batch and cleared only if the server accepts them.
 */
package com.zalrevia.jp.memberapp.ui.postresults.viewmodel

import android.content.Context
import android.util.Log
import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.MessageConst
import com.zalrevia.jp.memberapp.manager.CurvesManager
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.zalrevia.jp.memberapp.ui.postresults.model.CurvesHistorySearchCondition
import com.zalrevia.jp.memberapp.ui.postresults.model.EraSearchCondition
import com.zalrevia.jp.memberapp.ui.postresults.model.LocalNice
import com.zalrevia.jp.memberapp.ui.postresults.model.PostResult
import com.zalrevia.jp.memberapp.ui.postresults.model.PostResultItem
import com.zalrevia.jp.memberapp.util.toLocalDateOrNull
import com.zalrevia.jp.memberapp.util.toYMDString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Lives as long as the ViewModelStoreOwner that scopes it, so the screens sharing that owner see
 * the same LiveData instances.
 */
class PostResultsSharedViewModel : ViewModel() {
    /**
     * Tag used for every Log call in this class.
     */
    internal val logTag = "PostResultsSharedViewModel"

    /**
     * Each value posted here first goes through mergeLocalNice, so posts liked locally but not yet
     * sent still show as liked.
     */
    private val _everyoneUiState = MutableLiveData<PostListUiState>()
    val everyoneUiState: LiveData<PostListUiState> get() = _everyoneUiState

    private val _everyoneFooterState = MutableLiveData<PaginationState>()
    val everyoneFooterState: LiveData<PaginationState> get() = _everyoneFooterState

    /**
     * Self list values are posted as they come from the server, without the local like overlay.
     */
    private val _selfUiState = MutableLiveData<PostListUiState>()
    val selfUiState: LiveData<PostListUiState> get() = _selfUiState

    private val _selfFooterState = MutableLiveData<PaginationState>()
    val selfFooterState: LiveData<PaginationState> get() = _selfFooterState

    /**
     * Declared internal rather than private, so other code in the module can reach the mutable
     * state, and this view model is itself handed to the request and error handler objects below.
     */
    internal val _mainUiState = MutableLiveData<PostResultsMainUiState>(PostResultsMainUiState.Initialized)
    val mainUiState: LiveData<PostResultsMainUiState> get() = _mainUiState

    private val _viewPagerUiState = MutableLiveData<PostResultViewPagerUiState>(PostResultViewPagerUiState.Initialized)
    val viewPagerUiState: LiveData<PostResultViewPagerUiState> get() = _viewPagerUiState

    private val _userState = MutableLiveData<UserState>()
    val userState: LiveData<UserState> get() = _userState

    /**
     * Starts at the DEFAULT conditions, which filterUpdate and getUserPostDataForFilter compare as
     * if they were the ALL conditions.
     */
    internal val _filterState = MutableLiveData(FilterState(EraSearchCondition.ERA_DEFAULT, CurvesHistorySearchCondition.CURVES_HISTORY_DEFAULT))
    val filterState: LiveData<FilterState> get() = _filterState

    internal val _postInputUiState = MutableLiveData<PostInputUiState>(PostInputUiState.Initialized)
    val postInputUiState: LiveData<PostInputUiState> get() = _postInputUiState

    /**
     * Empty until the first successful fetch, then replaced by the coach comment from every later
     * response.
     */
    private val _coachComment = MutableLiveData("")
    val coachComment: LiveData<String> get() = _coachComment

    internal val _userInfoUiState = MutableLiveData<UserInfoUiState>(UserInfoUiState.Initialized)
    val userInfoUiState: LiveData<UserInfoUiState> get() = _userInfoUiState

    override fun onCleared() {
        super.onCleared()
        Log.d(logTag, "onCleared()")
    }

    /**
     * Both loads launch asynchronously, so their results can arrive in either order.
     */
    fun setUp(context: Context) {
        loadUserInfo(context)
        loadInitializeData(context)
    }

    /**
     * postValue hands the reset to the main thread, so observers see Initialized only on a later
     * dispatch, not right after this call returns.
     */
    fun postInputUiStateInit() {
        _postInputUiState.postValue(PostInputUiState.Initialized)
    }

    fun userInfoUiStateInit() {
        _userInfoUiState.postValue(UserInfoUiState.Initialized)
    }

    /**
     * Tab index 0 is used for the everyone list and index 1 for the self list, matching
     * selfButtonClick and transitionToSelf.
     */
    fun everyoneButtonClick() {
        Log.d(logTag, "everyoneButtonClick")
        _viewPagerUiState.postValue(PostResultViewPagerUiState.TabSelected(0))
    }

    fun selfButtonClick() {
        Log.d(logTag, "selfButtonClick")
        _viewPagerUiState.postValue(PostResultViewPagerUiState.TabSelected(1))
    }

    /**
     * Page numbers here are 1-based, as the initial load and refreshUpdate start from page 1.
     */
    fun everyonePageSelected(context: Context, selectedPage: Int) {
        Log.d(logTag, "everyonePageSelected")
        getUserPostDataForSelectedPage(context, selectedPage = selectedPage, isSelf = false)
    }

    fun selfPageSelected(context: Context, selectedPage: Int) {
        Log.d(logTag, "selfPageSelected")
        getUserPostDataForSelectedPage(context, selectedPage = selectedPage, isSelf = true)
    }

    /**
     * With no stored local likes the screen finishes at once. Otherwise postDataNice sends them
     * and posts Finish itself whether the send succeeds or fails.
     */
    fun closeButtonClick(context: Context) {
        Log.d(logTag, "onCloseButtonClick")

        loadLocalNice(context).apply {
            if (isEmpty()) {
                _mainUiState.postValue(PostResultsMainUiState.Finish)

            } else {
                postDataNice(context, this)

            }
        }
    }

    /**
     * Only logs; submitting a post goes through postSubmit.
     */
    fun postButtonClick() {
        Log.d(logTag, "onPostButtonClick")
    }


    fun favoriteClick(context: Context, id: String) {
        Log.d(logTag, "onFavoriteClick, id: $id")
        // The elvis binds to the value, so a still-unset everyone state ends the call here, and
        // otherwise the comparison result is discarded.
        null == everyoneUiState.value ?: return

        // A like the server already reports for this post makes the tap a no-op. An id missing
        // from the current list gives null and the call goes on.
        val data = everyoneUiState.value!!.list.firstOrNull { it.id == id }
        if (null != data && data.nice) {
            // すでに「いいね」がTrueの場合、処理を抜ける
            return
        }

        // Stops a second local entry for the same post, because addLocalNice appends without
        // checking for duplicates.
        val localNice = loadLocalNice(context).firstOrNull { it.postId == id }
        if (null != localNice && localNice.nice) {
            // ローカルNiceすでにTrueの場合、処理を抜ける
            return
        }

        // isScrollTop false re-posts the merged list without asking the view to jump back to the
        // top after a like.
        if (addLocalNice(context, id, true)) {
            _everyoneUiState.postValue(mergeLocalNice(context, everyoneUiState.value!!, false))
        } else {
            Log.e(logTag, "いいねエラー")
        }
    }

    /** フィルタを変更する */
    fun filterUpdate(context: Context, age: Int?, history: Int?) {
        // Each argument is checked on its own. For example, with the filter age at ERA_DEFAULT, an
        // age argument of ERA_ALL.key counts as equal and the call ends before history is looked
        // at.
        if (null != age && age == filterState.value?.age?.let {
                // DEFAULTはALLとして比較する
                if (it == EraSearchCondition.ERA_DEFAULT) EraSearchCondition.ERA_ALL.key else it.key
            }
        ) {
            // 引数のageがフィルタのageと一致したら処理を抜ける
            return
        }
        // Same comparison for history, with CURVES_HISTORY_DEFAULT read as CURVES_HISTORY_ALL.
        if (null != history && history == filterState.value?.history?.let {
                // DEFAULTはALLとして比較する
                if (it == CurvesHistorySearchCondition.CURVES_HISTORY_DEFAULT) CurvesHistorySearchCondition.CURVES_HISTORY_ALL.key else it.key
            }
        ) {
            // 引数のhistoryがフィルタのhistoryと一致したら処理を抜ける
            return
        }
        // A null age or history is filled from the current filter inside getUserPostDataForFilter.
        getUserPostDataForFilter(context = context, age = age, history = history)
    }

    /** 表示を最新に更新する */
    fun refreshUpdate(context: Context, isSelf: Boolean) {
        // Reloads the page the tab is showing; a tab without state yet falls back to page 1.
        val selectedPage =
            if (isSelf) selfUiState.value?.selectedPage ?: 1 else everyoneUiState.value?.selectedPage
                ?: 1
        getUserPostDataForSelectedPage(context = context, selectedPage = selectedPage, isSelf = isSelf)
    }

    /** ユーザー情報を変更する */
    fun userInfoUpdate(context: Context, penName: String, @DrawableRes iconNo: Int) {
        // The pen name and icon are only stored in userState after the server accepts them in
        // postPenName.
        postPenName(context, penName, iconNo)
    }

    /** 本日投稿済みかどうかを返却する。 */
    fun isTodayPosted(context: Context): Boolean {
        // The date is the one saved by postData after a successful post; a missing or unparsable
        // value counts as not posted.
        val lastPostsDate = SharedPreferenceManager.loadLastPostsDate(context).toLocalDateOrNull()
            ?: return false
        return lastPostsDate.isEqual(LocalDate.now())
    }

    /** 入力内容の妥当性に問題ないかどうか確認する。 */
    fun validateComment(text: String): MessageConst? =
        when {
            // The order matters: a comment of four spaces reports blank rather than too short,
            // "abcd" reports fewer than 5 characters, and a text of enough length ending in the
            // platform line separator reports the trailing line feed error. Length counts UTF-16
            // characters.
            text.isBlank() -> MessageConst.POST_RESULTS_VALIDATE_IS_BLANK
            text.length < 5 -> MessageConst.POST_RESULTS_VALIDATE_NOT_MIN_NUM_OF_CHARACTERS
            text.endsWith(System.lineSeparator()) -> MessageConst.POST_RESULTS_VALIDATE_EOS_LF
            else -> null
        }

    fun postSubmit(
        context: Context,
        comment: String,
        agreement: Boolean
    ) {
        // Age and history for the post come from the loaded user, not from the list filter; if
        // user info hasn't arrived yet the submit is logged and dropped.
        userState.value.let {
            if (null == it) {
                Log.e(logTag, "想定外エラー")
                return
            }

            postData(
                context = context,
                age = it.age,
                history = it.history,
                comment = comment,
                agreement = agreement,
            )
        }
    }

    /**
     * Same tab switch as selfButtonClick, without the log entry.
     */
    fun transitionToSelf() {
        _viewPagerUiState.postValue(PostResultViewPagerUiState.TabSelected(1))
    }

    /**
     * The item carries the current visibility; the request sends its negation.
     */
    fun postVisibilityChange(context: Context, item: PostResultItem) {
        postDataVisibilityChange(
            context = context,
            item = item,
        )
    }

    /**
     * The Confirmed states let the screen record that the user has seen the server error dialog.
     */
    fun confirmedMainServerError() {
        _mainUiState.postValue(PostResultsMainUiState.ConfirmedServerError)
    }

    fun confirmedInputServerError() {
        _postInputUiState.postValue(PostInputUiState.ConfirmedServerError)
    }

    fun confirmedUserInfoServerError() {
        _userInfoUiState.postValue(UserInfoUiState.ConfirmedServerError)
    }

    /**
     * The member id saved in SharedPreferences identifies whose info is requested.
     */
    private fun loadUserInfo(context: Context) {
        CurvesManager(context).run {
            val memberId = SharedPreferenceManager.loadUserName(context)
            viewModelScope.launch(Dispatchers.IO) {
                // runBlocking parks this IO thread until the request returns. A null member ends
                // the coroutine and userState stays unset, which makes postSubmit and postPenName
                // give up.
                val member = runBlocking { LoadUserInfoUserInfoRequest(this@run, memberId)() } ?: return@launch

                // A blank birth date is replaced by a fixed fallback date string so parsing in the
                // yyyyMMdd basic ISO format can still succeed.
                val birthDate = LocalDate.parse(
                    if (member.birthYMD.isNullOrBlank()) {
                        "20050701"
                    } else {
                        member.birthYMD!!
                    },
                    DateTimeFormatter.BASIC_ISO_DATE
                )
                // Age is the count of whole years between the birth date and today, so the day
                // before a birthday still gives the lower age. Parsing toString() again returns
                // the same date.
                val answer = Period.between(
                    LocalDate.parse(birthDate.toString()),
                    LocalDate.now()
                ).years
                // A blank pen name is filled from LoadUserInfoPenNameRequest. A non-blank one is used as is.
                val penName = member.penName.run {
                    if (isNullOrBlank()) {
                        runBlocking { LoadUserInfoPenNameRequest(member)() }
                    } else {
                        this!!
                    }
                }

                _userState.postValue(
                    UserState(
                        penName = penName,
                        iconNo = member.iconNo,
                        age = answer,
                        history = member.enrollmentPeriod
                    )
                )
            }
        }
        // The coroutine above posts later, so this log can show the value from before this load.
        Log.d(logTag, "userState: ${_userState.value}")
    }


    /**
     * Unlike the other loaders this one launches on the scope's default dispatcher, and failures
     * go to LoadInitializeDataErrorHandler built with this view model.
     */
    private fun loadInitializeData(context: Context) {
        viewModelScope.launch {
            _mainUiState.postValue(PostResultsMainUiState.Loading)
            CurvesManager(context).run {
                // On a null response nothing further is posted from here, so no LoadedSuccess is
                // sent.
                val response = getPostDataForInitial(LoadInitializeDataErrorHandler(this@PostResultsSharedViewModel))
                    ?: return@launch
                val postResult = PostResult.parse(response)

                _coachComment.postValue(postResult.coachComment)

                // Both lists restart at page 1 with scroll to top; only the everyone list gets the
                // local like overlay.
                _everyoneUiState.postValue(
                    mergeLocalNice(
                        context = context,
                        PostListUiState(
                            list = postResult.everyoneList,
                            selectedPage = 1,
                            maxPage = postResult.everyonePage,
                            totalCount = postResult.everyoneCount,
                            isScrollTop = true
                        )
                    )
                )
                // Footer for page 1; see parsePagination for the button and number layout.
                _everyoneFooterState.postValue(parsePagination(1, postResult.everyonePage))

                _selfUiState.postValue(
                    PostListUiState(
                        list = postResult.selfList,
                        selectedPage = 1,
                        maxPage = postResult.selfPage,
                        totalCount = postResult.selfCount,
                        isScrollTop = true
                    )
                )
                _selfFooterState.postValue(parsePagination(1, postResult.selfPage))

                _mainUiState.postValue(PostResultsMainUiState.LoadedSuccess)
            }
        }
    }

    /**
     * Fetches one page for one tab and replaces only that tab's list and footer, although the
     * coach comment is refreshed from every response.
     */
    private fun getUserPostDataForSelectedPage(
        context: Context,
        selectedPage: Int,
        isSelf: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            _mainUiState.postValue(PostResultsMainUiState.Loading)
            CurvesManager(context).run {
                // A null response ends the coroutine with no further post from here, so any error
                // state is left to the request object given this view model.
                val response = runBlocking {
                    GetUserPostDataForSelectedPageRequest(
                        self = isSelf,
                        viewModel = this@PostResultsSharedViewModel,
                        context = context,
                        selectedPage = selectedPage,
                    )()
                } ?: return@launch
                val postResult = PostResult.parse(response)

                _coachComment.postValue(postResult.coachComment)

                if (isSelf) {
                    _selfUiState.postValue(
                        PostListUiState(
                            list = postResult.selfList,
                            selectedPage = selectedPage,
                            maxPage = postResult.selfPage,
                            totalCount = postResult.selfCount,
                            isScrollTop = true
                        )
                    )
                    _selfFooterState.postValue(parsePagination(selectedPage, postResult.selfPage))
                } else {
                    _everyoneUiState.postValue(
                        mergeLocalNice(
                            context = context,
                            PostListUiState(
                                list = postResult.everyoneList,
                                selectedPage = selectedPage,
                                maxPage = postResult.everyonePage,
                                totalCount = postResult.everyoneCount,
                                isScrollTop = true
                            )
                        )
                    )
                    _everyoneFooterState.postValue(
                        parsePagination(
                            selectedPage,
                            postResult.everyonePage
                        )
                    )
                }


                _mainUiState.postValue(PostResultsMainUiState.LoadedSuccess)
            }
        }
    }


    /**
     * Filtering applies to the everyone list only and always goes back to page 1.
     */
    private fun getUserPostDataForFilter(
        context: Context,
        age: Int? = null,
        history: Int? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            _mainUiState.postValue(PostResultsMainUiState.Loading)

            CurvesManager(context).run {
                // 未指定の条件は現在のフィルタから補う(DEFAULTはALLとして扱う)
                val searchCondition = Pair(
                    age ?: filterState.value?.age?.let {
                        // Example: filter age at ERA_DEFAULT and a call with only history 3 sends
                        // ERA_ALL.key as age and 3 as history.
                        if (it == EraSearchCondition.ERA_DEFAULT) EraSearchCondition.ERA_ALL.key else it.key
                    },
                    history ?: filterState.value?.history?.let {
                        if (it == CurvesHistorySearchCondition.CURVES_HISTORY_DEFAULT) CurvesHistorySearchCondition.CURVES_HISTORY_ALL.key else it.key
                    }
                )
                // The request receives the resolved pair, so a DEFAULT condition is never sent as
                // such.
                val response = runBlocking {
                    GetUserPostDataForFilterRequest(
                        viewModel = this@PostResultsSharedViewModel,
                        reqAge = searchCondition.first,
                        reqHistory = searchCondition.second,
                        context = context,
                    )()
                } ?: run {
                    Log.d(logTag, "投稿データ取得失敗, 想定外エラー")
                    return@launch
                }
                val postResult = PostResult.parse(response)

                _coachComment.postValue(postResult.coachComment)

                _everyoneUiState.postValue(
                    mergeLocalNice(
                        context = context,
                        PostListUiState(
                            list = postResult.everyoneList,
                            selectedPage = 1,
                            maxPage = postResult.everyonePage,
                            totalCount = postResult.everyoneCount,
                            isScrollTop = true
                        )
                    )
                )
                _everyoneFooterState.postValue(parsePagination(1, postResult.everyonePage))

                // The filter is only updated after a successful fetch, rebuilt from the sent keys
                // with findByKey; a null key is looked up as 0.
                _filterState.postValue(
                    FilterState(
                        EraSearchCondition.findByKey(searchCondition.first ?: 0),
                        CurvesHistorySearchCondition.findByKey(searchCondition.second ?: 0)
                    )
                )

                _mainUiState.postValue(PostResultsMainUiState.LoadedSuccess)
            }
        }
    }

    /**
     * postSubmit never passes postDate or postTime, so both stay null here.
     */
    private fun postData(
        context: Context,
        postDate: String? = null,
        postTime: String? = null,
        age: Int,
        history: Int,
        comment: String,
        agreement: Boolean,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            _postInputUiState.postValue(PostInputUiState.Connecting)

            CurvesManager(context).run {
                // A null response returns with the input state still Connecting, as no other input
                // state is posted on this path.
                val response = runBlocking {
                    PostDataRequest(
                        context = context,
                        postDate = postDate,
                        postTime = postTime,
                        age = age,
                        history = history,
                        comment = comment,
                        agreement = agreement,
                        viewModel = this@PostResultsSharedViewModel,
                    )()
                } ?: run {
                    Log.e(logTag, "投稿データ登録失敗, 想定外エラー")
                    return@launch
                }

                // A response whose result is false turns into OTHER_SERVER_ERROR for the input
                // dialog.
                if (!response.result) {
                    Log.e(logTag, "投稿データ登録失敗, サーバーエラー")
                    _postInputUiState.postValue(
                        PostInputUiState.ConnectedError(
                            CurvesError.OTHER_SERVER_ERROR
                        )
                    )
                    return@launch
                }

                // Saving today's date makes isTodayPosted return true for the rest of the day.
                LocalDate.now().apply {
                    SharedPreferenceManager.saveLastPostsDate(context, toYMDString())
                }

                // The new post is added at index 0 of the current self list object itself, by
                // casting it to MutableList, and no new selfUiState is posted. Date and time are
                // built without zero padding, so month 3 day 5 ends in "/3/5" and 9:05:07 gives
                // "957". Missing user values fall back to icon 1, age 0 and history 0.
                selfUiState.value?.let { state ->
                    LocalDateTime.now().apply {
                        (state.list as MutableList<PostResultItem>).add(
                            0,
                            PostResultItem(
                                response.id,
                                year.toString() + "/" + monthValue + "/" + dayOfMonth,
                                "" + hour + minute + second,
                                userState.value?.penName ?: "",
                                userState.value?.iconNo ?: 1,
                                userState.value?.age ?: 0,
                                userState.value?.history ?: 0,
                                comment,
                                false,
                                0,
                                true,
                                true,
                                agreement,
                            )
                        )
                    }
                }

                // Success is only signalled after the date is saved and the list is updated.
                _postInputUiState.postValue(PostInputUiState.ConnectedSuccess)
            }
        }
    }

    /**
     * Uses the main loading state rather than the input state, since the toggle happens from the
     * list.
     */
    private fun postDataVisibilityChange(context: Context, item: PostResultItem) {
        viewModelScope.launch(Dispatchers.IO) {
            _mainUiState.postValue(PostResultsMainUiState.Loading)

            CurvesManager(context).run {
                // The target state is computed once and used both for the request and for the
                // local list update.
                val newVisibility = !item.visible

                val response = runBlocking {
                    postDataVisibilityChangeResponse(
                        context = context,
                        message = item,
                        reqVisible = newVisibility,
                        sharedViewModel = this@PostResultsSharedViewModel,
                    )
                } ?: run {
                    Log.e(logTag, "表示/非表示切り替え失敗, 想定外エラー")
                    return@launch
                }

                // A false result is shown as OTHER_SERVER_ERROR on the main state and leaves the
                // list unchanged.
                if (!response.result) {
                    Log.e(logTag, "投稿データ登録失敗, サーバーエラー")
                    _mainUiState.postValue(
                        PostResultsMainUiState.LoadedError(
                            CurvesError.OTHER_SERVER_ERROR
                        )
                    )
                    return@launch
                }

                // Every item is copied into a new list, and only the one with a matching id gets
                // the flipped visibility, so the old state's items are not modified.
                selfUiState.value?.let {
                    val newList = ArrayList(it.list).map { data ->
                        if (data.id == item.id) {
                            data.copy().apply { visible = newVisibility }
                        } else {
                            data.copy()
                        }
                    }.toMutableList()
                    _selfUiState.postValue(
                        PostListUiState(
                            list = newList,
                            selectedPage = it.selectedPage,
                            maxPage = it.maxPage,
                            totalCount = it.totalCount,
                            isScrollTop = true
                        )
                    )
                    // The footer is rebuilt from the unchanged page numbers so it posts alongside
                    // the new list.
                    _selfFooterState.postValue(parsePagination(it.selectedPage, it.maxPage))
                } ?: run {
                    Log.e(logTag, "投稿データ登録失敗, アプリケーションエラー")
                    _mainUiState.postValue(
                        PostResultsMainUiState.LoadedError(
                            CurvesError.SYSTEM_ERROR
                        )
                    )
                    return@launch
                }

                _mainUiState.postValue(PostResultsMainUiState.LoadedSuccess)
            }
        }
    }


    /**
     * iconNo is a drawable resource id and is stored as is in userState after success.
     */
    private fun postPenName(context: Context, penName: String, @DrawableRes iconNo: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            _userInfoUiState.postValue(UserInfoUiState.Connecting)

            CurvesManager(context).run {
                val response = runBlocking {
                    postPenNameResponse(
                        context = context,
                        penName = penName,
                        iconNo = iconNo,
                        sharedViewModel = this@PostResultsSharedViewModel,
                    )
                } ?: run {
                    Log.e(logTag, "ペンネーム登録失敗, 想定外エラー")
                    return@launch
                }

                // A false result leaves userState as it was and reports OTHER_SERVER_ERROR to the
                // user info dialog.
                if (!response.result) {
                    Log.e(logTag, "ペンネーム登録失敗, responseエラー")
                    _userInfoUiState.postValue(
                        UserInfoUiState.ConnectedError(
                            CurvesError.OTHER_SERVER_ERROR
                        )
                    )
                    return@launch
                }

                // Age and history are kept from the current user state. If either is missing the
                // coroutine returns before posting, so the state stays Connecting.
                _userState.postValue(
                    UserState(
                        penName = penName,
                        iconNo = iconNo,
                        age = userState.value?.age ?: run {
                            Log.e(logTag, "想定外エラー age読み込み失敗")
                            return@launch
                        },
                        history = userState.value?.history ?: run {
                            Log.e(logTag, "想定外エラー history読み込み失敗")
                            return@launch
                        },
                    )
                )

                _userInfoUiState.postValue(UserInfoUiState.ConnectedSuccess)
            }
        }
    }


    /**
     * Every outcome ends in Finish, so closing never blocks on the like upload.
     */
    private fun postDataNice(context: Context, localNice: List<LocalNice>) {
        viewModelScope.launch(Dispatchers.IO) {
            _mainUiState.postValue(PostResultsMainUiState.Loading)

            CurvesManager(context).run {
                val response = runBlocking {
                    postDataNiceResponse(
                        context = context,
                        postDataNiceList = localNice,
                        sharedViewModel = this@PostResultsSharedViewModel,
                    )
                }?: run {
                    Log.e(logTag, "いいね登録失敗 response == null")
                    _mainUiState.postValue(PostResultsMainUiState.Finish)
                    return@launch
                }

                if (!response.result) {
                    Log.e(logTag, "いいね登録失敗 サーバーエラー")
                    _mainUiState.postValue(PostResultsMainUiState.Finish)
                    return@launch
                }

                // Local likes are cleared only after the server accepts them; after a failure they
                // stay stored and are sent again on the next close.
                clearLocalNice(context)
                _mainUiState.postValue(PostResultsMainUiState.Finish)
            }
        }
    }

    /** リストにLocalNiceをマージする */
    private fun mergeLocalNice(
        context: Context,
        postListUiState: PostListUiState,
        isScrollTop: Boolean = true
    ): PostListUiState {
        // Example: local likes [(A, true)] and a list [A with nice false, B] give [A with nice
        // true, B unchanged]. Every item is copied, so the state passed in is not changed.
        val localNiceList = loadLocalNice(context)
        return PostListUiState(
            list = ArrayList(postListUiState.list).map {
                localNiceList.find { localNice -> localNice.postId == it.id }
                    ?.run {
                        // LocalNiceのnice
                        it.copy().apply { nice = this@run.nice }
                    } ?: it.copy()
            }.toMutableList(),
            selectedPage = postListUiState.selectedPage,
            maxPage = postListUiState.maxPage,
            totalCount = postListUiState.totalCount,
            isScrollTop = isScrollTop,
        )
    }

    /** いいね(ローカル)を読み込む */
    private fun loadLocalNice(context: Context): List<LocalNice> {
        // A new Moshi instance with the Kotlin reflection adapter is built on each call. Any
        // exception while parsing, including content that isn't a JSON list, gives an empty list.
        val json = SharedPreferenceManager.loadLocalNiceList(context)
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val listPostItem = Types.newParameterizedType(List::class.java, LocalNice::class.java)
        val adapter: JsonAdapter<List<LocalNice>> = moshi.adapter(listPostItem)
        return try {
            adapter.fromJson(json) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /** いいね(ローカル)を追加する */
    private fun addLocalNice(context: Context, id: String, isNice: Boolean): Boolean {
        // Appends without a duplicate check and rewrites the whole list. Returns false only if
        // serialising or saving throws, and then the stored list is unchanged.
        val localNiceList = loadLocalNice(context).toMutableList()
        localNiceList.add(LocalNice(id, isNice))

        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val type = Types.newParameterizedType(List::class.java, LocalNice::class.java)
        val adapter: JsonAdapter<List<LocalNice>> = moshi.adapter(type)

        return try {
            SharedPreferenceManager.saveLocalNiceList(
                context = context,
                value = adapter.toJson(localNiceList.toList())
            )
            true
        } catch (e: Exception) {
            Log.e(logTag, "object.toJson Error", e)
            false
        }
    }

    /** いいね(ローカル)を削除する */
    private fun clearLocalNice(context: Context) {
        // Overwrites the stored JSON; loadLocalNice reads whatever is stored back as an empty
        // list.
        SharedPreferenceManager.saveLocalNiceList(context = context, value = "")
    }

    /** リストのフッターに表示するページングState */
    private fun parsePagination(currentPage: Int, maxPage: Int): PaginationState {
        // ◀ボタンの活性・非活性
        val stateBefore1 = currentPage > 1
        // ▶ボタンの活性・非活性
        val stateAfter1 = currentPage < maxPage

        // ◀2ボタンの活性・非活性
        val stateBefore2 = currentPage - 2 > 1
        // ▶2ボタンの活性・非活性
        val stateAfter2 = currentPage + 2 < maxPage

        // The five numbers start at 1 up to page 3, then follow with the current page in the
        // middle, and near the end they fix on the last five. Examples with maxPage 10: page 5
        // shows 3 to 7, page 9 and page 10 show 6 to 10. With maxPage 4 and page 4 the start is
        // max(1, 0) = 1.
        var startPage = 1
        if (currentPage > 3) {
            startPage = currentPage - 2
            if (currentPage >= maxPage - 1) {
                startPage = maxOf(1, maxPage - 4)
            }
        }

        // The list always holds five entries, so the getOrElse fallbacks below never take effect.
        val parseList = listOf(
            startPage,
            startPage + 1,
            startPage + 2,
            startPage + 3,
            startPage + 4
        )

        // Numbers above maxPage become empty text, so maxPage 2 shows "1", "2" and three blanks.
        // The first number is never checked, so a maxPage of 0 still shows "1".
        return PaginationState(
            prevIconVisibility = stateBefore1,
            continuePrevPageVisibility = stateBefore2,
            nextIconVisibility = stateAfter1,
            continueNextPageVisibility = stateAfter2,
            firstText = parseList[0].toString(),
            secondText = parseList.getOrElse(1) { -1 }.takeIf { it <= maxPage }?.toString() ?: "",
            thirdText = parseList.getOrElse(2) { -1 }.takeIf { it <= maxPage }?.toString() ?: "",
            forthText = parseList.getOrElse(3) { -1 }.takeIf { it <= maxPage }?.toString() ?: "",
            fifthText = parseList.getOrElse(4) { -1 }.takeIf { it <= maxPage }?.toString() ?: "",
            currentPage = currentPage.toString(),
            maxPage = maxPage
        )
    }

}
