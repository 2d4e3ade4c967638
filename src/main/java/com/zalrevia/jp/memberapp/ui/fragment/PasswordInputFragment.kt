/*
 * Lets a member either register a first password or change the current one, with the mode chosen
 * once in onViewCreated from two stored flags. The add button locks the inputs through viewState,
 * runs passwordSetting or passwordChange on an IO coroutine, then returns to Main to route the
 * outcome. On success it either navigates on or starts MainActivity. Each CurvesError case leads
 * to a logout, a token-error transition, an update dialog or a generic error dialog, and the
 * inputs are enabled again afterwards. Both request methods return null unless CurvesManager calls
 * their error callback. The binding and coroutineScope are shared by all handlers, and the scope's
 * children are cancelled in onDestroyView before the binding is cleared.
 */
package com.zalrevia.jp.memberapp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.MainActivity
import com.zalrevia.jp.memberapp.MessageConst
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.StartActivity
import com.zalrevia.jp.memberapp.databinding.FragmentPasswordInputBinding
import com.zalrevia.jp.memberapp.manager.CurvesManager
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.zalrevia.jp.memberapp.ui.dialog.CustomDialog
import com.zalrevia.jp.memberapp.ui.dialog.MemberIdDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class PasswordInputFragment : Fragment() {

    private var _binding: FragmentPasswordInputBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private val tagName = this.javaClass.simpleName
    /**
     * Main-dispatcher scope that is not bound to the view lifecycle by itself; its children are
     * cancelled only in onDestroyView.
     */
    internal val coroutineScope = CoroutineScope(Dispatchers.Main)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root to the fragment manager, which adds the returned
        // view itself.
        _binding = FragmentPasswordInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no activity these defaults stay, so the screen falls back to first-password
        // registration mode; the click listener captures both flags, fixing the mode for this
        // view.
        var isFirst = true
        var isInit = false
        activity?.let {
            isFirst = SharedPreferenceManager.loadIsFirst(it.applicationContext)
            isInit = SharedPreferenceManager.loadIsInit(it.applicationContext)
        }

        // 現在のパスワード
        if (isFirst || isInit) {
            // 初回起動
            binding.tableRowHeader.visibility = View.GONE
            // Registration mode has no current password to check, so its label and field are
            // hidden and the keep-logged-in checkbox is offered.
            binding.textViewPasswordMessage.text = getString(R.string.password_message)
            binding.textViewPasswordCurrent.visibility = View.GONE
            binding.editTextPasswordCurrent.visibility = View.GONE
            binding.checkBoxPasswordInput.visibility = View.VISIBLE
        } else {
            // パスワード変更
            binding.tableRowHeader.visibility = View.VISIBLE
            // Change mode is the reverse: the current password is required and the auto-login
            // checkbox is not used.
            binding.textViewPasswordMessage.text = getString(R.string.password_message_change)
            binding.textViewPasswordCurrent.visibility = View.VISIBLE
            binding.editTextPasswordCurrent.visibility = View.VISIBLE
            binding.checkBoxPasswordInput.visibility = View.GONE
        }

        // パスワードを表示チェックボックス
        binding.checkBoxPasswordView.setOnClickListener {
            // TYPE_CLASS_TEXT alone shows the characters; OR-ing TYPE_TEXT_VARIATION_PASSWORD
            // masks them again, and all three fields switch together.
            if (binding.checkBoxPasswordView.isChecked) {
                binding.editTextPasswordCurrent.inputType = InputType.TYPE_CLASS_TEXT
                binding.editTextPasswordNew.inputType = InputType.TYPE_CLASS_TEXT
                binding.editTextPasswordRetype.inputType = InputType.TYPE_CLASS_TEXT
            } else {
                binding.editTextPasswordCurrent.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.editTextPasswordNew.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.editTextPasswordRetype.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }

        // 追加ボタン
        binding.buttonAdd.setOnClickListener {
            // 非同期
            // Disabled on the main thread before the request begins, so the inputs are locked and
            // the progress bar is shown first.
            viewState(false)
            coroutineScope.launch(Dispatchers.IO) {
                // Either flag selects registration, so with isInit true and isFirst false a new
                // password is registered but success still takes the MainActivity branch below.
                val curvesError = if (isFirst || isInit) {
                    passwordSetting()
                } else {
                    passwordChange()
                }
                // View work must run on Main; this is a child of the IO coroutine, so cancelling
                // the scope's children also stops it.
                launch(Dispatchers.Main) {
                    if (curvesError == null) {
                        // Only a first launch uses the navigation action; init-only and change
                        // mode both start MainActivity with IS_SHOW_CURVES false.
                        if (isFirst) {
                            findNavController().navigate(R.id.nav_action_password_input)
                        } else {
                            val intent = Intent(activity, MainActivity::class.java).apply {
                                putExtra("IS_SHOW_CURVES", false)
                            }
                            startActivity(intent)
                        }
                    } else {
                        when(curvesError) {
                            CurvesError.MEMBERSHIP_CANCEL -> {
                                // ログアウトを行う
                                (activity as? StartActivity)?.logout()
                                // The login destination receives has_membership_cancel_error as
                                // true in its arguments after the logout.
                                val bundle = Bundle().apply {
                                    putBoolean("has_membership_cancel_error", true)
                                }
                                findNavController().navigate(
                                    R.id.nav_action_password_input_to_login, bundle
                                )
                            }
                            // Only acts when the host is a StartActivity; under any other host
                            // this error shows nothing.
                            CurvesError.INVALID_ACCESS_TOKEN -> {
                                (activity as? StartActivity)?.let { activity ->
                                    activity.transitionInvalidAccessTokenError()
                                }
                            }
                            CurvesError.UPDATE_REQUIRED -> {
                                showUpdateDialog()
                            }
                            else -> {
                                // This fragment hosts the dialog, which gets the error's message
                                // constant, HTTP status and error code.
                                showErrorDialog(
                                    this@PasswordInputFragment,
                                    curvesError.messageConst,
                                    curvesError
                                )
                            }
                        }
                    }
                    // Runs after every branch, including after navigation or starting an activity.
                    viewState(true)
                }
            }
        }

        // 終了ボタン
        binding.buttonClose.setOnClickListener {
            activity?.finish()
        }

    }

    /**
     * アップデートダイアログ表示
     */
    internal fun showUpdateDialog() {
        try {
            // Any exception from creating or showing the dialog, such as showing after the state
            // is saved, is logged instead of crashing.
            MemberIdDialog
                .create("", true)
                .show(
                    childFragmentManager,
                    MemberIdDialog::class.simpleName
                )
        } catch (e: Exception) {
            Log.e(tagName, "ダイアログ表示", e)
        }
    }

    /**
     * エラーダイアログ表示
     */
    internal fun showErrorDialog(
        fragment: Fragment,
        messageConst: MessageConst,
        curvesError: CurvesError
    ) {
        try {
            // The callback passed here only writes an info log.
            CustomDialog.show(
                fragment,
                messageConst,
                null,
                curvesError.httpStatusCode,
                curvesError.errorCode,
                { Log.i(tagName, "パスワードチェック エラー") },
                null
            )
        } catch (e: Exception) {
            Log.e(tagName, "ダイアログ表示", e)
        }
    }

    override fun onStart() {
        super.onStart()

        binding.progressBar.visibility = View.INVISIBLE
        // Brought to the front so that when viewState makes it visible it draws above the input
        // fields.
        binding.progressBar.bringToFront()
        // Checked again on every start, so a cleared choice is reset whenever the fragment becomes
        // visible.
        binding.checkBoxPasswordInput.isChecked = true
    }

    /**
     * パスワード登録
     */
    internal suspend fun passwordSetting(): CurvesError? {
        // Stays null unless the error callback fires; the caller reads null as success.
        var curvesError: CurvesError? = null
        // Field text is read here, before the request is made.
        val newPassword = binding.editTextPasswordNew.text.toString()
        val retypePassword = binding.editTextPasswordRetype.text.toString()
        // With no activity nothing is sent and null is returned.
        activity?.let {
            // ユーザ情報取得
            val accessToken = SharedPreferenceManager.loadAccessToken(it.applicationContext)
            // パスワード登録
            CurvesManager(it.applicationContext).passwordSetting(
                accessToken, newPassword, retypePassword
            ) { err: CurvesError ->
                curvesError = err
            }?.let { response ->
                if (curvesError == null && response.result) {
                    // パスワード維持を保存
                    if (binding.checkBoxPasswordInput.isChecked) {
                        // Auto-login is stored only when no error was reported and response.result
                        // is true; otherwise the saved setting stays as it was. Both branches
                        // amount to saving isChecked.
                        SharedPreferenceManager.saveAutoLogin(it.applicationContext, true)
                    } else {
                        SharedPreferenceManager.saveAutoLogin(it.applicationContext, false)
                    }
                }
            }
        }
        return curvesError
    }

    /**
     * パスワード変更
     */
    internal suspend fun passwordChange(): CurvesError? {
        // Same pattern as passwordSetting, but any response is ignored, so success depends only on
        // the error callback not firing.
        var curvesError: CurvesError? = null
        val currentPassword = binding.editTextPasswordCurrent.text.toString()
        val newPassword = binding.editTextPasswordNew.text.toString()
        val retypePassword = binding.editTextPasswordRetype.text.toString()
        activity?.let {
            // ユーザ情報取得
            val accessToken = SharedPreferenceManager.loadAccessToken(it.applicationContext)
            // パスワード変更
            CurvesManager(it.applicationContext).passwordChange(
                accessToken, currentPassword, newPassword, retypePassword
            ) { err: CurvesError ->
                curvesError = err
            }
        }
        return curvesError
    }

    /**
     * 入力操作の有効/無効切替
     */
    internal fun viewState(state: Boolean) {
        // Every control, the close button included, is locked while a request runs, so no second
        // request or exit can start.
        binding.editTextPasswordCurrent.isEnabled = state
        binding.editTextPasswordNew.isEnabled = state
        binding.editTextPasswordRetype.isEnabled = state
        binding.checkBoxPasswordView.isEnabled = state
        binding.checkBoxPasswordInput.isEnabled = state
        binding.buttonAdd.isEnabled = state
        binding.buttonClose.isEnabled = state
        // The progress bar is visible exactly while the inputs are disabled.
        if (state) {
            binding.progressBar.visibility = View.INVISIBLE
        } else {
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views. Accessing binding after this throws, so any work still touching it
        // is cancelled first.
        coroutineScope.coroutineContext.cancelChildren()
        _binding = null
    }
}
