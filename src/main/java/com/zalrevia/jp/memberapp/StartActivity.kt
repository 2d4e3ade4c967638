/*
 * Hosts the start-up navigation screens and picks which one opens first from an integer mode in
 * the launching intent's "START_ACTIVITY_VIEW_MODE" extra. onCreate starts an FCM token fetch on
 * the IO dispatcher and wires the toolbar to the NavController. It then either keeps the existing
 * graph on first run or sets a graph whose start destination matches the mode. Back presses are
 * passed on only for a fixed set of screens. logout clears server and local session state in the
 * background, and both transition methods restart this activity in login mode, one after logging
 * out and one after an error dialog is confirmed.
 */
package com.zalrevia.jp.memberapp

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.zalrevia.jp.memberapp.databinding.ActivityStartBinding
import com.zalrevia.jp.memberapp.manager.CurvesManager
import com.zalrevia.jp.memberapp.manager.FCMManager
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.zalrevia.jp.memberapp.ui.dialog.CustomDialog
import com.zalrevia.jp.memberapp.ui.fragment.AutoLoginInputFragment
import com.zalrevia.jp.memberapp.ui.fragment.CurvesRelatedSiteFragment
import com.zalrevia.jp.memberapp.ui.fragment.MailAddressInputFragment
import com.zalrevia.jp.memberapp.ui.fragment.PasswordForgotFragment
import com.zalrevia.jp.memberapp.ui.fragment.PasswordInputFragment
import com.zalrevia.jp.memberapp.ui.fragment.WebViewFragment
import com.zalrevia.jp.memberapp.ui.proteincontractinfo.ProteinContractInfoFragment
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StartActivity : AppCompatActivity() {
    private val TAG = "StartActivity"
    /**
     * Built in onCreate and read again by onSupportNavigateUp, so up navigation uses the same
     * configuration as the action bar, with the graph's start destination treated as top level.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityStartBinding

    // 通知許可のリクエスト
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // The result is only logged; a denial changes nothing else in this activity.
            Log.d(TAG, "NotificationPermissionResult: GRANTED")
        } else {
            Log.d(TAG, "NotificationPermissionResult: DENIED")
        }
    }

    // メインスレッド上で動くコルーチン（処理管理機能）
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    // FCMトークンを取得する（例外は無視する）
    private suspend fun initFCM() {
        try {
            // FCMトークン取得
            val fcmManager = FCMManager()
            val fcmToken = fcmManager.getToken(applicationContext)
            fcmToken.isNotEmpty()
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FCM処理をコルーチンスレッド上で実行
        // onCreate()が終わるとコルーチンの処理はバック上で継続して実行される
        coroutineScope.launch(Dispatchers.IO) {
            initFCM()
        }

        binding = ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar must be the support action bar before setupActionBarWithNavController below,
        // which wires itself to that action bar.
        setSupportActionBar(binding.toolbar)

        /*
         * - 画面遷移に使用するNavController（コントローラ）を作成
         * - ★このアプリのStartActivityが持つNavHostFragmentを指定
         */
        val navController = findNavController(R.id.nav_host_fragment_content_start)

        /*
         * グラフ（画面遷移のルート情報）と、開閉可能なレイアウトを指定
         */
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                // Returning false tells navigateUp that nothing else handled the press, so
                // onSupportNavigateUp then falls back to super.
                false
            }
            .build()

        /*
         * アクションバーと、画面遷移の連携処理を記述
         * - ActionBarはタイトルバーの事。アクションバーに戻るメニュー機能が追加される。
         */
        setupActionBarWithNavController(navController, appBarConfiguration)

        /*
         * StartActivityのツールバーを非表示にする
         * - 各画面で独自デザインしたヘッダーで表現する
         */
        supportActionBar?.hide()

        // StartActivityを表示しているタイミング（画面を表示する直前）に、
        // どの画面からジャンプしてきたのかを取得
        val intentInt = intent.getIntExtra("START_ACTIVITY_VIEW_MODE", START_ACTIVITY_VIEW_MODE_SPLASH)

        // グラフを取得
        val graph = navController.navInflater.inflate(R.navigation.start_navigation)

        // On first run only the login mode replaces the graph. For every other mode no graph is
        // set or navigated here and the inflated graph is dropped, leaving the host with whatever
        // graph it already holds.
        if (SharedPreferenceManager.loadIsFirst(this)) {
            // POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33), so older
            // versions skip the request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // 通知許可のチェック
                requestNotificationPermission()
            }

            // Unlike the non-first-run login branch, this passes the whole intent extras as start
            // arguments, so the view-mode extra and any other extras travel along too.
            if (intentInt == START_ACTIVITY_VIEW_MODE_LOGIN) {
                graph.setStartDestination(R.id.nav_login)
                // グラフを適用. The cancel-error flag goes with it, as in mode 1 below.
                navController.setGraph(graph, intent.extras)
            }
            // Returning here skips the mode switch below, so on first run the splash message
            // extras are never forwarded.
            return
        }

        // There is no else branch, so an unknown mode sets no graph and navigates nowhere.
        when (intentInt) {
            // Splash navigates within the controller's current graph instead of calling setGraph,
            // so the inflated graph is unused in this branch.
            START_ACTIVITY_VIEW_MODE_SPLASH -> {
                // 引数なしで画面開始
                val args = Bundle()
                // Each extra is copied under the same key. Absent string extras are stored as null
                // and the flag defaults to false, so a plain launch passes SHOW_NEW_MESSAGE=false
                // with five null strings.
                args.putBoolean("SHOW_NEW_MESSAGE", intent.getBooleanExtra("SHOW_NEW_MESSAGE", false)) // 新着お知らせありフラグ
                args.putString("NEW_MESSAGE_ID", intent.getStringExtra("NEW_MESSAGE_ID")) // 新着お知らせID
                args.putString("NEW_MESSAGE_SEND_DATE", intent.getStringExtra("NEW_MESSAGE_SEND_DATE")) // 新着お知らせ送信日
                args.putString("NEW_MESSAGE_TITLE", intent.getStringExtra("NEW_MESSAGE_TITLE")) // 新着お知らせタイトル
                args.putString("NEW_MESSAGE_BODY", intent.getStringExtra("NEW_MESSAGE_BODY")) // 新着お知らせボディ
                args.putString("NEW_MESSAGE_RICH_TEXT", intent.getStringExtra("NEW_MESSAGE_RICH_TEXT")) // 新着お知らせリッチテキスト
                navController.navigate(R.id.nav_splash, args)
            }
            START_ACTIVITY_VIEW_MODE_LICENSE -> {
                // グラフの開始画面をライセンス画面へ変更し、グラフを適用
                graph.setStartDestination(R.id.nav_license)
                // グラフを適用
                navController.setGraph(graph)
            }
            START_ACTIVITY_VIEW_MODE_LOGIN -> {
                // Defaults to false, so a login launch without the flag, like the one from the
                // error dialog below, opens login without the cancellation error.
                val hasMembershipError = intent.getBooleanExtra("has_membership_cancel_error", false)
                // グラフの開始画面をログイン画面へ変更し、グラフを適用
                graph.setStartDestination(R.id.nav_login)
                // 画面遷移に引数を渡したい場合は、Navigationにグラフと一緒に渡すBundleを用意して値を設定する。
                val args = Bundle()
                // 会員状態が解除されていたらtrue
                args.putBoolean("has_membership_cancel_error", hasMembershipError)
                // Only this branch passes arguments; the other setGraph calls give their start
                // destination none.
                navController.setGraph(graph, args)
            }
            START_ACTIVITY_VIEW_MODE_PASSWORD_INPUT -> {
                // グラフの開始画面をパスワード入力画面へ変更し、グラフを適用
                graph.setStartDestination(R.id.nav_password_input)
                // グラフを適用
                navController.setGraph(graph)
            }
            START_ACTIVITY_VIEW_MODE_MAIL_ADDRESS_INPUT -> {
                // グラフの開始画面をメールアドレス入力画面へ変更し、グラフを適用
                graph.setStartDestination(R.id.nav_mail_address_input)
                // グラフを適用
                navController.setGraph(graph)
            }
            START_ACTIVITY_VIEW_MODE_RIGTHS -> {
                // グラフの開始画面を権利処理画面へ変更し、グラフを適用
                graph.setStartDestination(R.id.nav_rights)
                // グラフを適用
                navController.setGraph(graph)
            }
            START_ACTIVITY_VIEW_MODE_CURVES_RELATED_SITE -> {
                // グラフの開始画面をカーブス関連サイト画面へ変更し、グラフを適用
                graph.setStartDestination(R.id.nav_curves_related_site)
                // グラフを適用
                navController.setGraph(graph)
            }
            START_ACTIVITY_VIEW_MODE_PROTEIN_CONTRACT_INFO -> {
                // グラフの開始画面をプロテインお預かり規約画面へ変更し、グラフを適用
                graph.setStartDestination(R.id.nav_protein_contract_info)
                // グラフを適用
                navController.setGraph(graph)
            }
            START_ACTIVITY_VIEW_MODE_AUTO_LOGIN -> {
                // グラフの開始画面を自動ログインの設定画面へ変更し、グラフを適用
                graph.setStartDestination(R.id.nav_auto_login_input)
                // グラフを適用
                navController.setGraph(graph)
            }
            START_ACTIVITY_VIEW_MODE_TUTORIAL -> {
                // チュートリアル動画画面を開始画面に設定する
                graph.setStartDestination(R.id.nav_tutorial)
                navController.setGraph(graph)
            }
        }

    }

    /**
     * Navigation up is tried first, and super is called only when the controller returns false,
     * for example at the start destination with the fallback listener returning false.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_start)
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    /**
     * Back is forwarded to super only for the screens listed below; on every other screen the
     * press is consumed and nothing happens.
     */
    override fun onBackPressed() {
        // 表示中のフラグメントを取得
        val context = applicationContext
        // Read on every press, so the password and mail-address screens allow back only once the
        // first-run flag is false.
        val isFirst = SharedPreferenceManager.loadIsFirst(context)
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_start)
        // The first child fragment of the NavHostFragment is taken as the visible screen; a
        // missing host gives null, and then no condition matches.
        val currentFragment = host?.childFragmentManager?.fragments?.get(0)
        if (currentFragment is PasswordForgotFragment
            || (currentFragment is PasswordInputFragment && !isFirst)
            || (currentFragment is MailAddressInputFragment && !isFirst)
            || currentFragment is CurvesRelatedSiteFragment
            || currentFragment is WebViewFragment
            || currentFragment is AutoLoginInputFragment
            || currentFragment is ProteinContractInfoFragment)
        {
            // パスワードリセット画面・2回目以降のパスワード入力画面・2回目以降のメアド入力画面・カーブス関連サイト一覧画面
            // WebView画面・自動ログイン設定画面・プロテインお預かり規約画面で戻るを許可
            super.onBackPressed()
        }
    }

    private fun requestNotificationPermission() {
        // The launcher is started only when the permission is not yet granted, so an already
        // granted permission shows no system dialog.
        if (ContextCompat.checkSelfPermission(
                this, android.Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // 許可がない場合はリクエストを表示
            requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * ログアウト処理
     */
    fun logout() {
        // Logout runs on the IO dispatcher inside coroutineScope, off the main thread, and is not
        // tied to this activity's lifecycle. The launch returns at once, so the caller carries on
        // before the clearing below has run.
        coroutineScope.launch(Dispatchers.IO) {
            // Curvesログアウト
            val context = applicationContext
            // Steps run in order on one IO coroutine: server logout, then FCM token deletion, then
            // local preference clearing; if a step throws, the later steps do not run.
            val curvesManager = CurvesManager(context)
            curvesManager.logout()

            // FCMトークン削除
            FirebaseMessaging.getInstance().deleteToken()

            // SharedPreferenceの削除
            SharedPreferenceManager.saveFCMToken(this@StartActivity, "")
            // Stored values are cleared by writing empty strings, except the calendar update time,
            // which has its own clear call.
            SharedPreferenceManager.saveUserName(this@StartActivity, "")
            SharedPreferenceManager.saveAccessToken(this@StartActivity, "")
            SharedPreferenceManager.clearCalendarUpdateTime(this@StartActivity)
            SharedPreferenceManager.saveLocalNiceList(this@StartActivity, "")
            Log.i(TAG, "ログアウト OK")
        }
    }

    /**
     * 会員状態解除エラー画面へ遷移する
     */
    fun transitionMembershipCancelError() {
        // ログアウト
        logout()

        // The new instance opens in login mode with has_membership_cancel_error set to true. When
        // not on first run, the login branch of onCreate reads the flag and hands it to the login
        // destination.
        val nextIntent = Intent(this, StartActivity::class.java)
        nextIntent.putExtra("START_ACTIVITY_VIEW_MODE", START_ACTIVITY_VIEW_MODE_LOGIN)
        nextIntent.putExtra("has_membership_cancel_error", true)
        startActivity(nextIntent)
        // finish removes this instance, so back from the new login screen does not return to it.
        finish()
    }

    /**
     * アクセストークン無効エラー画面へ遷移する
     */
    fun transitionInvalidAccessTokenError() {
        // Any dialog already shown is dismissed first, so only this error dialog remains on
        // screen.
        if (CustomDialog.isShow()) {
            CustomDialog.thisDialog?.dismiss()
        }

        // The message, HTTP status and error code shown in the dialog all come from this one error
        // constant.
        val error = CurvesError.INVALID_ACCESS_TOKEN
        // Pressing OK restarts in login mode without the cancel-error flag, so the login screen
        // receives false; unlike transitionMembershipCancelError, logout is not called here.
        CustomDialog.show(
            activity = this,
            messageConst = error.messageConst,
            httpCode = error.httpStatusCode,
            errorCode = error.errorCode,
            onOkOnly = {
                Log.d(TAG, "エラーダイアログ onOK")
                val nextIntent = Intent(this, StartActivity::class.java)
                nextIntent.putExtra("START_ACTIVITY_VIEW_MODE", START_ACTIVITY_VIEW_MODE_LOGIN)
                startActivity(nextIntent)
                finish()
            },
            okButtonText = getString(R.string.custom_dialog_ok)
        )
    }
}
