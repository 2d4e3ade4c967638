/*
 * Shows one day's protein-score sheet for the signed-in member, lets them step one day back or
 * forward, and opens an edit dialog for the morning, noon or night column. onViewCreated reads the
 * CSV defaults and then launches loadData. loadData prunes old local records, reads the day from
 * the local store (falling back to the CSV), may POST that day once, fetches it from the server,
 * and picks which list to show. The chosen list goes into the activity-scoped view model; its
 * listItems observer fills six category lists and then reads the day's totals. The arrows and meal
 * buttons stay disabled while a load runs, and onDestroyView cancels pending work and clears the
 * shared list.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.MainActivity
import com.zalrevia.jp.memberapp.MessageConst
import com.zalrevia.jp.memberapp.PROTEIN_SCORE_TARGET_POINT
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.databinding.FragmentProteinScoreBinding
import com.zalrevia.jp.memberapp.entity.CurvesProteinScore
import com.zalrevia.jp.memberapp.entity.CurvesProteinScoreTotal
import com.zalrevia.jp.memberapp.entity.PostGetProteinScoreRes
import com.zalrevia.jp.memberapp.entity.ProteinScore
import com.zalrevia.jp.memberapp.manager.CurvesManager
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.zalrevia.jp.memberapp.ui.dialog.CustomDialog
import com.zalrevia.jp.memberapp.ui.dialog.MemberIdDialog
import com.zalrevia.jp.memberapp.util.CsvUtil
import com.zalrevia.jp.memberapp.util.CurvesUtil
import com.zalrevia.jp.memberapp.util.ProteinScoreCsvData
import com.zalrevia.jp.memberapp.util.toLocalDate
import com.zalrevia.jp.memberapp.viewmodel.ProteinScoreViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Needs a host activity for its whole view lifetime: the loads call requireActivity and
 * requireContext from background threads, and onResume and onDestroyView change that activity's
 * title bar, back button and bottom navigation.
 */
class ProteinScoreFragment : Fragment() {
    private val tagName = javaClass.simpleName
    /**
     * Non-null only between onCreateView and onDestroyView. Every later access goes through the
     * nullable binding getter, so a late coroutine that touches a destroyed view does nothing.
     */
    private var _binding: FragmentProteinScoreBinding? = null
    private val binding get() = _binding
    /**
     * Scoped to the activity, so listItems outlives this fragment's view; that is why
     * onDestroyView empties it before the next view observes it.
     */
    internal val viewModel : ProteinScoreViewModel by activityViewModels()

    /**
     * Assigned in onViewCreated; loadData and the store helpers must not run before that, or the
     * lateinit access throws.
     */
    lateinit var curvesManager: CurvesManager
    /**
     * Starts at the current moment. Every day string is derived from it with formatYmd.
     */
    var targetDate: Date = Date()
    /**
     * Not bound to any lifecycle by itself. onDestroyView cancels its children but leaves the
     * scope usable, so the next view can launch on it again.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Defaults read from the bundled CSV when the view is created. getProteinScoreDataList uses
     * them whenever the local store has no rows for the day, so they must be loaded before
     * loadData starts.
     */
    var proteinScoreCsvList = arrayListOf<ProteinScoreCsvData>()
    val curveUtil = CurvesUtil()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The !! on the next statement holds only because the binding is assigned right here.
        _binding =
            FragmentProteinScoreBinding.inflate(inflater, container, false)
        val root: View = binding!!.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Layout binding expressions read from the shared view model and follow the view's
        // lifecycle, not the fragment's.
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = viewLifecycleOwner

        curvesManager = CurvesManager(requireContext())

        // The target score is formatted into the resource string here and handed to the view model
        // for the layout to display.
        val targetMessage = resources.getString(R.string.protein_score_message, PROTEIN_SCORE_TARGET_POINT)
        viewModel.setTargetMessage(targetMessage)


        binding?.scrollViewProteinScore?.setScrollBottomMargin(view.height+50)

        // Empty lists are skipped because onDestroyView posts an empty list, and acting on it
        // would rebuild adapters and reload totals for a view that is going away. A non-empty list
        // first rebuilds the category lists, then setDataState reads the day's totals from the
        // store.
        viewModel.listItems.observe(viewLifecycleOwner) {
            Log.d(tagName, "viewModel.listItems:${it.size}")
            if (it.isNotEmpty()) {
                setListData(it)
                setDataState()
            }
        }
        // Each meal button switches between two images based on a boolean from the view model;
        // noon and night follow the same pattern below.
        viewModel.getPointMorningSetup().observe(viewLifecycleOwner){
            if (it) {
                binding?.buttonMorning?.setImageResource(R.drawable.asa_p_ldpi)
            } else{
                binding?.buttonMorning?.setImageResource(R.drawable.asa_g_ldpi)
            }
        }
        viewModel.getPointNoonSetup().observe(viewLifecycleOwner){
            if (it) {
                binding?.buttonNoon?.setImageResource(R.drawable.hiru_p_ldpi)
            } else{
                binding?.buttonNoon?.setImageResource(R.drawable.hiru_g_ldpi)
            }
        }
        viewModel.getPointNightSetup().observe(viewLifecycleOwner){

            if (it) {
                binding?.buttonNight?.setImageResource(R.drawable.yoru_p_ldpi)
            } else{
                binding?.buttonNight?.setImageResource(R.drawable.yoru_g_ldpi)
            }
        }

        // Runs synchronously on the main thread before the first load, so the CSV fallback is
        // ready when loadData needs it.
        getProteinScoreCsvList()

        // Prev waits for the first load, as it does for every later one.
        textViewPrevState(false)
        // Launched on main; loadData moves to IO itself and returns only when the whole load is
        // done, so Prev is enabled after the list is set.
        coroutineScope.launch(Dispatchers.Main) {
            loadData()
            textViewPrevState(true)
        }

        // The header starts at today's date because targetDate is set to the current moment at
        // construction.
        viewModel.setTargetDate(curveUtil.formatNengappi(targetDate))
        // Fixed when the view is created, 30 days back. Prev stays enabled while the day shown is
        // after the day that follows it.
        val pastFrom: Pair<String, Date> = getPastDate()
        val pastDate: Date = pastFrom.second
        // Today's day string, fixed for this view, is the forward bound handed to the Next
        // handler.
        val nowDate: String = getNowDate(Date())


        // Next starts disabled because the first day shown is today, and there is no later day to
        // step to.
        textViewNextState(false)


        // Both arrows and all meal buttons are disabled before targetDate moves. This stops a
        // second tap from shifting the day again or opening an editor while the new day loads. The
        // block launched on IO receives this fragment and the 30-day Date bound.
        binding?.textViewPrev?.setOnClickListener {
            textViewPrevState(false)
            textViewNextState(false)
            viewState(false)
            targetDate = calcDate(targetDate, -1)
            coroutineScope.launch(Dispatchers.IO, block = OnViewCreatedLoadThenCheckPrev(this, pastDate))
        }
        // Mirrors Prev but moves one day forward, and passes today's day string as the bound
        // instead of a Date.
        binding?.textViewNext?.setOnClickListener {
            textViewNextState(false)
            textViewPrevState(false)
            viewState(false)
            targetDate = calcDate(targetDate, 1)
            coroutineScope.launch(Dispatchers.IO, block = OnViewCreatedLoadThenCheckNext(this, nowDate))
        }

        // Each meal button opens the editor for whatever day targetDate holds at tap time, with no
        // prefilled input.
        binding?.buttonMorning?.setOnClickListener {
            showEditDialog(targetDate, getString(R.string.protein_score_morning), null)
        }
        binding?.buttonNoon?.setOnClickListener {
            showEditDialog(targetDate, getString(R.string.protein_score_noon), null)
        }
        binding?.buttonNight?.setOnClickListener {
            showEditDialog(targetDate, getString(R.string.protein_score_night), null)
        }

    }

    /**
     * Full load for targetDate, run inside a coroutine by its callers. The order matters: meal
     * buttons are turned off on main, old records are pruned, the local list (DB or CSV) is read,
     * the day may be POSTed, and only then is the server queried. Every exit path, including the
     * GET error path, sets listItems and turns the meal buttons back on.
     */
    internal suspend fun loadData(){
        withContext(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                viewState(false)
            }
            // Pruning happens before the read, keyed on the day string 30 days back.
            deleteProteinScore()
            val proteinScoreDataList: Pair<ArrayList<ProteinScoreData>, Boolean> =
                getProteinScoreDataList()

            // The saved update date splits days into two regimes. Days on or after it trust the
            // server first, and earlier days trust the local store first; the Japanese notes call
            // these V3 and V2.
            val created = SharedPreferenceManager.loadUpdatedDateInV3(requireActivity().applicationContext).toLocalDate()
            // The selected day goes through the same day-string form as the saved date, so the two
            // compare as whole days.
            val selectedDate = curveUtil.formatYmd(targetDate).toLocalDate()
            val showDataList: List<ProteinScoreData>
            // Only the exact saved day may POST local records. For example, if the saved date is
            // one day before the selected day, this step is skipped.
            if (selectedDate.isEqual(created)) {   //選択日付が変更日付と同じ
                //変更日の記録のPOSTを実施してみる
                postSelectedDataIfNeeded(curveUtil.formatYmd(targetDate), proteinScoreDataList)
            }
            var checkError: CurvesError? = null
            // The error callback only records the error; the branch below decides what to show.
            val response = curvesManager.userGetProteinScore(SharedPreferenceManager.loadAccessToken(requireActivity().applicationContext) , curveUtil.formatYmd(targetDate) ) { error ->
                checkError = error
            }
            // A null response with no error shows no dialog but still falls back to the local
            // list, so the screen is not left empty after a failed GET.
            if (checkError != null || response==null){
                //エラーの場合
                //エラーモーダルを表示
                withContext(Dispatchers.Main) {
                    // checkError is a var captured by the callback, so let takes a non-null copy
                    // of it.
                    checkError?.let { showErrorDialog(this@ProteinScoreFragment, it.messageConst, it) }
                    viewModel.listItems.value = proteinScoreDataList.first
                    viewState(true)
                }
                return@withContext  //処理を終了
            }
            // Choice table: a day on or after the saved date shows and stores the server list when
            // it is non-empty, otherwise the local list. An earlier day shows its DB rows if any
            // existed (second is true); if not, it shows the server list when non-empty, else the
            // CSV defaults. For example, a day one before the saved date, with no DB rows and an
            // empty server list, shows the CSV defaults.
            showDataList = if (!selectedDate.isBefore(created)) {
                //選択日付がV3
                Log.d(tagName, "selectedDate is V3")
                if (shouldUseResponseData(response)) {
                    //GETがエラーじゃなくて、レスポンスデータもあり！ -> レスポンスでdbを更新
                    val convertList = convertToListData(response)
                    // The callback ignores errors, so the converted list is shown even if the
                    // store write fails.
                    updateDB(convertList, response) { }
                    convertList
                } else {
                    //GETがエラーじゃなくて、レスポンスデータがない場合 -> dbのを表示
                    proteinScoreDataList.first
                }
            } else {
                //選択日付がV2
                Log.d(tagName, "selectedDate is V2")
                if (proteinScoreDataList.second) {
                    //dbにデータある -> dbのを表示
                    proteinScoreDataList.first
                } else {
                    //dbにデータない
                    if (shouldUseResponseData(response)) {
                        //GETがエラーじゃなくて、レスポンスデータもあり！ -> レスポンスでdbを更新
                        val convertList = convertToListData(response)
                        updateDB(convertList, response) { }
                        convertList
                    } else {
                        //GETがエラーじゃなくて、レスポンスデータがない -> csvを表示
                        proteinScoreDataList.first
                    }
                }
            }
            // listItems is set on main because its observer touches views; that observer then
            // rebuilds the lists and totals.
            withContext(Dispatchers.Main) {
                viewModel.listItems.value = showDataList
                viewState(true)
            }
        }
    }

    /**
     * Sends the locally recorded meals for the saved update day to the server once. A stored flag
     * makes every later call return at once. The flag is saved when there is nothing to send (no
     * DB rows, no totals row, or all three meal points at -1) and after a successful POST, so a
     * failed POST is attempted again on the next load of that day.
     */
    private suspend fun postSelectedDataIfNeeded(targetYmd: String,
                                                 proteinScoreDataList: Pair<ArrayList<ProteinScoreData>, Boolean>){
        withContext(Dispatchers.IO) {
            //まず変更中フラグの読み込み
            if (SharedPreferenceManager.loadShouldSynchronizedProteinScore(requireActivity().applicationContext)) {
                return@withContext
            }
            if (!proteinScoreDataList.second){
                //タンパク質の記録が1件もない場合はPOSTせずに同期フラグを保存する
                SharedPreferenceManager.saveShouldSynchronizedProteinScore(requireActivity().applicationContext)
                return@withContext
            }
            //ユーザ名取得
            val userName = SharedPreferenceManager.loadUserName(requireActivity().applicationContext)
            //データ取得
            val record_protein: List<CurvesProteinScoreTotal>? = curvesManager.getProteinScoreTotalForDb(userName, targetYmd)
            if (record_protein.isNullOrEmpty()) {
                //タンパク質の記録が1件もない場合はPOSTせずに同期フラグを保存する
                SharedPreferenceManager.saveShouldSynchronizedProteinScore(requireActivity().applicationContext)
                return@withContext
            }
            // -1 marks a meal that was never recorded. A 0 still counts as recorded and is sent.
            if (record_protein[0].pointMorning == -1f && record_protein[0].pointNoon == -1f && record_protein[0].pointNight == -1f) {
                //タンパク質の記録が1件もない場合はPOSTせずに同期フラグを保存する
                SharedPreferenceManager.saveShouldSynchronizedProteinScore(requireActivity().applicationContext)
                return@withContext
            }
            var checkError: CurvesError? = null
            // Only the first totals row is used to decide which meals are posted.
            val unConfirmForPost = convertToPostProteinList(record_protein[0], proteinScoreDataList.first)

            //POSTする
            curvesManager.proteinScore(SharedPreferenceManager.loadAccessToken(requireActivity().applicationContext), unConfirmForPost) { error ->
                checkError = error
            }

            // Only the null branch saves the flag. Every error branch leaves the day pending. The
            // answer moves to another screen or shows a dialog, so it is handled on the main thread.
            withContext(Dispatchers.Main) { when (checkError) {
                null -> {   //正常終了
                    //同期フラグを保存
                    SharedPreferenceManager.saveShouldSynchronizedProteinScore(requireActivity().applicationContext)
                }
                //トークンの期限切れ、旧アプリなど
                //休会、退会ユーザ
                CurvesError.MEMBERSHIP_CANCEL ->
                    (getActivity() as? MainActivity)?.transitionMembershipCancelError()
                //不正なトークン(誰かが意図的に2重ログイン)、
                CurvesError.INVALID_ACCESS_TOKEN ->
                    (getActivity() as? MainActivity)?.transitionInvalidAccessTokenError()
                //旧バージョン
                CurvesError.UPDATE_REQUIRED ->
                    showUpdateDialog()
                //エラーダイアログを表示
                else -> {
                    // Inside the else branch the captured var is not smart-cast, so let supplies
                    // the non-null value for the dialog.
                    checkError?.let {
                        showErrorDialog(
                            this@ProteinScoreFragment,
                            it.messageConst,
                            it
                        )
                    }
                }
            } }
        }
    }

    /**
     * Builds one POST row per meal whose total point isn't -1, with kbn 0, 1 and 2 for morning,
     * noon and night. Each detail field holds one item's meal point. Its first digit is the
     * category (1 meat, 2 fish, 3 dairy, 4 egg, 5 beans, 9 unclassified) and its second digit the
     * item's position after sorting by sort. Each category therefore needs at least 3, 3, 3, 1, 4
     * and 2 items respectively, or the indexing throws.
     */
    private fun convertToPostProteinList(totalData: CurvesProteinScoreTotal, dbData: List<ProteinScoreData>): List<ProteinScore>{
        val unConfirmedForPost = arrayListOf<ProteinScore>()
        var postProteinScoreDataMorning: ProteinScore? = null
        var postProteinScoreDataNoon: ProteinScore? = null
        var postProteinScoreDataNight: ProteinScore? = null
        if (totalData.pointMorning!=-1f) {
            postProteinScoreDataMorning = ProteinScore()
        }
        if (totalData.pointNoon!=-1f) {
            postProteinScoreDataNoon = ProteinScore()
        }
        if (totalData.pointNight!=-1f) {
            postProteinScoreDataNight = ProteinScore()
        }

        //肉類たんぱく質食材のみ抽出
        val proteinScoreListSorted =
            dbData.filter { it.classification == getString(R.string.protein_score_meet) }.sortedBy { it.sort }
        //魚介類性たんぱく質食材のみ抽出
        val proteinScoreListSorted2 =
            dbData.filter { it.classification == getString(R.string.protein_score_fish) }.sortedBy { it.sort }
        //乳製品性たんぱく質食材のみ抽出
        val proteinScoreListSorted3 =
            dbData.filter { it.classification == getString(R.string.protein_score_dairy_products).replace("\n","") }.sortedBy { it.sort }
        //卵性たんぱく質食材のみ抽出
        val proteinScoreListSorted4 =
            dbData.filter { it.classification == getString(R.string.protein_score_egg) }.sortedBy { it.sort }
        //豆類たんぱく質食材のみ抽出
        val proteinScoreListSorted5 =
            dbData.filter { it.classification == getString(R.string.protein_score_beans) }.sortedBy { it.sort }
        //分類なしの食材のみ抽出
        val proteinScoreListSorted6 =
            dbData.filter { it.classification == "" }.sortedBy { it.sort }

        val curvesUtil = CurvesUtil()
        // The flag follows the meal point: above 0 gives "0", exactly 0 gives "1". For example,
        // pointMorning 2.5 gives "0", 0 gives "1", and -1 creates no morning row at all.
        val mssFlag = "1"
        val skeltFlag = "0"
        if (postProteinScoreDataMorning != null) {
            // Every row takes its day from the first meat item, so all rows posted together share
            // one day.
            postProteinScoreDataMorning.ymd = proteinScoreListSorted[0].ymd
            postProteinScoreDataMorning.kbn = "0"
            postProteinScoreDataMorning.tnpkstMssFlg = if (totalData.pointMorning>0f) skeltFlag else mssFlag
            postProteinScoreDataMorning.detail11 = proteinScoreListSorted[0].pointMorning
            postProteinScoreDataMorning.detail12 = proteinScoreListSorted[1].pointMorning
            postProteinScoreDataMorning.detail13 = proteinScoreListSorted[2].pointMorning
            postProteinScoreDataMorning.detail21 = proteinScoreListSorted2[0].pointMorning
            postProteinScoreDataMorning.detail22 = proteinScoreListSorted2[1].pointMorning
            postProteinScoreDataMorning.detail23 = proteinScoreListSorted2[2].pointMorning
            postProteinScoreDataMorning.detail31 = proteinScoreListSorted3[0].pointMorning
            postProteinScoreDataMorning.detail32 = proteinScoreListSorted3[1].pointMorning
            postProteinScoreDataMorning.detail33 = proteinScoreListSorted3[2].pointMorning
            postProteinScoreDataMorning.detail41 = proteinScoreListSorted4[0].pointMorning
            postProteinScoreDataMorning.detail51 = proteinScoreListSorted5[0].pointMorning
            postProteinScoreDataMorning.detail52 = proteinScoreListSorted5[1].pointMorning
            postProteinScoreDataMorning.detail53 = proteinScoreListSorted5[2].pointMorning
            postProteinScoreDataMorning.detail54 = proteinScoreListSorted5[3].pointMorning
            postProteinScoreDataMorning.detail91 = proteinScoreListSorted6[0].pointMorning
            postProteinScoreDataMorning.detail92 = proteinScoreListSorted6[1].pointMorning
            unConfirmedForPost.add(postProteinScoreDataMorning)
        }
        if (postProteinScoreDataNoon != null) {
            postProteinScoreDataNoon.ymd = proteinScoreListSorted[0].ymd
            postProteinScoreDataNoon.kbn = "1"
            postProteinScoreDataNoon.tnpkstMssFlg = if (totalData.pointNoon>0f) skeltFlag else mssFlag
            postProteinScoreDataNoon.detail11 = proteinScoreListSorted[0].pointNoon
            postProteinScoreDataNoon.detail12 = proteinScoreListSorted[1].pointNoon
            postProteinScoreDataNoon.detail13 = proteinScoreListSorted[2].pointNoon
            postProteinScoreDataNoon.detail21 = proteinScoreListSorted2[0].pointNoon
            postProteinScoreDataNoon.detail22 = proteinScoreListSorted2[1].pointNoon
            postProteinScoreDataNoon.detail23 = proteinScoreListSorted2[2].pointNoon
            postProteinScoreDataNoon.detail31 = proteinScoreListSorted3[0].pointNoon
            postProteinScoreDataNoon.detail32 = proteinScoreListSorted3[1].pointNoon
            postProteinScoreDataNoon.detail33 = proteinScoreListSorted3[2].pointNoon
            postProteinScoreDataNoon.detail41 = proteinScoreListSorted4[0].pointNoon
            postProteinScoreDataNoon.detail51 = proteinScoreListSorted5[0].pointNoon
            postProteinScoreDataNoon.detail52 = proteinScoreListSorted5[1].pointNoon
            postProteinScoreDataNoon.detail53 = proteinScoreListSorted5[2].pointNoon
            postProteinScoreDataNoon.detail54 = proteinScoreListSorted5[3].pointNoon
            postProteinScoreDataNoon.detail91 = proteinScoreListSorted6[0].pointNoon
            postProteinScoreDataNoon.detail92 = proteinScoreListSorted6[1].pointNoon
            unConfirmedForPost.add(postProteinScoreDataNoon)
        }
        if (postProteinScoreDataNight != null){
            postProteinScoreDataNight.ymd = proteinScoreListSorted[0].ymd
            postProteinScoreDataNight.kbn = "2"
            postProteinScoreDataNight.tnpkstMssFlg = if (totalData.pointNight>0f) skeltFlag else mssFlag
            postProteinScoreDataNight.detail11 = proteinScoreListSorted[0].pointNight
            postProteinScoreDataNight.detail12 = proteinScoreListSorted[1].pointNight
            postProteinScoreDataNight.detail13 = proteinScoreListSorted[2].pointNight
            postProteinScoreDataNight.detail21 = proteinScoreListSorted2[0].pointNight
            postProteinScoreDataNight.detail22 = proteinScoreListSorted2[1].pointNight
            postProteinScoreDataNight.detail23 = proteinScoreListSorted2[2].pointNight
            postProteinScoreDataNight.detail31 = proteinScoreListSorted3[0].pointNight
            postProteinScoreDataNight.detail32 = proteinScoreListSorted3[1].pointNight
            postProteinScoreDataNight.detail33 = proteinScoreListSorted3[2].pointNight
            postProteinScoreDataNight.detail41 = proteinScoreListSorted4[0].pointNight
            postProteinScoreDataNight.detail51 = proteinScoreListSorted5[0].pointNight
            postProteinScoreDataNight.detail52 = proteinScoreListSorted5[1].pointNight
            postProteinScoreDataNight.detail53 = proteinScoreListSorted5[2].pointNight
            postProteinScoreDataNight.detail54 = proteinScoreListSorted5[3].pointNight
            postProteinScoreDataNight.detail91 = proteinScoreListSorted6[0].pointNight
            postProteinScoreDataNight.detail92 = proteinScoreListSorted6[1].pointNight
            unConfirmedForPost.add(postProteinScoreDataNight)
        }
        return unConfirmedForPost
    }

    /**
     * V3データが入っているか判定
     */
    private fun shouldUseResponseData(response: PostGetProteinScoreRes): Boolean {
        // Only emptiness is checked; a non-empty list is handed straight to convertToListData.
        return response.proteinScore.isNotEmpty()
    }


    /**
     * 再読み込み時はdb読みだけする
     */
    suspend fun reloadData() {
        // Used after the edit dialog closes. It rereads the local store (or CSV) for targetDate
        // without pruning, POSTing or fetching, and leaves the meal buttons as they are.
        withContext(Dispatchers.IO) {
            val proteinScoreDataList: Pair<ArrayList<ProteinScoreData>, Boolean> =
                getProteinScoreDataList()

            withContext(Dispatchers.Main) {
                viewModel.listItems.value = proteinScoreDataList.first
            }
        }
    }

    /**
     * Writes only when selectedDayData is non-null, passing a mutable copy of the list to
     * updateDb.
     */
    private suspend fun updateDB(list: List<ProteinScoreData>,
                                 selectedDayData: PostGetProteinScoreRes?,
                                 callback: (CurvesError) -> Unit) {
        withContext(Dispatchers.IO) {
            val userName = SharedPreferenceManager.loadUserName(requireActivity().applicationContext)
            if (selectedDayData != null) updateDb(list.toMutableList(), callback, selectedDayData)
        }
    }

    /**
     * Delegates on IO to the top-level converter, passing this fragment as the second argument.
     */
    private suspend fun convertToListData(response: PostGetProteinScoreRes): List<ProteinScoreData> {
        return withContext(Dispatchers.IO) {
            convertToListData(response, this@ProteinScoreFragment)
        }
    }

    /**
     * The enabled state and text colour change together: dark when usable, light grey when not;
     * textViewNextState does the same for Next.
     */
    fun textViewPrevState(state: Boolean) {
        binding?.textViewPrev?.isEnabled = state

        if (state) {
            binding?.textViewPrev?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.curves_dark
                )
            )
        } else {
            binding?.textViewPrev?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray_light
                )
            )
        }
    }

    fun textViewNextState(state: Boolean) {
        binding?.textViewNext?.isEnabled = state

        if (state) {
            binding?.textViewNext?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.curves_dark
                )
            )
        } else {
            binding?.textViewNext?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray_light
                )
            )
        }
    }

    /**
     * Gates the three meal editors. Loads turn them off at the start and back on once the list is
     * set.
     */
    fun viewState(state: Boolean) {
        binding?.buttonMorning?.isEnabled = state
        binding?.buttonNoon?.isEnabled = state
        binding?.buttonNight?.isEnabled = state
    }

    /**
     * The isShow check keeps a second tap from stacking another editor. The dialog's close
     * callback rereads the local list so edits appear at once. timeZone carries the meal label
     * string.
     */
    private fun showEditDialog(targetDate: Date, timeZone: String, inputDataList: ArrayList<String>?) {
        if (!ProteinScoreEditDialog.isShow) {
            val ymdj = curveUtil.formatNengappi(targetDate)
            val ymd = curveUtil.formatYmd(targetDate)

            ProteinScoreEditDialog.create(ymdj, ymd, timeZone, inputDataList) {
                coroutineScope.launch(Dispatchers.Main) {
                    reloadData()
                }
            }
                .show(childFragmentManager, ProteinScoreEditDialog::class.simpleName)
        }
    }

    /**
     * Shifts by whole calendar days and keeps the time of day. Calendar rolls the month and year,
     * so -1 from the first of a month lands on the last day of the previous month.
     */
    fun calcDate(date: Date, num: Int): Date {
        var calDate = date

        val cal: Calendar = Calendar.getInstance().also {
            it.time = calDate
            it.add(Calendar.DATE, num)
        }
        calDate = cal.time

        val ymd = curveUtil.formatYmd(calDate)
        Log.d(tagName, "対象日付：$ymd")

        return calDate
    }

    /**
     * Measured from the current moment on each call. onViewCreated fixes its Date once as the Prev
     * bound, while deleteProteinScore recomputes it on every load.
     */
    private fun getPastDate(): Pair<String, Date> {
        val cal: Calendar = Calendar.getInstance().also {
            it.time = Date()
            it.add(Calendar.DATE, -30)
        }
        val pastDate = cal.time
        val strPastYmd = curveUtil.formatYmd(pastDate)
        Log.d(tagName, "過去日：$strPastYmd")

        return Pair(strPastYmd, pastDate)
    }

    private fun getNowDate(date: Date): String {
        val nowDate = date
        val strNowYmd = curveUtil.formatYmd(nowDate)
        Log.d(tagName, "当日：$strNowYmd")

        return strNowYmd
    }

    /**
     * Reads the CSV through the activity each time the view is created and replaces the whole
     * list.
     */
    private fun getProteinScoreCsvList() {
        val csvUtil = CsvUtil()

        proteinScoreCsvList = csvUtil.readProteinScore(requireActivity())
    }

    /**
     * The title adapter gets a single header row: five empty fields followed by the three meal
     * labels. Items are split into six categories with the same filters convertToPostProteinList
     * uses, each sorted by sort.
     */
    private fun setListData(proteinScoreList: List<ProteinScoreData>) {
        val proteinScoreTitleList = arrayListOf<ProteinScoreTitleData>()
        val kbnMorning = getString(R.string.protein_score_morning)
        val kbnNoon = getString(R.string.protein_score_noon)
        val kbnNight = getString(R.string.protein_score_night)
        proteinScoreTitleList.add(
            ProteinScoreTitleData(
                "",
                "",
                "",
                "",
                "",
                kbnMorning,
                kbnNoon,
                kbnNight
            )
        )

        //肉類たんぱく質食材のみ抽出
        val proteinScoreListSorted =
            proteinScoreList.filter { it.classification == getString(R.string.protein_score_meet) }.sortedBy { it.sort }
        //魚介類性たんぱく質食材のみ抽出
        val proteinScoreListSorted2 =
            proteinScoreList.filter { it.classification == getString(R.string.protein_score_fish) }.sortedBy { it.sort }
        //乳製品性たんぱく質食材のみ抽出
        val proteinScoreListSorted3 =
            proteinScoreList.filter { it.classification == getString(R.string.protein_score_dairy_products).replace("\n", "") }.sortedBy { it.sort }
        //卵性たんぱく質食材のみ抽出
        val proteinScoreListSorted4 =
            proteinScoreList.filter { it.classification == getString(R.string.protein_score_egg) }.sortedBy { it.sort }
        //豆類たんぱく質食材のみ抽出
        val proteinScoreListSorted5 =
            proteinScoreList.filter { it.classification == getString(R.string.protein_score_beans) }.sortedBy { it.sort }
        //分類なしの食材のみ抽出
        val proteinScoreListSorted6 =
            proteinScoreList.filter { it.classification == "" }.sortedBy { it.sort }

        // Adapters are replaced rather than updated, so every list redraws from the new data.
        coroutineScope.launch(Dispatchers.Main) {
            binding?.listViewTitle?.adapter = ProteinScoreTitleAdapter(proteinScoreTitleList.toList())

            binding?.listViewMeet?.adapter = ProteinScoreAdapter(proteinScoreListSorted.toList())
            binding?.listViewFish?.adapter = ProteinScoreAdapter(proteinScoreListSorted2.toList())
            binding?.listViewDairyProducts?.adapter = ProteinScoreAdapter(proteinScoreListSorted3.toList())
            binding?.listViewEgg?.adapter = ProteinScoreAdapter(proteinScoreListSorted4.toList())
            binding?.listViewBeans?.adapter = ProteinScoreAdapter(proteinScoreListSorted5.toList())
            binding?.listViewEtc?.adapter = ProteinScoreAdapter(proteinScoreListSorted6.toList())
        }
    }

    fun setDataState() {
        setProteinScoreTotal()
    }

    /**
     * Reads the day's totals on IO and hands them to applyPointTotals on main. With no row, the
     * points stay -1, the total 0 and the counts "0". Counts come from the first row; points come
     * from the last row, because the loop overwrites them on each pass.
     */
    private fun setProteinScoreTotal() {
        coroutineScope.launch(Dispatchers.IO) {
            var strName  = ""
            // A detached fragment reads with an empty user name instead of throwing.
            val activity = getActivity()
            if (activity != null) {
                strName = SharedPreferenceManager.loadUserName(activity.applicationContext)
            }

            val strYmd = curveUtil.formatYmd(targetDate)

            val protein: List<CurvesProteinScoreTotal>? = curvesManager.getProteinScoreTotalForDb(strName, strYmd)

            var pointMorning  = -1f
            var pointNoon     = -1f
            var pointNight    = -1f
            var pointTotal    = 0f
            var countMorning  = "0"
            var countNoon     = "0"
            var countNight    = "0"

            if (!protein.isNullOrEmpty()){
                countMorning  = protein[0].ingestedMorning
                countNoon     = protein[0].ingestedNoon
                countNight    = protein[0].ingestedNight

                protein.forEach{
                    pointMorning  = it.pointMorning
                    pointNoon     = it.pointNoon
                    pointNight    = it.pointNight
                    pointTotal    = it.pointTotal
                }
            }

            coroutineScope.launch(Dispatchers.Main) {
                applyPointTotals(
                    pointMorning,
                    countMorning,
                    pointNoon,
                    countNoon,
                    pointNight,
                    countNight,
                    pointTotal
                )
            }

        }
    }


    /**
     * Passes the day string 30 days back to both deletes, one for item rows and one for day
     * totals; a detached fragment uses an empty user name.
     */
    private fun deleteProteinScore() {
        val activity = getActivity()
        val strName: String
        if (activity != null) {
            strName = SharedPreferenceManager.loadUserName(activity.applicationContext)
        } else strName = ""

        val pastDate: Pair<String, Date> = getPastDate()

        curvesManager.deleteProteinScoreForDb(strName, pastDate.first)
        curvesManager.deleteProteinScoreTotalForDb(strName, pastDate.first)

    }

    /**
     * Returns the day's list and whether it came from the store: true with DB rows, false with CSV
     * defaults. Drawable names become resource ids through getIdentifier, which yields 0 for an
     * unknown name. Stored points are turned into strings and passed through removeDecimalPoint.
     */
    private fun getProteinScoreDataList(): Pair<ArrayList<ProteinScoreData>, Boolean> {
        val activity = getActivity()
        val strName: String
        if (activity != null) {
            strName = SharedPreferenceManager.loadUserName(activity.applicationContext)
        } else strName = ""

        val strYmd = curveUtil.formatYmd(targetDate)

        var resultState = true
        val proteinScoreList: ArrayList<ProteinScoreData> = arrayListOf()
        val protein: List<CurvesProteinScore>? = curvesManager.getProteinScoreForDb(
            strName,
            strYmd
        )
        if (protein != null && protein.isNotEmpty()) {
            for (p in protein) {
                val backgroundResource = resources.getIdentifier(p.backgroundResource, "drawable", requireActivity().packageName)
                val imageResource = resources.getIdentifier(p.imageResource, "drawable", requireActivity().packageName)
                val proteinScoreData = ProteinScoreData(
                    p.ymd,
                    p.name,
                    p.classification,
                    backgroundResource,
                    p.backgroundResource,
                    imageResource,
                    p.imageResource,
                    p.message1,
                    p.message2,
                    p.message3,
                    curveUtil.removeDecimalPoint(p.point.toString()),
                    curveUtil.removeDecimalPoint(p.pointMorning.toString()),
                    curveUtil.removeDecimalPoint(p.pointNoon.toString()),
                    curveUtil.removeDecimalPoint(p.pointNight.toString()),
                    curveUtil.removeDecimalPoint(p.pointTotal.toString()),
                    false,
                    p.sort
                )
                proteinScoreList.add(proteinScoreData)
            }
        } else {
            // CSV rows take the target day, and literal \n sequences in message1 become real line
            // breaks. All meal and total points start at "0", and the boolean is true where DB
            // rows pass false.
            for (pcs in proteinScoreCsvList) {
                val backgroundResource = resources.getIdentifier(pcs.backgroundResource, "drawable", requireActivity().packageName)
                val imageResource = resources.getIdentifier(pcs.imageResource, "drawable", requireActivity().packageName)
                val proteinScoreData = ProteinScoreData(
                    strYmd,
                    pcs.name,
                    pcs.classification,
                    backgroundResource,
                    pcs.backgroundResource,
                    imageResource,
                    pcs.imageResource,
                    pcs.message1.replace("\\n", "\n"),
                    pcs.message2,
                    pcs.message3,
                    curveUtil.removeDecimalPoint(pcs.point.toString()),
                    "0",
                    "0",
                    "0",
                    "0",
                    true,
                    pcs.sort
                )
                proteinScoreList.add(proteinScoreData)
            }
            resultState = false
        }

        return Pair(proteinScoreList, resultState)
    }

    /**
     * Each resume reshapes the host activity. The screen is locked to portrait, the title shows
     * this screen's name, and the back button is wired to the healthy-habits screen. The menu bar,
     * floating button and bottom navigation are hidden.
     */
    override fun onResume() {
        super.onResume()

        val activity = getActivity()
        if (activity != null) {
            activity.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            activity.findViewById<LinearLayout>(R.id.main_title)?.apply {
                visibility = View.VISIBLE
            }
            activity.findViewById<TextView>(R.id.title)?.apply {
                text = getString(R.string.title_protein_score_check)
            }
            activity.findViewById<TextView>(R.id.buck_button)?.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    findNavController().navigate(R.id.nav_healthy_habits)
                }
            }
            activity.findViewById<LinearLayout>(R.id.menuBar)?.apply {
                visibility = View.GONE
            }
            activity.findViewById<FloatingActionButton>(R.id.floating_curves)?.apply {
                visibility = View.GONE
            }

            val bottomNavigationView =
                activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
            // A null tint list lets the icons keep their own colours.
            bottomNavigationView.itemIconTintList = null
            bottomNavigationView.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The loads use requireActivity, so they end with the view; the next view starts its own.
        coroutineScope.coroutineContext.cancelChildren()
        _binding = null

        // Undoes what onResume changed: the back button is hidden and unwired, and bottom
        // navigation is shown again. Exceptions here are logged, not thrown.
        val activity = getActivity()
        if (activity != null) {
            try {
                activity.findViewById<TextView>(R.id.buck_button)?.apply {
                    visibility = View.INVISIBLE
                }
                activity.findViewById<TextView>(R.id.buck_button)?.setOnClickListener(null)
                activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.apply {
                    visibility = View.VISIBLE
                }
            } catch(e: Exception){
                Log.e(tag, "エラー", e)
            }

        }

        // An empty list is posted so the next view, which shares the activity's view model, starts
        // blank. The observer ignores it because it skips empty lists.
        val proteinScoreDataList: ArrayList<ProteinScoreData> = arrayListOf()
        viewModel.listItems.postValue(proteinScoreDataList)
        viewModel.listItems.removeObservers(viewLifecycleOwner)
    }

    /**
     * Shown on the child fragment manager; any exception raised while showing is logged and not
     * rethrown.
     */
    fun showUpdateDialog(){
        try {
            MemberIdDialog.create("", true)
                .show(childFragmentManager, MemberIdDialog::class.simpleName)
        } catch(e: Exception){
            Log.e(tagName, "ダイアログ表示", e)
        }
    }

    /**
     * Shows the generic error dialog with the error's message, HTTP status and error code. Its
     * button logs the failure and dismisses the dialog; exceptions while showing are logged.
     */
    fun showErrorDialog(fragment: ProteinScoreFragment, messageConst: MessageConst, error: CurvesError) {
        try {
            CustomDialog.show(
                fragment,
                messageConst,
                null,
                error.httpStatusCode, error.errorCode,
                { dialog ->
                    Log.i(
                        tagName,
                        "たんぱく点数更新処理 エラー"
                    )

                    dialog.dismiss()
                }
            )
        } catch (e: Exception) {
            Log.e(tagName, "ダイアログ表示", e)
        }
    }


}
