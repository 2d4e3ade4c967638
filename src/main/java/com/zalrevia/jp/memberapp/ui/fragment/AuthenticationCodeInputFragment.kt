/*
 * Screen where the user enters an authentication code and submits it. Tapping the add button
 * disables the form and shows the progress bar. It then sends the typed code with the stored
 * access token through CurvesManager.loginAuthCode on the IO dispatcher. The error reported
 * through the callback decides the outcome: none navigates to the password-add destination,
 * UPDATE_REQUIRED opens MemberIdDialog, and any other error opens CustomDialog. The form is
 * re-enabled afterwards. The binding is only valid between onCreateView and onDestroyView, and
 * onDestroyView cancels outstanding coroutines before clearing it.
 */
package com.zalrevia.jp.memberapp.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.MessageConst
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.databinding.FragmentAuthenticationCodeInputBinding
import com.zalrevia.jp.memberapp.manager.CurvesManager
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.zalrevia.jp.memberapp.ui.dialog.CustomDialog
import com.zalrevia.jp.memberapp.ui.dialog.MemberIdDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * 認証コード入力画面表示
 */
class AuthenticationCodeInputFragment : Fragment() {

    /**
     * 画面項目バインディング
     */
    private var _binding: FragmentAuthenticationCodeInputBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView has cleared
     * _binding.
     */
    private val binding get() = _binding!!

    /**
     * This scope is not tied to the fragment lifecycle; onDestroyView cancels only its children,
     * so the scope itself stays usable if the view is created again.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main)

    private val tagName = javaClass.simpleName

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // バインディング取得
        _binding = FragmentAuthenticationCodeInputBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * View作成完了
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 追加ボタンリスナー
        binding.buttonAdd.setOnClickListener { _ ->

            coroutineScope.launch(Dispatchers.IO) {
                // Views may only be touched on the main thread, while the surrounding coroutine
                // runs on IO, so UI changes are launched on Main.
                launch(Dispatchers.Main) {
                    viewState(false)

                }

                // 認証コードチェック
                val res = authenticationCodeCheck()

                // UI更新
                launch(Dispatchers.Main) {
                    if (null == res) {
                        findNavController().navigate(R.id.nav_action_password_add)
                    } else {
                        // エラー
                        val tmpMsgConst = res.messageConst
                        // UPDATE_REQUIRED gets the update prompt instead of the generic error
                        // dialog; every other error shows its own message constant.
                        when(res) {
                            CurvesError.UPDATE_REQUIRED -> {
                                showUpdateDialog()
                            }
                            else -> {
                                showErrorDialog(this@AuthenticationCodeInputFragment, tmpMsgConst, res)
                            }
                        }
                    }
                    // Runs after both branches, so the form is re-enabled and the progress bar
                    // hidden whatever the result.
                    viewState(true)
                }
            }
        }

        // メールアドレス入力リンクタップ
        binding.textViewMailAddressInputLink.setOnClickListener { _ ->
            findNavController().navigate(R.id.nav_action_back_mail_address_input)
        }
    }

    /**
     * Dialog exceptions are logged and not rethrown, so the caller still reaches viewState(true).
     */
    private fun showUpdateDialog() {
        try {
            MemberIdDialog.create(
                "",
                true
            ).show(
                childFragmentManager,
                MemberIdDialog::class.simpleName
            )
        } catch (e: Exception) {
            Log.e(tagName, "ダイアログ表示", e)
        }
    }

    /**
     * Shows the error's message together with its HTTP status and error code; the dialog callback
     * only logs.
     */
    private fun showErrorDialog(fragment: Fragment, messageConst: MessageConst, result: CurvesError) {
        try {
            CustomDialog.show(fragment, messageConst, null, result.httpStatusCode, result.errorCode,{
                Log.i(tagName, "認証コードチェック エラー")
            }, null)
        } catch (e: Exception) {
            Log.e(tagName, "ダイアログ表示", e)
        }
    }

    /**
     * 画面表示中
     */
    override fun onStart() {
        super.onStart()

        // 認証コード入力画面状態設定
        val role = activity?.let { SharedPreferenceManager.loadRole(it.applicationContext) } ?: ""
        // The link is hidden when the stored role is "02"; INVISIBLE keeps its layout space. With
        // no activity the role falls back to "" and the link is shown.
        if (role == "02")
            binding.textViewMailAddressInputLink.visibility = View.INVISIBLE
        else
            binding.textViewMailAddressInputLink.visibility = View.VISIBLE

        // プログレスバー非表示
        binding.progressBar.visibility = View.INVISIBLE
        // Draws the bar above its sibling views so it is not covered while visible.
        binding.progressBar.bringToFront()
    }

    /**
     * 通信処理
     */
    private suspend fun authenticationCodeCheck(): CurvesError? {
        // Set only from the error callback; whatever it holds when loginAuthCode returns becomes
        // the result.
        var loginError: CurvesError? = null

        // 入力された認証コード
        var authenticationCode = binding.editTextAuthenticationCode.text.toString()
        // The application context is needed both to read the token and to build CurvesManager.
        activity?.let { activity ->
            val accessToken = SharedPreferenceManager.loadAccessToken(activity.applicationContext)

            // 認証コードチェック
            val res = CurvesManager(activity.applicationContext).loginAuthCode(
                accessToken,
                authenticationCode,
                { error -> loginError = error })
        }

        return loginError
    }


    /**
     * 画面押下状態変更
     */
    private fun viewState(flg: Boolean) {
        // 認証コード入力
        binding.editTextAuthenticationCode.isEnabled = flg

        // 追加ボタン
        binding.buttonAdd.isEnabled = flg

        // 別のメールアドレスの入力リンク
        binding.textViewMailAddressInputLink.isEnabled = flg

        // true re-enables input and hides progress; false disables input and shows it.
        if (flg) {
            binding.progressBar.visibility = View.INVISIBLE
        } else {
            binding.progressBar.visibility = View.VISIBLE
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels pending main-thread updates from the add-button coroutine before the binding
        // they use is cleared.
        coroutineScope.coroutineContext.cancelChildren()
        _binding = null
    }
}
