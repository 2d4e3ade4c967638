/*
 * Runs a Fragment screen where the user types an email address twice and submits it to one of two
 * server calls, chosen by a stored first-time flag. The button handler compares the two fields,
 * then calls loginAuthEmail when the flag is true and userEmail otherwise. The work runs on the IO
 * dispatcher. The outcome is handled back on Main, where success navigates and each error either
 * triggers a StartActivity transition or opens a dialog. The nullable _binding is set in
 * onCreateView and cleared in onDestroyView, and viewState disables the controls during the
 * request and re-enables them afterwards.
 */
package com.zalrevia.jp.memberapp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.MainActivity
import com.zalrevia.jp.memberapp.MessageConst
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.StartActivity
import com.zalrevia.jp.memberapp.databinding.FragmentMailAddressInputBinding
import com.zalrevia.jp.memberapp.entity.ResultRes
import com.zalrevia.jp.memberapp.manager.CurvesManager
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.zalrevia.jp.memberapp.ui.dialog.CustomDialog
import com.zalrevia.jp.memberapp.ui.dialog.MemberIdDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * メールアドレス入力画面
 */
class MailAddressInputFragment : Fragment() {

    /**
     * onCreateView から onDestroyView までの間のみ有効な ViewBinding オブジェクト
     */
    private var _binding: FragmentMailAddressInputBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView, while
     * _binding is null.
     */
    private val binding get() = _binding!!
    /** コルーチン */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    /** Logタグ */
    val tagName = javaClass.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMailAddressInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初回会員登録かメールアドレス変更かの判定
        val isFirst = activity?.let {
            // isFirst is null when no activity is attached, and every check compares it with true,
            // so null behaves like the change flow.
            SharedPreferenceManager.loadIsFirst(it.applicationContext)
        }
        if (isFirst == true) {
            binding.tableRowHeader.visibility = View.GONE
            binding.textViewMailAddressMessageTop.text = getString(R.string.mail_address_message_top)
            binding.textViewMailAddressMessageBottom.text = getString(R.string.mail_address_message_bottom)
        } else {
            // Change flow: the header row is shown and the bottom message is cleared to an empty
            // string.
            binding.tableRowHeader.visibility = View.VISIBLE
            binding.textViewMailAddressMessageTop.text = getString(R.string.mail_address_message_top_change)
            binding.textViewMailAddressMessageBottom.text = ""
        }

        binding.buttonAdd.setOnClickListener {
            coroutineScope.launch(Dispatchers.IO) {
                // This block runs on IO, so disabling the controls is posted as a separate Main
                // launch instead of being called directly.
                coroutineScope.launch(Dispatchers.Main) {
                    viewState(false)
                }

                // 入力チェック
                var result: CurvesError? = if (binding.editTextMailAddress.text.toString() != binding.editTextMailAddressRetype.text.toString()) {
                    CurvesError.MAIL_ADDRESS_MISMATCH
                } else if (isFirst != true) {
                    // メールアドレス登録
                    userEmail()
                } else {
                    // メール確認
                    loginAuthEmail()
                }

                // The result is handled on Main because it touches views, navigation and dialogs,
                // and a null result means success.
                coroutineScope.launch(Dispatchers.Main) {
                    if (result == null) {
                        if (isFirst == true) {
                            // メールアドレス追加後の画面へ遷移
                            findNavController().navigate(R.id.nav_action_mail_address_add)
                        }else {
                            // メイン画面へ遷移
                            val intent = Intent(activity, MainActivity::class.java)
                            // MainActivity is started with IS_SHOW_CURVES set to false, and this
                            // fragment's activity is not finished here.
                            intent.putExtra("IS_SHOW_CURVES", false)
                            startActivity(intent)
                        }
                    } else {
                        // messageConst is read for every error but only used by the generic dialog
                        // branch.
                        val messageConst: MessageConst = result.messageConst
                        when (result) {
                            CurvesError.MEMBERSHIP_CANCEL -> {
                                // 会員権喪失エラー表示
                                val start = activity as? StartActivity
                                // The safe cast means nothing is shown if the host activity is not
                                // a StartActivity.
                                start?.transitionMembershipCancelError()
                            }
                            CurvesError.INVALID_ACCESS_TOKEN -> {
                                // アクセストークンエラー表示
                                val start = activity as? StartActivity
                                start?.transitionInvalidAccessTokenError()
                            }
                            CurvesError.UPDATE_REQUIRED -> {
                                // アプリ更新メッセージダイアログ表示
                                showUpdateDialog()
                            }
                            else -> {
                                // エラーメッセージダイアログ表示
                                showErrorDialog(this@MailAddressInputFragment, messageConst, result)
                            }
                        }
                    }

                    // Controls are re-enabled after every outcome, including errors and
                    // navigation, while the view still exists.
                    if (_binding != null) viewState(true)
                }
            }
        }

        binding.buttonClose.setOnClickListener {
            activity?.finish()
        }
    }

    private fun showUpdateDialog(){
        try {
            // Any exception from showing the dialog, for example once the fragment state is saved,
            // is logged instead of crashing the app.
            MemberIdDialog.create("", true).show(childFragmentManager, MemberIdDialog::class.simpleName)
        } catch (e: Exception) {
            Log.e(tagName, "ダイアログ表示", e)
        }
    }

    /**
     * 警告ダイアログ
     */
    private fun showErrorDialog(fragment: Fragment, messageConst: MessageConst, result: CurvesError) {
        // The flag is read again here only so the dialog callback can log which of the two flows
        // failed.
        val isFirst = activity?.let {
            SharedPreferenceManager.loadIsFirst(it.applicationContext)
        }
        try {
            CustomDialog.show(fragment, messageConst, null, result.httpStatusCode, result.errorCode, {
                if (isFirst == true) {
                    Log.i(tagName, "ログインメアド入力 エラー")
                } else {
                    Log.i(tagName, "会員情報メールアドレス更新 エラー")
                }
            })
        } catch (e: Exception) {
            Log.e(tagName, "ダイアログ表示", e)
        }
    }

    override fun onStart() {
        super.onStart()
        // Each start hides the progress bar and raises it above the form so it draws on top when
        // viewState shows it.
        binding.progressBar.visibility = View.INVISIBLE
        binding.progressBar.bringToFront()

        // ローカルに保存されているメールアドレスを、画面に自動入力する
        activity?.let {
            // Each onStart refills only the first field with the saved address, which replaces any
            // edit the user made there. The retype field is left for the user to fill.
            val mailAddress = SharedPreferenceManager.loadMailAddress(it.applicationContext)
            binding.editTextMailAddress.setText(mailAddress, TextView.BufferType.NORMAL)
        }
    }

    /**
     * 非同期処理中に、画面がタッチ操作出来ないよう、
     * EditText と Button を有効・無効にする。
     * @param enabled ボタンが有効にする場合は true
     */
    private fun viewState(enabled: Boolean) {
        // All four controls are toggled together, so a second tap or a close cannot happen while a
        // request is running.
        binding.editTextMailAddress.isEnabled = enabled
        binding.editTextMailAddressRetype.isEnabled = enabled
        binding.buttonAdd.isEnabled = enabled
        binding.buttonClose.isEnabled = enabled
        if (enabled) {
            // プログレスバーを非表示
            binding.progressBar.visibility = View.INVISIBLE
        } else {
            // プログレスバーを表示
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * 【API】ログイン連携用メールアドレス登録＆メール認証
     * @return エラーの場合は null 以外
     */
    private suspend fun loginAuthEmail(): CurvesError? {
        var error: CurvesError? = null

        val mailAddress = binding.editTextMailAddress.text.toString()

        // If the fragment is detached, this returns the still-null error, which the caller handles
        // as success.
        val context = (activity ?: return error).applicationContext
        val accessToken = SharedPreferenceManager.loadAccessToken(context)
        val curver = CurvesManager(context)
        // CurvesManager reports a failure through the callback, which sets error, and the returned
        // ResultRes may be null.
        val result: ResultRes? = curver.loginAuthEmail(accessToken, mailAddress) {
            error = it
        }
        // エラーが起こらなかったかつ成功時
        if (error == null && result?.result == true) {
            // ローカルにメールアドレスを保存
            SharedPreferenceManager.saveMailAddress(context, mailAddress)
        }
        // The address is saved locally only when no error was reported and result is true. A null
        // or false result with no error still returns null without saving.
        return error
    }

    /**
     * 【API】会員情報メールアドレス登録・更新
     * @return エラーの場合は null 以外
     */
    private suspend fun userEmail(): CurvesError? {
        var error: CurvesError? = null

        val mailAddress = binding.editTextMailAddress.text.toString()

        val fragmentActivity = activity
        // Without an activity nothing is sent and null is returned.
        if (fragmentActivity != null) {
            val context = fragmentActivity.applicationContext
            val accessToken = SharedPreferenceManager.loadAccessToken(context)
            val curves = CurvesManager(context)
            // The call's return value is ignored, only the error callback matters, and the address
            // is not saved locally on this path.
            curves.userEmail(accessToken, mailAddress) {
                error = it
            }
        }
        return error
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes binding unusable from here on, which is why the pending Main
        // coroutine checks _binding before calling viewState.
        _binding = null
    }
}
