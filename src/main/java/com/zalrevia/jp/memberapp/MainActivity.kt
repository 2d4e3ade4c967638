/*
 * Hosts the main screen: a navigation host with bottom tabs, a drawer that only opens from a menu
 * view, a floating button that opens CurvesChanDialog, and a loading overlay. Data loads run on IO
 * coroutines and post their results to MainViewModel on the main thread. showLoading counts nested
 * loads, and a 60-second timer forces the overlay closed. Server errors reported through
 * CurvesManager callbacks go to shared handlers: a cancelled membership logs out and opens
 * StartActivity, and an invalid token first shows an error dialog. New messages arrive through
 * notification intents and through foreground events from ApplicationEventBus, which may also send
 * the UI back to the top screen before messages are fetched and the unread badge is refreshed.
 */
package com.zalrevia.jp.memberapp

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.activity.viewModels
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.zalrevia.jp.memberapp.databinding.ActivityMainBinding
import com.zalrevia.jp.memberapp.entity.CurvesCalendarDay
import com.zalrevia.jp.memberapp.entity.CurvesMember
import com.zalrevia.jp.memberapp.entity.MessageUpdateDate
import com.zalrevia.jp.memberapp.manager.CurvesManager
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.zalrevia.jp.memberapp.ui.congestionsituation.CongestionSituationFragment
import com.zalrevia.jp.memberapp.ui.dialog.CalendarEditDialog
import com.zalrevia.jp.memberapp.ui.dialog.CurvesChanDialog
import com.zalrevia.jp.memberapp.ui.dialog.CustomDialog
import com.zalrevia.jp.memberapp.ui.dialog.ExerciseGoalDialog
import com.zalrevia.jp.memberapp.ui.dialog.HistoryDialog
import com.zalrevia.jp.memberapp.ui.dialog.HowToUseDialog
import com.zalrevia.jp.memberapp.ui.dialog.MemberIdDialog
import com.zalrevia.jp.memberapp.ui.dialog.MonthYearPickerDialog
import com.zalrevia.jp.memberapp.ui.dialog.ScheduleDialog
import com.zalrevia.jp.memberapp.ui.fragment.CalendarFragment
import com.zalrevia.jp.memberapp.ui.fragment.CalendarInterface
import com.zalrevia.jp.memberapp.ui.fragment.TopMemberIdFragment
import com.zalrevia.jp.memberapp.ui.fragment.WebViewFragment
import com.zalrevia.jp.memberapp.ui.healthyhabits.HealthyHabitsFragment
import com.zalrevia.jp.memberapp.ui.healthyhabits.JointPointFragment
import com.zalrevia.jp.memberapp.ui.healthyhabits.MeasurementRecordFragment
import com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreFragment
import com.zalrevia.jp.memberapp.ui.home.HomeFragment
import com.zalrevia.jp.memberapp.ui.message.MessageDetailFragment
import com.zalrevia.jp.memberapp.ui.message.MessageFragment
import com.zalrevia.jp.memberapp.ui.message.NewMessageDialog
import com.zalrevia.jp.memberapp.util.CurvesChanMessage
import com.zalrevia.jp.memberapp.util.CurvesChanUtil
import com.zalrevia.jp.memberapp.util.CurvesDateUtil
import com.zalrevia.jp.memberapp.util.toISOLocalDateTimeString
import com.zalrevia.jp.memberapp.util.toLocalDateTime
import com.zalrevia.jp.memberapp.util.CurvesUtil
import com.zalrevia.jp.memberapp.viewmodel.MainViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the CalendarInterface that calendar fragments call (requestReload, forceUpdate,
 * onMonthChanged) and as the drawer's item listener.
 */
class MainActivity : AppCompatActivity(), CalendarInterface,
    NavigationView.OnNavigationItemSelectedListener {
    /**
     * Scope on the main dispatcher that nothing in this class cancels; background work is started
     * from it with an explicit Dispatchers.IO, and results come back through Dispatchers.Main.
     */
    internal val coroutineScope = CoroutineScope(Dispatchers.Main)
    internal val tagName = this.javaClass.simpleName
    /**
     * curveUtil.isShowDialog() gates the floating button, the usage dialog and showMemberId, so
     * none of them opens while it reports a dialog.
     */
    private val curveUtil = CurvesUtil()

    val dateUtil = CurvesDateUtil()
    /**
     * The moment that showCurvesChan builds its messages for; it is set at construction and
     * refreshed only when the floating button is tapped, so other callers use the time of the last
     * tap.
     */
    var dateTime = dateUtil.getNow()
    private lateinit var appBarConfiguration: AppBarConfiguration
    internal lateinit var binding: ActivityMainBinding
    internal val viewModel: MainViewModel by viewModels()
    /**
     * Number of outstanding showLoading(true) calls; the overlay hides only when
     * showLoading(false) brings this to zero or below.
     */
    private var loadingCount = 0
    /**
     * 60 * 1000 = 60000 ms, the longest the overlay stays up before the timer forces it closed.
     */
    private val loadingTimeoutMilliSec: Long = 60 * 1000
    private var loadingDismissTimerTask: TimerTask? = null
    private var loadingDismissTimer: Timer? = null
    /**
     * Time in ms of the last accepted bottom-tab selection, compared against TAB_ITEM_DELAY_MILLIS
     * to drop rapid repeat taps.
     */
    private var tabItemClickedAt = 0L
    internal lateinit var drawerLayout: DrawerLayout
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Set when an activity started through activityResultLaunch returns; mightTransitionToTop
     * reads it once and then clears it.
     */
    private var isCustomTabsFinished = false

    /**
     * Handles intents delivered while this activity is alive. Without a stored access token the
     * user is sent to the login view of StartActivity and the intent is otherwise ignored; with a
     * token, a new-message intent opens the popup directly, with no splash.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val context = this.applicationContext

        // アプリ起動中に未ログインの場合
        if (SharedPreferenceManager.loadAccessToken(context).isEmpty()) {
            val startIntent = Intent(this, StartActivity::class.java)
            startIntent.putExtra("START_ACTIVITY_VIEW_MODE", START_ACTIVITY_VIEW_MODE_LOGIN)
            startActivity(startIntent)
            return
        }

        if (null != intent && intent.getBooleanExtra("SHOW_NEW_MESSAGE", false)) {
            // When SHOW_NEW_MESSAGE is true, all five message extras must be present; a missing
            // one throws here.
            val messageId = intent.getStringExtra("NEW_MESSAGE_ID")!!
            val sendDate = intent.getStringExtra("NEW_MESSAGE_SEND_DATE")!!
            val title = intent.getStringExtra("NEW_MESSAGE_TITLE")!!
            val body = intent.getStringExtra("NEW_MESSAGE_BODY")!!
            val richText = intent.getStringExtra("NEW_MESSAGE_RICH_TEXT")!!
            // showNewMessage may still drop the popup if another dialog is open or the current
            // screen is not one of its listed top screens.
            showNewMessage(messageId, sendDate, title, body, richText, )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // init ApplicationEventBus for the first init.
        if (null == savedInstanceState) {
            // Registered only on a fresh creation; an instance rebuilt from saved state does not
            // observe foreground events.
            observeApplicationEventBus()
        }

        // 通知から開かれ、スプラッシュを省略しない場合はStartActivityを経由する
        if (intent.getBooleanExtra("SHOW_NEW_MESSAGE", false)) {
            // A notification launch without SKIP_SHOW_SPLASH goes through StartActivity first. The
            // message extras are forwarded only when a token is stored and auto-login is on;
            // otherwise StartActivity gets an intent with no message. This activity then finishes
            // and returns before its layout is inflated, so nothing below runs.
            if (!intent.getBooleanExtra("SKIP_SHOW_SPLASH", false)) {
                val startIntent = Intent(this, StartActivity::class.java)
                if (SharedPreferenceManager.loadAccessToken(this.applicationContext).isNotEmpty()) {
                    val autoLogin = SharedPreferenceManager.loadAutoLogin(this.applicationContext)
                    if (autoLogin) {
                        startIntent.putExtra("SHOW_NEW_MESSAGE", true)
                        startIntent.putExtra(
                            "NEW_MESSAGE_ID",
                            intent.getStringExtra("NEW_MESSAGE_ID")
                        )
                        startIntent.putExtra(
                            "NEW_MESSAGE_SEND_DATE",
                            intent.getStringExtra("NEW_MESSAGE_SEND_DATE")
                        )
                        startIntent.putExtra(
                            "NEW_MESSAGE_TITLE",
                            intent.getStringExtra("NEW_MESSAGE_TITLE")
                        )
                        startIntent.putExtra(
                            "NEW_MESSAGE_BODY",
                            intent.getStringExtra("NEW_MESSAGE_BODY")
                        )
                        startIntent.putExtra(
                            "NEW_MESSAGE_RICH_TEXT",
                            intent.getStringExtra("NEW_MESSAGE_RICH_TEXT")
                        )
                    }
                }

                startActivity(startIntent)
                finish()
                return
            }
        }

        // V5移行処理
        viewModel.needsRefreshForV5(applicationContext)

        // binding is lateinit and is set only on this path, so every method that touches binding
        // assumes onCreate got past the notification redirect.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appBarMain.toolbar)
        // Each tap reads the current time into dateTime. It then passes as the flag whether
        // hasWorkoutAlready finds a workout at that moment in the loaded calendar days; that flag
        // makes showCurvesChan try the custom message first.
        binding.appBarMain.floatingCurves.setOnClickListener {
            dateTime = dateUtil.getNow()
            if (!curveUtil.isShowDialog()) {
                val customMessageFlag = CurvesChanUtil(applicationContext).hasWorkoutAlready(dateTime, viewModel.calendarDays.value)
                showCurvesChan(needRandom = true, customMessageFlag)
            }
        }

        drawerLayout = binding.drawerLayout
        // The drawer cannot be opened by swiping; it opens only through the menuMenu view below
        // and closes through drawerLayout.close.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        val navView: NavigationView = binding.navView
        val navController =
            findNavController(R.id.nav_host_fragment_content_main)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_home,
                R.id.nav_congestion_situation,
                R.id.nav_message,
                R.id.nav_healthy_habits
            ),
            drawerLayout
        )
        // The four destinations in appBarConfiguration count as top level, so the action bar shows
        // no up arrow on them; onSupportNavigateUp reuses the same configuration.
        setupActionBarWithNavController(navController, appBarConfiguration)

        navView.setupWithNavController(navController)
        // Replaces the listener set by setupWithNavController, so drawer taps reach
        // onNavigationItemSelected here instead of navigating through the graph.
        navView.setNavigationItemSelectedListener(this)
        navView.bringToFront()

        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        bottomNavigationView
                .setupWithNavController(navController)
        // Replaces the listener from setupWithNavController with a debounced one. A tap within
        // TAB_ITEM_DELAY_MILLIS of the last accepted tap returns false, so the tab is not selected
        // and the earlier time is kept. Taps at 1000, 1200 and 1350 ms give a gap of 200
        // (rejected) and then 350 from the kept 1000 (accepted).
        bottomNavigationView.setOnItemSelectedListener {
            val currentTabClickedAt = System.currentTimeMillis()
            if (currentTabClickedAt - tabItemClickedAt < TAB_ITEM_DELAY_MILLIS) {
                return@setOnItemSelectedListener false
            } else {
                tabItemClickedAt = currentTabClickedAt
            }

            Log.d(tagName, it.itemId.toString())

            // Once a tap passes the debounce, navigation is handed back to NavigationUI; returning
            // true marks the tab as selected.
            NavigationUI.onNavDestinationSelected(it, navController)
            return@setOnItemSelectedListener true
        }

        findViewById<View>(R.id.menuMenu).setOnClickListener {
            drawerLayout.open()
        }
        findViewById<View>(R.id.menuHowToUse).setOnClickListener {
            // ダイアログが表示されていない場合のみ処理する
            if (!curveUtil.isShowDialog()) {
                // When the usage dialog is dismissed, the local database is checked for a message
                // to pop up.
                val howToUseDialog = HowToUseDialog.create()
                howToUseDialog.setOnDismissedListener {
                    showNewMessageFromDB()
                }
                howToUseDialog.show(supportFragmentManager, HowToUseDialog::class.simpleName)
            }
        }
        findViewById<View>(R.id.menuCurves).setOnClickListener {
            // Role defaults to "01" while the member has not loaded. A role of "03" gets the
            // MSG_003 dialog on the current screen instead of the member-ID dialog, and the
            // message check runs after its OK.
            var role = "01"
            val memberData = viewModel.curveMember.value
            if (memberData != null) {
                role = memberData.role
            }
            if (role == "03") {
                // The screen on display is taken as the first child fragment of the nav host; the
                // same lookup is repeated throughout this class.
                val fragment = this.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
                val currentFragment = fragment?.childFragmentManager?.fragments?.get(0)

                if (currentFragment != null) {
                    CustomDialog.show(
                        currentFragment, MessageConst.MSG_003,
                        onOkOnly = { showNewMessageFromDB() }
                    )
                }
                return@setOnClickListener
            }
            showMemberId()
        }

        // Reports today from the protein button. The button is disabled at once to block repeat
        // taps. report re-enables it when the request ends; if the current screen holds no
        // CalendarFragment under R.id.calendarFragment, it is re-enabled right away.
        findViewById<View>(R.id.menuProtein).setOnClickListener { v ->
            v?.isEnabled = false

            val fragment = this.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
            val currentFragment = fragment?.childFragmentManager?.fragments?.get(0)
            val calendarFragment = currentFragment
                ?.childFragmentManager
                ?.findFragmentById(R.id.calendarFragment)

            if (calendarFragment !is CalendarFragment) {
                v?.isEnabled = true
                return@setOnClickListener
            }

            val now = LocalDate.now()
            val ymd = dateUtil.dateToYYYYMMDD(now)
            // Today's calendar entry supplies the memo and protein flag sent with the report; it
            // is null when the calendar has no entry for today.
            val calendarDay = viewModel.getCalendarDayData(ymd)
            // This increment is matched by the showLoading(false) that report posts when it ends.
            showLoading(true)
            coroutineScope.launch(Dispatchers.IO) {
                report(ymd, calendarDay)
            }
        }

        // 会員情報の変更時は特に処理しない
        val curvesMemberObserver = Observer<CurvesMember> {
        }

        viewModel.curveMember.observe(this, curvesMemberObserver)

        // ローディング表示中のタッチを吸収する
        binding.appBarMain.loadingView.setOnTouchListener { _, _ ->
            true
        }

        val mainActivity = this
        val drawer = drawerLayout.findViewById<NavigationView>(R.id.nav_view)
        // The drawer item at index 9 is the one whose title gets the version name appended, so
        // reordering the drawer menu changes which item this labels.
        val menuItem = drawer.menu.getItem(9)
        menuItem.title = getString(R.string.drawer_menu_version) + getVersionName(mainActivity)
        drawer.setItemTextAppearance(R.style.MenuTextViewStyle)

        // Registered during onCreate, before the activity is started, as the Activity Result API
        // requires. Any result, whatever its code, sets isCustomTabsFinished.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            isCustomTabsFinished = true
            Log.d(tagName, "CustomTabsFinished")
        }
    }

    /**
     * Starts an intent through the launcher so that its return is recorded for
     * mightTransitionToTop; starting it with startActivity would leave the flag unset.
     */
    fun activityResultLaunch(intent: Intent) {
        activityResultLauncher.launch(intent)
    }

    /**
     * Sends the report for one day through CurvesManager.report; it runs on an IO coroutine.
     * Success means a non-null result whose result field is true. In the error callback, a
     * cancelled membership goes straight to transitionMembershipCancelError on the calling thread;
     * an invalid token or a required update is posted to the main thread. Whatever the outcome,
     * the main-thread block at the end hides the overlay and re-enables the button, and only
     * success reloads the calendar.
     */
    private suspend fun report(today: String, dayData: CurvesCalendarDay?) {
        var isSuccess = false
        var isProtein = false
        try {
            val accessToken = SharedPreferenceManager.loadAccessToken(this.applicationContext)
            val apiManager = CurvesManager(this.applicationContext)
            // isProtein is true only when a day entry exists and is already marked protein; with
            // no entry the report sends false and a null memo.
            if (dayData != null && dayData.isProtein) {
                isProtein = true
            }
            val memo = dayData?.memo
            val resultRes = apiManager.report(accessToken, today, memo, isProtein) {
                Log.e(
                    tagName,
                    "CurvesError, httpStatusCode: ${it?.httpStatusCode}, errorCode: ${it?.errorCode}, errorMessage: ${it?.errorMessage}"
                )
                when (it) {
                    CurvesError.MEMBERSHIP_CANCEL -> {
                        transitionMembershipCancelError()
                    }
                    CurvesError.INVALID_ACCESS_TOKEN -> {
                        coroutineScope.launch(Dispatchers.Main) {
                            transitionInvalidAccessTokenError()
                        }
                    }
                    CurvesError.UPDATE_REQUIRED -> {
                        coroutineScope.launch(Dispatchers.Main) {
                            appUpdate()
                        }
                    }
                    else -> {}
                }
            }
            isSuccess = resultRes != null && resultRes.result
        } catch (e: Exception) {
            Log.e(tagName, "report", e)
            // On an exception the button is re-enabled here, and again in the block below, which
            // still runs after the catch.
            coroutineScope.async(Dispatchers.Main) {
                findViewById<View>(R.id.menuProtein).isEnabled = true
            }
        }
        coroutineScope.async(Dispatchers.Main) {
            showLoading(false)
            findViewById<View>(R.id.menuProtein).isEnabled = true
            // 報告できた場合はカレンダーを読み込み直す
            if (isSuccess) {
                // initCalendar raises the loading count again before its fetch, so the overlay
                // comes back for the reload.
                initCalendar()
            }
        }
    }

    /**
     * Clears the view model's calendar, shows the overlay and reloads the given years and target
     * month on IO without forcing. With isFetch false, the calendar is read from the database
     * instead of the server.
     */
    override fun requestReload(years: List<String>, targetYM: YearMonth, isFetch: Boolean) {
        viewModel.clearCalendar()
        showLoading(true)

        coroutineScope.launch(Dispatchers.IO) {
            loadData(false, years, targetYM, isFetch)
        }
    }

    /**
     * Asks the server for a forced calendar update of one year. Success needs both no error from
     * the callback and a non-null holder. On success the visit totals are copied first, then the
     * calendar is set for the current month with forcibly true. The finally block hides the
     * overlay on every path, including exceptions.
     */
    override fun forceUpdate(year: String) {
        viewModel.clearCalendar()
        showLoading(true)
        coroutineScope.launch(Dispatchers.IO) {
            try {
                val apiManager = CurvesManager(this@MainActivity.applicationContext)
                var err: CurvesError? = null

                // The callback only records the error; it is acted on after the call returns.
                val holder = apiManager.forceCalendarUpdate(year) {
                    err = it
                }
                if (err == null && holder != null) {
                    withContext(Dispatchers.Main) {
                        setRaitenRuikei()
                        viewModel.setCalendar(holder, YearMonth.now(), true)
                    }
                } else {
                    when (err) {
                        CurvesError.MEMBERSHIP_CANCEL -> {
                            transitionMembershipCancelError()
                        }
                        CurvesError.INVALID_ACCESS_TOKEN -> {
                            coroutineScope.launch(Dispatchers.Main) {
                                transitionInvalidAccessTokenError()
                            }
                        }
                        else -> {}
                    }
                    Log.e(
                        tagName,
                        "requestCalendarError, " +
                                "httpStatusCode: ${err?.httpStatusCode}, " +
                                "errorCode: ${err?.errorCode}, " +
                                "errorMessage: ${err?.errorMessage}, " +
                                "messageConstTitle: ${err?.messageConst?.title}" +
                                " messageConstMessage: ${err?.messageConst?.message}"
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                withContext(Dispatchers.Main) {
                    showLoading(false)
                }
            }
        }
    }

    /**
     * Runs when the server reports UPDATE_REQUIRED. MemberIdDialog is created with an empty string
     * and true, and shown only if some screen is current. An exception while showing it is logged,
     * not rethrown.
     */
    internal fun appUpdate() {
        // 現在表示中のFragmentを取得
        try {
            val fragment = this.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
            val currentFragment = fragment?.childFragmentManager?.fragments?.get(0)
            if (currentFragment != null) {
                // 会員番号のダイアログを表示する
                val membersDialog = MemberIdDialog.create("", true)
                membersDialog.show(supportFragmentManager, MemberIdDialog::class.simpleName)
            }
        } catch (e: Exception) {
            Log.e(tagName, "ダイアログ表示", e)
        }
    }

    /**
     * Main loading routine behind initCalendar and requestReload. It refreshes the user record
     * from the server when due and reads the user from the database. It gets the calendar from the
     * server when fetch is true and from the database otherwise, and counts unread messages.
     * Everything is then applied on the main thread. Each call must follow a showLoading(true),
     * because both the normal path and the catch end with showLoading(false).
     */
    private suspend fun loadData(
        forcibly: Boolean = true,
        years: List<String>? = null,
        targetYM: YearMonth? = null,
        fetch: Boolean = true
    ) {
        try {
            // The stored user name serves as the member number for every database and server
            // lookup in this routine.
            val memberNo = SharedPreferenceManager.loadUserName(this.applicationContext)
            val accessToken = SharedPreferenceManager.loadAccessToken(this.applicationContext)
            val apiManager = CurvesManager(this.applicationContext)

            // ユーザー情報をHPより取得し登録
            // 初回、もしくは更新時
            val lastUpdateTime = SharedPreferenceManager.loadUserLastUpdateTime(this.applicationContext)
            val nowLocalDateTime = LocalDateTime.now()
            // The user record is refreshed when no time is stored or when now lies more than one
            // day either side of it. With a last update at 10:00, 11:00 the next day is past the
            // +1 day mark and refreshes, while 09:00 the next day does not. A clock moved back
            // more than a day also refreshes.
            val shouldUpdateUserTable = if (lastUpdateTime.isBlank()) {
                true
            } else {
                val oneDayLater = lastUpdateTime.toLocalDateTime().plusDays(1)
                val oneDayBefore = lastUpdateTime.toLocalDateTime().minusDays(1)

                (nowLocalDateTime.isAfter(oneDayLater)
                        || nowLocalDateTime.isBefore(oneDayBefore))
            }

            var requestError: CurvesError? = null

            if (shouldUpdateUserTable) {
                val userRes = apiManager.getUser(accessToken, memberNo) {
                    requestError = it
                }

                // A failed user request does not stop the calendar load below; only the two
                // session errors cause a transition.
                if (null == userRes || null != requestError) {
                    coroutineScope.async(Dispatchers.Main) {
                        when (requestError) {
                            CurvesError.MEMBERSHIP_CANCEL -> {
                                transitionMembershipCancelError()
                            }
                            CurvesError.INVALID_ACCESS_TOKEN -> {
                                transitionInvalidAccessTokenError()
                            }
                            else -> {}
                        }
                    }
                }

                // The refresh time is saved only on success, so a failed refresh is tried again on
                // the next load.
                if (null != userRes && null == requestError) {
                    SharedPreferenceManager.saveStatsMapUrl(
                        this@MainActivity.applicationContext,
                        userRes.statsMapUrl
                    )
                    SharedPreferenceManager.saveUserLastUpdateTime(
                        applicationContext,
                        nowLocalDateTime.toISOLocalDateTimeString(),
                    )
                }
            }

            // Without years only the current year is requested; without a target month the current
            // month is shown.
            val dateList = years ?: arrayListOf(YearMonth.now().year.toString())
            val destYearMonth = targetYM ?: YearMonth.now()
            val userData = apiManager.getUserForDb(memberNo)

            // カレンダーの取得
            var calendarError: CurvesError? = null
            // The database path passes no error callback, so calendarError stays null there and
            // only a null holder keeps setCalendar from running.
            val holder = if (fetch) {
                apiManager.requestCalendar(dateList) {
                    calendarError = it
                }
            } else {
                apiManager.requestCalendarFromDB()
            }

            // 未読のお知らせ件数
            val count = apiManager.countNotRead(memberNo) ?: 0

            // The member is set even when the calendar failed. The badge and the overlay are
            // updated on every path that does not throw.
            coroutineScope.async(Dispatchers.Main) {
                if (userData != null) {
                    viewModel.setMember(userData)
                }
                when (calendarError) {
                    CurvesError.MEMBERSHIP_CANCEL -> {
                        transitionMembershipCancelError()
                    }
                    CurvesError.INVALID_ACCESS_TOKEN -> {
                        transitionInvalidAccessTokenError()
                    }
                    else -> {}
                }
                if (calendarError == null && holder != null) {
                    setRaitenRuikei()
                    // forcibly is true from initCalendar and false from requestReload; what it
                    // changes lies inside MainViewModel.setCalendar.
                    viewModel.setCalendar(holder, destYearMonth, forcibly)
                }
                updateBadge(count)
                showLoading(false)
            }
        } catch (e: Exception) {
            Log.e(tagName, "load data", e)

            coroutineScope.async(Dispatchers.Main) {
                showLoading(false)
            }
        }
    }

    /**
     * The visit totals that the calendar fetch stored in the preferences go to the view model.
     */
    private fun setRaitenRuikei() {
        viewModel.setTenpoRaitenRuikei(SharedPreferenceManager.loadTenpoRaitenRuikei(applicationContext) ?: 0)
        viewModel.setOuchiRaitenRuikei(SharedPreferenceManager.loadOuchiRaitenRuikei(applicationContext) ?: 0)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    /**
     * Uses the same top-level set as the action bar; when the controller does not navigate up, the
     * default handling runs.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    /**
     * Every StartActivity entry differs only in START_ACTIVITY_VIEW_MODE, which selects the screen
     * StartActivity shows, and this activity stays underneath. Logout asks for confirmation first;
     * on OK it logs out, which finishes this activity, and opens the login view. The drawer closes
     * after any item, and false is returned so the tapped item is not shown as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.drawerMenuTermsOfUse -> {
                // 利用規約本文
                val startIntent = Intent(this, StartActivity::class.java)
                startIntent.putExtra("START_ACTIVITY_VIEW_MODE", START_ACTIVITY_VIEW_MODE_LICENSE)
                startActivity(startIntent)
            }
            R.id.drawerMenuTutorial -> {
                // チュートリアル画像表示
                val startIntent = Intent(this, StartActivity::class.java)
                startIntent.putExtra("START_ACTIVITY_VIEW_MODE", START_ACTIVITY_VIEW_MODE_TUTORIAL)
                startActivity(startIntent)
            }
            R.id.drawerMenuAutoLogin -> {
                // 自動ログイン設定
                val startIntent = Intent(this, StartActivity::class.java)
                startIntent.putExtra("START_ACTIVITY_VIEW_MODE", START_ACTIVITY_VIEW_MODE_AUTO_LOGIN)
                startActivity(startIntent)
            }
            R.id.drawerMenuProteinContractInfo -> {
                // プロテイン情報登録
                val startIntent = Intent(this, StartActivity::class.java)
                startIntent.putExtra("START_ACTIVITY_VIEW_MODE", START_ACTIVITY_VIEW_MODE_PROTEIN_CONTRACT_INFO)
                startActivity(startIntent)
            }
            R.id.drawerMenuPasswordChange -> {
                // パスワードの変更
                val startIntent = Intent(this, StartActivity::class.java)
                startIntent.putExtra("START_ACTIVITY_VIEW_MODE", START_ACTIVITY_VIEW_MODE_PASSWORD_INPUT)
                startActivity(startIntent)
            }
            R.id.drawerMenuMailAddressChange -> {
                // メールアドレスの変更
                val startIntent = Intent(this, StartActivity::class.java)
                startIntent.putExtra("START_ACTIVITY_VIEW_MODE", START_ACTIVITY_VIEW_MODE_MAIL_ADDRESS_INPUT)
                startActivity(startIntent)
            }
            R.id.drawerMenuCurvesRelatedSite -> {
                // カーブス関連サイト
                val startIntent = Intent(this, StartActivity::class.java)
                startIntent.putExtra("START_ACTIVITY_VIEW_MODE", START_ACTIVITY_VIEW_MODE_CURVES_RELATED_SITE)
                startActivity(startIntent)
            }
            R.id.drawerMenuRights -> {
                // 権利情報
                val startIntent = Intent(this, StartActivity::class.java)
                startIntent.putExtra("START_ACTIVITY_VIEW_MODE", START_ACTIVITY_VIEW_MODE_RIGTHS)
                startActivity(startIntent)
            }
            R.id.drawerMenuLogout -> {
                val fragment = this.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
                val currentFragment = fragment?.childFragmentManager?.fragments?.get(0)
                if (null != currentFragment) {
                    CustomDialog.showConfirm(
                        currentFragment, MessageConst.MSG_011,
                        onOk = {
                            logout()
                            val startIntent = Intent(this, StartActivity::class.java)
                            startIntent.putExtra("START_ACTIVITY_VIEW_MODE", START_ACTIVITY_VIEW_MODE_LOGIN)
                            startActivity(startIntent)
                        },
                        onCancel = { Log.i(tagName, "ログアウト Cancel") })
                }
            }
            else -> {}
        }

        drawerLayout.close()
        return false
    }

    /**
     * Clears the session on IO: server logout and deletion of the messaging token. It then writes
     * empty values for the stored token copy, the user name, the access token and the local list,
     * and clears the calendar update time. lifecycleScope is cancelled when the activity is
     * destroyed. With needsFinish the activity finishes on the main thread after the clearing;
     * transitionInvalidAccessTokenError passes false and finishes by itself.
     */
    private fun logout(needsFinish: Boolean = true) {
        val self = this
        lifecycleScope.launch(Dispatchers.IO) {
            val caller = CurvesManager(self.applicationContext)

            caller.logout()
            FirebaseMessaging.getInstance().deleteToken()
            SharedPreferenceManager.saveFCMToken(this@MainActivity, "")

            SharedPreferenceManager.saveUserName(this@MainActivity, "")
            SharedPreferenceManager.saveAccessToken(this@MainActivity, "")
            SharedPreferenceManager.clearCalendarUpdateTime(this@MainActivity)
            SharedPreferenceManager.saveLocalNiceList(this@MainActivity, "")
            if (needsFinish) {
                withContext(Dispatchers.Main) {
                    self.finish()
                }
            }
            Log.i(tagName, "ログアウト OK")
        }
    }

    /**
     * Shows the member-ID dialog with the member number from the view model, or null before the
     * member has loaded, and checks for a new message when the dialog closes.
     */
    private fun showMemberId() {
        // ダイアログが既に表示されている場合は処理をキャンセル
        if (curveUtil.isShowDialog()) {
            return
        }
        val user = viewModel.curveMember.value
        val membersDialog = MemberIdDialog.create(user?.memberNo)
        membersDialog.setOnDismissedListener {
            showNewMessageFromDB()
        }
        membersDialog.show(supportFragmentManager, MemberIdDialog::class.simpleName)
    }

    /**
     * Closes only CustomDialog and CurvesChanDialog; any other open dialog stays.
     */
    private fun dismissDialog() {
        // 開いているアラートを閉じる
        if (CustomDialog.isShow()) {
            CustomDialog.thisDialog?.dismiss()
        }
        if (CurvesChanDialog.isShow()) {
            CurvesChanDialog.alertDialog?.dismiss()
        }
    }

    /**
     * Returns an empty string when the package lookup fails, so the drawer item then shows its
     * label alone.
     */
    private fun getVersionName(context: Context): String {
        val packageManager = context.packageManager
        var versionName = ""
        try {
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("MainActivity", "getVersionName", e)
        }
        return versionName
    }

    /**
     * Default back handling runs only on the four listed detail screens. On the message detail
     * screen, back navigates to the message list. On any other screen, back does nothing except
     * close a visible drawer, a check that runs in every case.
     */
    override fun onBackPressed() {
        val fragment = this.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
        val currentFragment = fragment?.childFragmentManager?.fragments?.get(0)
        // これらの画面では通常の戻る処理を行う
        when (currentFragment) {
            is MeasurementRecordFragment,
            is ProteinScoreFragment,
            is JointPointFragment,
            is WebViewFragment -> {
                super.onBackPressed()
            }
        }
        // お知らせ詳細画面表示時に "戻る"を押下するとお知らせ一覧に戻る
        if (currentFragment is MessageDetailFragment) {
            val navController = findNavController(R.id.nav_host_fragment_content_main)
            // navigate pushes the list as a new destination; it does not pop the detail screen.
            navController.navigate(R.id.nav_message)
        }

        val drawer = drawerLayout.findViewById<NavigationView>(R.id.nav_view)
        if (drawer.visibility == View.VISIBLE) {
            drawerLayout.close()
        }
    }

    // 未読のお知らせ件数
    fun updateBadge(unreadCount: Int) {
        // IO callers such as showNewMessageFromDB rely on runOnUiThread to reach the view. The
        // badge sits on the bottom item at index 2 and is only added or removed; no number is set
        // on it here.
        runOnUiThread {
            val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
            val badgeView = bottomNavigationView.menu.getItem(2)
            if (unreadCount > 0) {
                bottomNavigationView.getOrCreateBadge(badgeView.itemId)
            } else {
                bottomNavigationView.removeBadge(badgeView.itemId)
            }
        }
    }

    /**
     * Shows NewMessageDialog for one message, unless any listed dialog is open, the drawer is
     * open, or the current screen is not one of the five top screens; in each of those cases the
     * message is dropped, not queued.
     */
    internal fun showNewMessage(messageId: String, sendDate: String, title: String, body: String, richText: String) {
        // ダイアログが既に表示されている場合は処理をキャンセル
        if (HowToUseDialog.isShow()
            || MemberIdDialog.isShow()
            || HistoryDialog.isShow
            || ScheduleDialog.isShow()
            || ExerciseGoalDialog.isShow
            || CalendarEditDialog.isShow()
            || MonthYearPickerDialog.isShow()
            || CustomDialog.isShow()
            || NewMessageDialog.isShow()
        ) {
            return
        }

        // 現在表示中のFragmentを取得
        val fragment = this.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
        val currentFragment = fragment?.childFragmentManager?.fragments?.get(0)
        // HomeまたはMessage、HealthyHabits、CongestionSituationを表示中の場合のみ処理を行う
        if (currentFragment is TopMemberIdFragment
            || currentFragment is HomeFragment
            || currentFragment is MessageFragment
            || currentFragment is HealthyHabitsFragment
            || currentFragment is CongestionSituationFragment
        ) {
            // An open drawer suppresses the popup, and nothing retries it when the drawer closes.
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                return
            }
            val newMessageDialog = NewMessageDialog.create(
                messageId,
                sendDate,
                title,
                body,
                richText
            )
            newMessageDialog.show(
                supportFragmentManager, NewMessageDialog::class.simpleName
            )
        } else {
            return
        }
    }

    /**
     * Always recounts unread messages for the badge. With isFetch, new messages are pulled from
     * the server before counting. After a successful fetch the newest message, if unread, is
     * offered once in the new-message popup.
     */
    fun showNewMessageFromDB(isFetch: Boolean = false, isForeground: Boolean = false) {
        val apiManager = CurvesManager(applicationContext)
        val memberNo = SharedPreferenceManager.loadUserName(applicationContext)
        // The unread count is read after the optional fetch, so it includes messages the fetch
        // just stored.
        coroutineScope.launch(Dispatchers.IO) {
            if (isFetch) {
                withContext(Dispatchers.Main) { showNewMessageLoading() }
                getMessageList(apiManager, memberNo)
            }
            val count = apiManager.countNotRead(memberNo) ?: 0
            updateBadge(count)
            // 取得後まだポップアップしていない最新の未読お知らせを表示する
            if (!SharedPreferenceManager.loadIsMessagePopupDisplayed(applicationContext)) {
                apiManager.latestUnreadMessage(memberNo) { logNewMessageReadError(it) }?.let {
                    withContext(Dispatchers.Main) { showNewMessagePopup(it) }
                }
            }
            withContext(Dispatchers.Main) { finishNewMessageFetch(isFetch, isForeground) }
        }
    }

    /**
     * Pulls messages newer than the stored update date and records the fetch. The start date is
     * the first stored MessageUpdateDate, else the user's nyukaiYMD, else a fixed fallback string.
     * Returns true only when the request gives a non-null result with messageRes; then today's
     * date becomes the new update date, the fetch time is saved and the popup flag is cleared.
     * Every failure is logged and returns false, and the two session errors also start their
     * transitions.
     */
    internal suspend fun getMessageList(
        apiManager: CurvesManager,
        memberNo: String
    ): Boolean {
        val accessToken = SharedPreferenceManager.loadAccessToken(this.applicationContext)
        var err: CurvesError? = null

        // お知らせリスト最終更新日取得
        val updateDateList = apiManager.messageUpdateDate(memberNo)
        val lastUpdateDate = if (!updateDateList.isNullOrEmpty()) {
            updateDateList[0].updateDate
        } else {
            // 未取得の場合は入会日、それもなければ既定の日付から取得する
            val nyukaiymd = apiManager.getUserForDb(memberNo)?.nyukaiYMD ?: ""
            if (nyukaiymd.isEmpty()) "20050704" else nyukaiymd
        }

        val resultRes =
            if (null == lastUpdateDate) {
                null
            } else {
                apiManager.messageList(accessToken, "", lastUpdateDate, memberNo) { err = it }
            }

        if (null != err) {
            when (err) {
                CurvesError.MEMBERSHIP_CANCEL -> {
                    transitionMembershipCancelError()
                }
                CurvesError.INVALID_ACCESS_TOKEN -> {
                    coroutineScope.launch(Dispatchers.Main) {
                        transitionInvalidAccessTokenError()
                    }
                }
                else -> {}
            }
            Log.e(
                tagName,
                "最新お知らせ取得失敗, statusCode: ${err?.httpStatusCode}, errorCode: ${err?.errorCode}"
            )
        } else if (null == resultRes) {
            val e = CurvesError.OTHER_SERVER_ERROR
            Log.e(
                tagName,
                "最新お知らせ取得失敗, resultRes: null, statusCode: ${e.httpStatusCode}, errorCode: ${e.errorCode}"
            )
        } else if (null == resultRes.messageRes) {
            val e = CurvesError.OTHER_SERVER_ERROR
            Log.e(
                tagName,
                "最新お知らせ取得失敗, resultRes.messageRes: null, statusCode: ${e.httpStatusCode}, errorCode: ${e.errorCode}"
            )

        } else {
            // The stored update date becomes today's date as produced by dateToYYYYMMDD, so the
            // next fetch starts from today.
            val localDateStr = dateUtil.dateToYYYYMMDD(LocalDate.now())
            apiManager.updateMessageUpdateDate(MessageUpdateDate(memberNo, localDateStr))
            SharedPreferenceManager.saveMessageListLastUpdateTime(
                applicationContext,
                LocalDateTime.now().toISOLocalDateTimeString()
            )
            SharedPreferenceManager.saveIsMessagePopupDisplayed(applicationContext, false)
            return true
        }

        return false
    }

    /**
     * Overlay with a reference count. For example, two loads start and the count reaches 2; the
     * first end leaves 1 and returns early, and the second reaches 0, stops the timer and hides
     * the overlay. Each show restarts the 60-second timer and hides the floating button. On hide,
     * the button comes back only when HomeFragment is current.
     */
    internal fun showLoading(show: Boolean) {
        if (show) {
            loadingCount++
        } else {
            loadingCount--
        }
        Log.d(tagName, "loadingCount: ${loadingCount}")
        if (!show) {
            if (loadingCount > 0) {
                return
            }
            stopLoadingTimer()
            binding.appBarMain.loadingView.visibility = View.GONE

            val fragment = this.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
            val currentFragment = fragment?.childFragmentManager?.fragments?.get(0)
            if (currentFragment is HomeFragment) {
                binding.appBarMain.floatingCurves.visibility = View.VISIBLE
            }
        } else {
            startLoadingTimer()
            binding.appBarMain.loadingView.visibility = View.VISIBLE
            binding.appBarMain.floatingCurves.visibility = View.INVISIBLE
        }
    }

    /**
     * Forced reload of the current year from the server, used for example after a successful
     * report.
     */
    fun initCalendar() {
        showLoading(true)
        coroutineScope.launch(Dispatchers.IO) {
            loadData(true)
        }
    }

    /**
     * Replaces any running timer, so the timeout counts from the most recent show. When it fires,
     * it sets the count to 1 and calls showLoading(false) on the UI thread, which forces the count
     * to zero and closes the overlay however many loads are still outstanding. The task then
     * cancels itself, so the periodic schedule fires only once.
     */
    private fun startLoadingTimer() {
        loadingDismissTimerTask?.cancel()
        loadingDismissTimer?.cancel()
        Log.d(tagName, "LoadingDismissTimer: start")
        val timer = Timer()
        loadingDismissTimer = timer
        loadingDismissTimerTask = object : TimerTask() {
            override fun run() {
                Log.d(tagName, "LoadingDismissTimer: dismiss")
                runOnUiThread {
                    // タイムアウト時はローディングを強制的に閉じる
                    loadingCount = 1
                    showLoading(false)
                }
                cancel()
            }
        }
        timer.schedule(
            loadingDismissTimerTask,
            loadingTimeoutMilliSec,
            loadingTimeoutMilliSec
        )
    }

    /**
     * Called when the count reaches zero; cancelling the Timer ends its background thread as well
     * as the task.
     */
    private fun stopLoadingTimer() {
        Log.d(tagName, "LoadingDismissTimer: cancel")
        loadingDismissTimerTask?.cancel()
        loadingDismissTimerTask = null
        loadingDismissTimer?.cancel()
        loadingDismissTimer = null
    }

    /**
     * Picks a message, shows CurvesChanDialog, and returns true only when a dialog was shown. When
     * member, months, days and tenpo totals are all loaded, customMessageFlg first tries
     * getTasseiMessage. If that gives nothing, getCurvesMessage gets whether today equals the
     * stored first login date, plus isWellProtein and isKeisokuDay. With only the member loaded,
     * getCurvesMessage gets false for all three. Without a member, or on any exception, nothing is
     * shown and false is returned.
     */
    internal fun showCurvesChan(needRandom: Boolean = false, customMessageFlg: Boolean = false): Boolean {
        try {
            val curvesChanUtil = CurvesChanUtil(this.applicationContext)
            val curvesMember = viewModel.curveMember.value
            val calendarDays = viewModel.calendarDays.value
            val calendarMonths = viewModel.calendarMonthes.value
            val tenpoRaitenRuikei = viewModel.tenpoRaitenRuikei.value

            if (curvesMember != null
                    && calendarMonths != null
                    && calendarDays != null
                    && tenpoRaitenRuikei != null) {
                var message: CurvesChanMessage? = null
                if (customMessageFlg) {
                    message = curvesChanUtil.getTasseiMessage(
                        curvesMember, dateTime, calendarMonths, calendarDays, tenpoRaitenRuikei
                    )
                }

                if (message == null) {
                    val today = dateUtil.dateToYYYYMMDD(dateTime)
                    val firstLoginDate = SharedPreferenceManager.loadFirstLoginDate(applicationContext)
                    val firstLogin = today == firstLoginDate
                    val wellProtein = curvesChanUtil.isWellProtein(dateTime, calendarDays)
                    val keisokuDate = curvesChanUtil.isKeisokuDay(dateTime, calendarMonths)
                    message = curvesChanUtil.getCurvesMessage(
                        curvesMember, dateTime, firstLogin, wellProtein, keisokuDate, needRandom
                    )
                }

                if (message != null) {
                    val dialog = CurvesChanDialog.create(message)
                    dialog.show(supportFragmentManager, CurvesChanDialog::class.simpleName)
                    return true
                }
            } else if (curvesMember != null) {
                var message: CurvesChanMessage? = curvesChanUtil.getCurvesMessage(
                    curvesMember, dateTime, false, false, false, needRandom
                )

                if (message != null) {
                    val dialog = CurvesChanDialog.create(message)
                    dialog.show(supportFragmentManager, CurvesChanDialog::class.simpleName)
                    return true
                }
            }
        } catch (e: Exception) {
            Log.e("MainActivity", "ShowCurvesChan", e)
        }
        return false
    }

    /**
     * Does nothing when the calendar reports a month change.
     */
    override fun onMonthChanged() {
    }

    /**
     * Subscribes to the app state through a post on the main looper, so the subscription happens
     * after the current onCreate returns. The observer is bound to this activity's lifecycle. Each
     * FOREGROUND value may first send the UI back to the top screen, then fetches messages with
     * isFetch and isForeground true.
     */
    private fun observeApplicationEventBus() {
        val handler = Handler(Looper.getMainLooper())

        handler.post {
            val appStateLiveData = ApplicationEventBus.sharedInstance().appStateLiveData
            appStateLiveData.observe(this@MainActivity) {
                // フォアグラウンド復帰時にトップへ戻し、新着お知らせを確認する
                if (it == AppState.FOREGROUND) {
                    mightTransitionToTop()
                    showNewMessageFromDB(isFetch = true, isForeground = true)
                }
            }
        }
    }

    /**
     * Decides, on each return to the foreground, whether to reset to the top member screen, and
     * closes CustomDialog and CurvesChanDialog when it does. Message and congestion screens reset
     * unless the new-message dialog is open. Home resets only if none of the ten listed dialogs is
     * open and the drawer is closed. HealthyHabits resets unless the new-message dialog is open or
     * an activity started through activityResultLaunch has just returned. Other screens stay.
     */
    internal fun mightTransitionToTop() {
        val fragment = this.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
        val currentFragment = fragment?.childFragmentManager?.fragments?.get(0)
        var isMoveToTop = false

        if ((currentFragment is MessageFragment) ||
            (currentFragment is CongestionSituationFragment)
        ) {
            val navController = findNavController(R.id.nav_host_fragment_content_main)
            // 新着お知らせダイアログ表示中はトップに戻さない
            isMoveToTop = !NewMessageDialog.isShow()
            if (isMoveToTop) {
                navController.navigate(R.id.nav_top_member)
                dismissDialog()
            }
        } else if (currentFragment is HomeFragment) {
            isMoveToTop =
                !HowToUseDialog.isShow() &&
                        !MemberIdDialog.isShow() &&
                        !HistoryDialog.isShow &&
                        !ScheduleDialog.isShow() &&
                        !ExerciseGoalDialog.isShow &&
                        !CalendarEditDialog.isShow() &&
                        !MonthYearPickerDialog.isShow() &&
                        !CurvesChanDialog.isShow() &&
                        !CustomDialog.isShow() &&
                        !NewMessageDialog.isShow()
            if (isMoveToTop && !drawerLayout.isDrawerOpen(GravityCompat.START)) {
                val navController = findNavController(R.id.nav_host_fragment_content_main)
                navController.navigate(R.id.nav_top_member)
                dismissDialog()
            }
        } else if (currentFragment is HealthyHabitsFragment) {
            // In this branch isMoveToTop holds the reasons to stay, so the navigation runs when it
            // is false.
            isMoveToTop = NewMessageDialog.isShow() || isCustomTabsFinished
            isCustomTabsFinished = false
            if (!isMoveToTop) {
                val navController = findNavController(R.id.nav_host_fragment_content_main)
                navController.navigate(R.id.nav_top_member)
                dismissDialog()
            }
        }

        // Cleared on every path, so a return from a launched activity counts only at the next
        // foreground event, and only on HealthyHabits.
        isCustomTabsFinished = false
    }

    /**
     * Ends the session after a cancelled membership and opens the login view with
     * has_membership_cancel_error set; logout also finishes this activity.
     */
    fun transitionMembershipCancelError() {
        logout()
        val startIntent = Intent(this, StartActivity::class.java)
        startIntent.putExtra("START_ACTIVITY_VIEW_MODE", START_ACTIVITY_VIEW_MODE_LOGIN)
        startIntent.putExtra("has_membership_cancel_error", true)
        startActivity(startIntent)
    }

    /**
     * Replaces any open CustomDialog with the invalid-token error, showing its message, HTTP
     * status and error code. Only its OK logs out, opens the login view and finishes this
     * activity.
     */
    fun transitionInvalidAccessTokenError() {
        if (CustomDialog.isShow()) {
            CustomDialog.thisDialog?.dismiss()
        }
        val err = CurvesError.INVALID_ACCESS_TOKEN

        CustomDialog.show(
            this, err.messageConst, null,
            err.httpStatusCode, err.errorCode,
            {
                logout(false)
                Log.d(tagName, "エラーダイアログ onOK")
                val startIntent = Intent(this, StartActivity::class.java)
                startIntent.putExtra("START_ACTIVITY_VIEW_MODE", START_ACTIVITY_VIEW_MODE_LOGIN)
                startActivity(startIntent)
                finish()
            }, getString(R.string.custom_dialog_ok)
        )
    }

    companion object {
        /**
         * Minimum gap in ms between accepted bottom-tab selections.
         */
        private const val TAB_ITEM_DELAY_MILLIS = 300L
    }
}
