/*
 * Shows a modal that asks the member to confirm a monthly exercise target count and, on
 * confirmation, sends it to the server. The factory puts the target month and count into the
 * fragment arguments, and onCreateDialog reads them back before filling the message text. Pressing
 * add disables both buttons, shows the progress bar and calls userObjective off the main thread.
 * Back on the main thread, the dialog either runs the success callback and dismisses, or routes
 * the error to the activity or to another dialog. One coroutine scope bound to the main dispatcher
 * carries this work and is cancelled in onDestroy.
 */
package com.zalrevia.jp.memberapp.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.MainActivity
import com.zalrevia.jp.memberapp.MessageConst
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.manager.CurvesManager
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ExerciseGoalAddDialog : DialogFragment() {

    companion object {
        /**
         * Target month and count go into the arguments so they survive recreation of the fragment,
         * while the add callback is kept only in a field, so a dialog rebuilt by the system has no
         * callback.
         */
        fun create(targetYM: String, appTargetNumber: Int, onAdd: ((ExerciseGoalAddDialog) -> Unit)? = null): ExerciseGoalAddDialog {
            val dialog = ExerciseGoalAddDialog()
            val bundle = Bundle()
            bundle.putString("TargetYM", targetYM)
            bundle.putInt("AppTargetNumber", appTargetNumber)
            dialog.arguments = bundle
            dialog.gOnAdd = onAdd
            return dialog
        }
    }

    /**
     * Both start as empty and zero, are filled from the arguments in onCreateDialog, and are sent
     * unchanged by userObjective.
     */
    private var targetYM = ""
    private var appTargetNumber = 0

    // 登録成功時のコールバック
    private var gOnAdd: ((ExerciseGoalAddDialog) -> Unit)? = null

    /**
     * Every launch in this dialog goes through this scope, and cancelling it in onDestroy stops
     * pending UI updates once the dialog is destroyed.
     */
    internal val coroutineScope = CoroutineScope(Dispatchers.Main)
    private val tagName = javaClass.simpleName
    private var textViewExerciseGoalTopMessage : TextView? = null
    private var buttonChange: Button? = null
    private var buttonAdd: Button? = null
    private var progressBar: ProgressBar? = null

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        val v = inflater.inflate(R.layout.fragment_exercise_goal_add, null)

        textViewExerciseGoalTopMessage = v.findViewById(R.id.textViewExerciseGoalTopMessage)

        buttonChange = v.findViewById(R.id.buttonChange)
        buttonAdd = v.findViewById(R.id.buttonAdd)
        progressBar = v.findViewById(R.id.progressBar)

        //パラメータ取得
        arguments?.let {
            targetYM = it.getString("TargetYM", "")
            appTargetNumber = it.getInt("AppTargetNumber", 0)
        }

        // The count is formatted into the message template, so a count of 8 puts "8" in its
        // placeholder.
        textViewExerciseGoalTopMessage?.text = resources.getString(R.string.exercise_goal_top_messag,appTargetNumber.toString())

        // ダイアログを閉じるボタン
        buttonChange?.setOnClickListener {
            dismiss()
        }

        // 目標回数を登録するボタン
        buttonAdd?.setOnClickListener {
            // The request runs on the IO dispatcher, while UI changes are posted back to Main
            // through separate launches on the same scope.
            coroutineScope.launch(Dispatchers.IO) {

                coroutineScope.launch(Dispatchers.Main) {
                    viewState(false)
                }

                // A null result means the target was accepted, and any other value selects one of
                // the branches below.
                val error = userObjective()

                coroutineScope.launch(Dispatchers.Main) {
                    if (error == null) {
                        gOnAdd?.invoke(this@ExerciseGoalAddDialog)
                        dismiss()
                    } else {
                        // Membership cancellation and an invalid token hand navigation to
                        // MainActivity, and nothing happens if the host is another activity.
                        when (error) {
                            CurvesError.MEMBERSHIP_CANCEL -> {
                                (activity as? MainActivity)?.transitionMembershipCancelError()
                            }
                            CurvesError.INVALID_ACCESS_TOKEN -> {
                                (activity as? MainActivity)?.transitionInvalidAccessTokenError()
                            }
                            CurvesError.UPDATE_REQUIRED -> {
                                // アップデート必須画面
                                showUpdateDialog()
                            }
                            else -> {
                                showErrorDialog(this@ExerciseGoalAddDialog, error.messageConst, error)
                            }
                        }
                    }

                    // This runs after every branch, so the buttons are enabled again and the
                    // spinner is hidden even when the dialog stays open after an error.
                    viewState(true)
                }
            }
        }

        return AlertDialog.Builder(requireContext())
            .setView(v)
            .create()
            .apply {
                window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                window?.setGravity(Gravity.CENTER)
            }
    }

    /**
     * アプリアップデート必須モーダル表示
     */
    private fun showUpdateDialog() {
        try {
            val mDialog = MemberIdDialog.create("", true)
            mDialog.show(childFragmentManager, MemberIdDialog::class.simpleName)
        } catch (e: Exception) {
            Log.e(tagName, "ダイアログ表示", e)
        }
    }

    /**
     * エラーダイアログ表示
     */
    private fun showErrorDialog(
        fragment: Fragment,
        messageConst: MessageConst,
        curvesError: CurvesError
    ) {
        try {
            // The error's HTTP status and error code are passed along for display, and the closing
            // callback only writes a log line.
            CustomDialog.show(
                fragment, messageConst, null, curvesError.httpStatusCode, curvesError.errorCode, {
                    Log.e(tagName, "会員情報目標回数更新 エラー")
                }
            )
        } catch (e: Exception) {
            Log.e(tagName, "ダイアログ表示", e)
        }
    }

    override fun onStart() {
        // The spinner starts hidden and is shown only by viewState(false) while a request is
        // running.
        super.onStart()
        //初期状態ではグルグル非表示
        progressBar?.visibility = View.INVISIBLE
    }

    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
    }

    /**
     * ボタンの操作を可能にするか不可にするか
     */
    private fun viewState(state: Boolean) {
        // Passing false locks both buttons, so a second tap cannot start a parallel request, and
        // shows the spinner; passing true reverses both.
        buttonChange?.isEnabled = state
        buttonAdd?.isEnabled = state
        if (state) {
            progressBar?.visibility = View.INVISIBLE
        } else {
            progressBar?.visibility = View.VISIBLE
        }
    }

    /**
     * Returns whatever the CurvesManager callback reported, with null on success, and if the
     * fragment has no activity no request is sent and null is returned.
     */
    private suspend fun userObjective(): CurvesError? {
        var error: CurvesError? = null
        activity?.let {
            val accessToken = SharedPreferenceManager.loadAccessToken(it.applicationContext)
            val api = CurvesManager(it.applicationContext)
            api.userObjective(accessToken, targetYM, appTargetNumber) { result ->
                // エラー
                error = result
            }
        }
        return error
    }
}
