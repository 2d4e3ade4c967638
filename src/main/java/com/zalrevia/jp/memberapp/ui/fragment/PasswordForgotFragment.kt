/*
 * Runs the forgot-password screen. When send is tapped, it disables the form and shows the
 * progress bar, then calls the password API through CurvesManager with the entered member number,
 * the mail address and the stored access token. It handles the outcome on the main thread: a null
 * result opens StartActivity in login mode, while a CurvesError leads to an activity transition,
 * the update dialog or a generic error dialog, after which the form is re-enabled. All work runs
 * in a fragment-owned main scope whose children are cancelled when the view is destroyed, before
 * the binding is cleared.
 */
package com.zalrevia.jp.memberapp.ui.fragment

import android.content.Intent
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
import com.zalrevia.jp.memberapp.START_ACTIVITY_VIEW_MODE_LOGIN
import com.zalrevia.jp.memberapp.StartActivity
import com.zalrevia.jp.memberapp.databinding.FragmentPasswordForgotBinding
import com.zalrevia.jp.memberapp.manager.CurvesManager
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.zalrevia.jp.memberapp.ui.dialog.CustomDialog
import com.zalrevia.jp.memberapp.ui.dialog.MemberIdDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class PasswordForgotFragment : Fragment() {


    /**
     * The scope lives as long as the fragment object; onDestroyView cancels only its children, so
     * the same scope is reused when the view is recreated.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main)

    private val tagName = javaClass.simpleName

    private var _binding: FragmentPasswordForgotBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPasswordForgotBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cancelling pending jobs before _binding is set to null stops queued UI coroutines from
        // reaching the binding after the view is gone.
        coroutineScope.coroutineContext.cancelChildren()
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 送信
        binding.buttonSend.setOnClickListener {

            // The outer coroutine runs on the IO dispatcher; each UI change is posted as a
            // separate main-thread launch on the same scope.
            coroutineScope.launch(Dispatchers.IO) {

                coroutineScope.launch(Dispatchers.Main) {
                    viewState(false)
                }

                // A null result means no error was delivered through the API callback.
                val result = passwordForgotCheck()

                coroutineScope.launch(Dispatchers.Main) {
                    if (result == null) {

                        startActivity(
                            Intent(activity, StartActivity::class.java)
                                .putExtra("START_ACTIVITY_VIEW_MODE", START_ACTIVITY_VIEW_MODE_LOGIN)
                        )

                    } else {

                        val errorMsg = result.messageConst

                        // For MEMBERSHIP_CANCEL and INVALID_ACCESS_TOKEN, control passes to
                        // StartActivity; if the host is another activity, the safe cast yields
                        // null and only the form is re-enabled.
                        when (result) {
                            CurvesError.MEMBERSHIP_CANCEL -> {

                                (activity as? StartActivity)?.transitionMembershipCancelError()

                            }
                            CurvesError.INVALID_ACCESS_TOKEN -> {

                                (activity as? StartActivity)?.transitionInvalidAccessTokenError()

                            }
                            CurvesError.UPDATE_REQUIRED -> {

                                // 更新ダイアログ表示
                                showUpdateDialog()

                            }
                            else -> {
                                showErrorDialog(this@PasswordForgotFragment, errorMsg, result)
                            }
                        }
                    }

                    // This runs after every branch, success included, so the controls and progress
                    // bar are always restored.
                    viewState(true)
                }
            }
        }

        // ログインリンク押下
        binding.textViewLoginLink.setOnClickListener {

            findNavController().navigate(R.id.nav_action_back_login_input)

        }
    }

    private fun showUpdateDialog() {
        // Any exception raised while showing the dialog is logged instead of being propagated.
        try {
            MemberIdDialog.create("", true)
                .show(childFragmentManager, MemberIdDialog::class.simpleName)
        } catch (e: Exception) {
            Log.e(tagName, "ダイアログ表示", e)
        }
    }

    private fun showErrorDialog(fragment: Fragment, errorMsg: MessageConst, result: CurvesError) {
        try {
            // The HTTP status and error code from the CurvesError are shown with its message; OK
            // only writes a log entry.
            CustomDialog.show(
                fragment = fragment,
                messageConst = errorMsg,
                httpCode = result.httpStatusCode,
                errorCode = result.errorCode,
                onOkOnly = {
                    Log.i(tagName, "パスワード忘れチェック エラー")
                },
            )
        } catch (e: Exception) {
            Log.e(tagName, "ダイアログ表示", e)
        }
    }

    override fun onStart() {
        super.onStart()

        // プログレス非表示
        binding.progressBar.visibility = View.INVISIBLE
        // Bringing the bar to the front keeps it drawn above its sibling views.
        binding.progressBar.bringToFront()
    }

    /**
     * Returns the last error passed to the callback, or null when none arrives.
     */
    private suspend fun passwordForgotCheck(): CurvesError? {
        var result: CurvesError? = null

        val loginId = binding.editTextUserName.text.toString()
        val mailAddress = binding.editTextMailAddress.text.toString()

        // With no attached activity, no request is made and null is returned, which the caller
        // handles as success.
        activity?.let {

            //アクセストークン
            val accessToken = SharedPreferenceManager.loadAccessToken(it.applicationContext)

            // パスワード変更API
            val curvesManager = CurvesManager(it.applicationContext)

            val response = curvesManager.password(
                auth = accessToken,
                memberNo = loginId,
                eMailAddress = mailAddress,
            ) { errorResult -> result = errorResult}

        }

        return result
    }

    /**
     * The progress bar is visible exactly while the inputs, send button and login link are
     * disabled.
     */
    private fun viewState(isEnable: Boolean) {
        binding.editTextUserName.isEnabled = isEnable
        binding.editTextMailAddress.isEnabled = isEnable
        binding.buttonSend.isEnabled = isEnable
        binding.textViewLoginLink.isEnabled = isEnable

        if (isEnable){
            binding.progressBar.visibility = View.INVISIBLE
        } else {
            binding.progressBar.visibility = View.VISIBLE
        }
    }
}
