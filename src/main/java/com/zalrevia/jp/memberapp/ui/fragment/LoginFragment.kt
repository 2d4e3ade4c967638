/*
 * Runs the login screen: it reads the member number and password, calls CurvesManager on an IO
 * coroutine, and then either moves to the next screen or shows an update or error dialog on the
 * main thread. login() writes the outcome into the private fields, either copied from the response
 * or reset by loginErrorAction through a shared Ref. It then saves them all to SharedPreferences.
 * nextView() reads the first-login and init flags back from SharedPreferences but takes the role
 * from the field, so it relies on login() having finished first.
 */
package com.zalrevia.jp.memberapp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.MainActivity
import com.zalrevia.jp.memberapp.MessageConst
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.databinding.FragmentLoginBinding
import com.zalrevia.jp.memberapp.manager.CurvesManager
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.zalrevia.jp.memberapp.ui.dialog.CustomDialog
import com.zalrevia.jp.memberapp.ui.dialog.MemberIdDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * ログイン画面
 */
class LoginFragment : Fragment() {

    /**
     * コルーチンスコープ
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws outside that window, which
     * is why the result handler checks _binding before touching views.
     */
    private var _binding: FragmentLoginBinding? = null

    /**
     * ビューインターフェースバインディング
     */
    private val binding get() = _binding!!

    // 解約エラーフラグ
    private var hasMembershipError: Boolean? = null

    // アクセストークン
    private var accessToken = ""
        set(value) {
            field = value
        }

    // 初回フラグ
    private var isFirst = true
        set(value) {
            field = value
        }

    // 解約フラグ
    private var isCancel = false
        set(value) {
            field = value
        }

    // 初期化フラグ
    private var isInit = false
        set(value) {
            field = value
        }

    // ロール
    private var role = ""
        set(value) {
            field = value
        }

    // 統計マップのURL
    private var statsMapUrl = ""
        set(value) {
            field = value
        }

    // ログタグ名
    private val tagName: String = javaClass.getSimpleName()

    // ----------------------------------------------------------------------------------
    // フラグメントメソッド
    // ----------------------------------------------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Null when the fragment has no arguments; only an explicit true leads to the cancellation
        // error dialog in onViewCreated.
        hasMembershipError = arguments?.getBoolean("has_membership_cancel_error", false)
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonLogin.setOnClickListener {
            // The outer coroutine runs login() off the main thread, while each nested launch goes
            // back to Main for view work: first to lock the form, then to act on the result.
            coroutineScope.launch(Dispatchers.IO) {
                coroutineScope.launch(Dispatchers.Main) {
                    viewState(false)
                }
                // ログイン処理
                val loginRet = login()

                // 結果の場合分け、遷移（メインスレッドに戻してから行う）
                coroutineScope.launch(Dispatchers.Main) {
                    // The view may have been destroyed while login() was running; calling binding
                    // then would throw.
                    if (_binding == null) return@launch
                    // A null result means success. UPDATE_REQUIRED opens the update dialog, and
                    // every other error shows its own message constant together with its HTTP
                    // status and error code.
                    when (loginRet) {
                        null -> {
                            // 成功時遷移
                            nextView()
                        }

                        CurvesError.UPDATE_REQUIRED -> {
                            //（誘導画面表示処理）
                            showUpdateDialog()
                        }

                        else -> {
                            // エラーダイアログ
                            showErrorDialog(this@LoginFragment, loginRet.messageConst, null, loginRet)
                        }
                    }
                    // Runs after every outcome, so the form is unlocked again even after a failure
                    // or a navigation.
                    viewState(true)
                }
            }
        }

        binding.checkBoxPassword.setOnClickListener {
            val checked = binding.checkBoxPassword.isChecked

            // 現在のタイプフェースを保持
            val currentTypeface = binding.editTextPassword.typeface

            // Setting inputType can replace the EditText's typeface, so the typeface read above is
            // put back after the change.
            if (checked) {
                // チェック済の場合→パスワードを表示
                binding.editTextPassword.inputType = InputType.TYPE_CLASS_TEXT
            } else {
                // チェックされていない場合→パスワードを非表示
                binding.editTextPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }

            // タイプフェースをセット
            binding.editTextPassword.typeface = currentTypeface
        }

        binding.textViewPasswordChangeLink.setOnClickListener {
            findNavController().navigate(R.id.nav_action_password_forgot)
        }

        if (hasMembershipError == true) {
            showMembershipErrorDialog()
        }
    }

    /**
     * 誘導ダイアログ表示
     */
    fun showUpdateDialog() {
        try {
            val dialog = MemberIdDialog.create(null, true)
            dialog.show(childFragmentManager, MemberIdDialog::class.simpleName)
        } catch (e: Exception) {
            Log.e(tagName, "ダイアログ表示", e)
        }
    }

    /**
     * エラーダイアログ表示
     */
    private fun showMembershipErrorDialog() {
        try {
            // エラーダイアログの表示
            CustomDialog.show(
                this,
                MessageConst.MSG_001,
                null)
        } catch (e: Exception) {
            Log.e(tagName, "ダイアログ表示", e)
        }
    }

    /**
     * エラーダイアログ表示
     */
    fun showErrorDialog(fragment: Fragment, messageConst: MessageConst, messageParams: ArrayList<String>?, result:CurvesError) {
        // Passes the error's HTTP status and error code through to the dialog; the callback only
        // writes a log entry.
        try {
            // エラーダイアログの表示
            CustomDialog.show(
                fragment,
                messageConst,
                messageParams,
                result.httpStatusCode,
                result.errorCode,
                {
                    Log.i(tagName, "会員番号、パスワードチェック エラー")
                })
        } catch (e: Exception) {
            Log.e(tagName, "ダイアログ表示", e)
        }
    }

    /**
     * 遷移
     */
    fun nextView(){
        // Does nothing if the fragment is detached. Example: isFirst true with role "02" goes to
        // the code input screen, and isFirst true with any other role goes to the login-add
        // screen. With isFirst false, isInit true goes to password-add, and if both flags are
        // false MainActivity starts.
        activity?.also { activity ->
            // SharedPreferenceの読み込み
            val isFirst = SharedPreferenceManager.loadIsFirst(activity.applicationContext)
            val isInit = SharedPreferenceManager.loadIsInit(activity.applicationContext)

            if (isFirst){
                // 初回ログインの場合、ロール判定する
                if (role == "02"){
                    // ロールが02の場合、認証コード入力画面へ遷移する
                    findNavController().navigate(R.id.nav_action_authentication_code_input)
                } else {
                    // それ以外の場合、ログイン追加画面へ遷移する
                    findNavController().navigate(R.id.nav_action_login_add)
                }
            } else if (isInit) {
                // 初期化フラグが立っている場合、パスワード追加画面へ遷移する
                findNavController().navigate(R.id.nav_action_password_add)
            } else {
                // 上記以外の場合、メイン画面へ遷移する
                startActivity(Intent(activity, MainActivity::class.java))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Hidden until viewState(false) shows it, and brought to the front so it draws above the
        // form when visible.
        binding.progressBar.visibility = ProgressBar.INVISIBLE
        binding.progressBar.bringToFront()

        activity?.also { activity ->
            // SharedPreferenceの読み込み
            val loadUserName = SharedPreferenceManager.loadUserName(activity.applicationContext)
            // 保存されたユーザー名をセットする
            binding.editTextUserName.setText(loadUserName, TextView.BufferType.NORMAL)
        }
    }

    /**
     * ビューの状態制御
     */
    fun viewState(isEnable: Boolean) {
        // Locks every input and the forgot-password link so that a second login cannot start while
        // one is running.
        binding.editTextUserName.isEnabled = isEnable
        binding.editTextPassword.isEnabled = isEnable
        binding.checkBoxPassword.isEnabled = isEnable
        binding.buttonLogin.isEnabled = isEnable
        // パスワードを忘れた場合
        binding.textViewPasswordChangeLink.isEnabled = isEnable
        // プログレスバー
        if (isEnable == true) {
            binding.progressBar.visibility = ProgressBar.INVISIBLE
        } else {
            binding.progressBar.visibility = ProgressBar.VISIBLE
        }
    }

    /**
     * 認証
     */
    suspend fun login(): CurvesError? {
        // Holder that the error callback can write to; element stays null unless the callback
        // runs, and login() returns that as its result.
        val loginRet = Ref.ObjectRef<CurvesError>()

        val userName = binding.editTextUserName.text.toString()
        val password = binding.editTextPassword.text.toString()

        activity?.also { activity ->
            val manager = CurvesManager(activity.applicationContext)
            // On an API error the callback stores the error and resets every result field to its
            // default, so the saves below persist the reset values.
            val loginRes = manager.login(userName, password, { apiError ->
                loginErrorAction(loginRet, this, apiError)
            })

            // 初回ログイン日
            var firstLoginDate: String?= null

            // 結果をフィールドに保存
            if (loginRet.element == null && loginRes != null) {
                // A missing token is stored as an empty string.
                accessToken = loginRes.token ?: ""
                isFirst = loginRes.isFirst
                isCancel = loginRes.isCancel
                isInit = loginRes.isInit
                loginRes.user?.also {
                    role = it.role
                }
                statsMapUrl = loginRes.statsMapUrl

                // 初回ログインの場合、ログイン日を設定する
                if (isFirst) {
                    // Formats the current local date as eight digits, year then month then day,
                    // saved only on a first login.
                    firstLoginDate = LocalDate.now().format(
                        DateTimeFormatter.ofPattern("yyyyMMdd", Locale.JAPANESE)
                    )
                }
            }

            // SharedPreferenceへの保存
            SharedPreferenceManager.saveUserName(activity.applicationContext, userName)
            // These saves run on success and on failure alike; after a failure they write an empty
            // token, isFirst true and empty role and URL.
            SharedPreferenceManager.saveAccessToken(activity.applicationContext, accessToken)
            SharedPreferenceManager.saveIsFirst(activity.applicationContext, isFirst)
            firstLoginDate?.also {
                SharedPreferenceManager.saveFirstLoginDate(activity.applicationContext, it)
            }
            SharedPreferenceManager.saveIsCancel(activity.applicationContext, isCancel)
            SharedPreferenceManager.saveIsInit(activity.applicationContext, isInit)
            SharedPreferenceManager.saveRole(activity.applicationContext, role)
            SharedPreferenceManager.saveStatsMapUrl(activity.applicationContext, statsMapUrl)
        }

        // Also null when there is no activity, in which case no request is made.
        return loginRet.element
    }

    /**
     * 認証エラー時の処理
     */
    private fun loginErrorAction(loginRet: Ref.ObjectRef<CurvesError>, fragment: LoginFragment, apiError: CurvesError = CurvesError.OTHER_SERVER_ERROR) {
        // The default OTHER_SERVER_ERROR applies only when no error is passed in; login() always
        // passes the error it received.
        loginRet.element = apiError

        fragment.accessToken = ""
        fragment.isFirst = true
        fragment.isCancel = false
        fragment.isInit = false
        fragment.role = ""
        fragment.statsMapUrl = ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the fragment does not keep the destroyed view.
        _binding = null
    }

    override fun onDestroy() {
        // Cancels any pending login or result coroutines; the scope cannot launch again after
        // this.
        coroutineScope.cancel()
        super.onDestroy()
    }
}
