/*
 * Shows one day's usage schedule in a dialog where the member can switch an exercise-schedule flag
 * and read a notice and memo. When the dialog is closed, the changes go to a web API only if they
 * differ from a snapshot held in the view model. create packs the values into arguments, and
 * onCreateDialog copies them into the activity-scoped ScheduleViewModel before calling
 * currentDataUpdate to take that snapshot. The close button locks the view and runs
 * scheduleExercise off the main thread. Back on the main thread, it posts a "history" result or
 * sends the error to the activity, an update dialog or an error dialog. The companion's
 * alertDialog tracks the shown dialog for isShow.
 */
package com.zalrevia.jp.memberapp.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.MainActivity
import com.zalrevia.jp.memberapp.MessageConst
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.databinding.FragmentScheduleBinding
import com.zalrevia.jp.memberapp.manager.CurvesManager
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.zalrevia.jp.memberapp.viewmodel.ScheduleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * 利用予定表示ダイアログ
 */
class ScheduleDialog : DialogFragment() {
    private var _binding: FragmentScheduleBinding? = null
    /**
     * Valid only from the inflate in onCreateDialog until onDestroyView sets it to null; any
     * access outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * This scope is not tied to the fragment lifecycle, so onDestroyView has to cancel its
     * children by hand.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Scoped to the activity, so the same instance outlives this dialog and is shared with other
     * fragments of that activity; onCreateDialog overwrites its fields on each creation.
     */
    private val viewModel: ScheduleViewModel by viewModels(ownerProducer = { requireActivity() })

    private val tagName = javaClass.simpleName

    /**
     * The date key that scheduleExercise sends to the API, taken from the "TargetYMD" argument.
     */
    private var targetYMD = ""

    private var onDismissedListener: (() -> Unit)? = null

    companion object{
        /**
         * Shared by every instance and holds the most recently created AlertDialog, so isShow
         * reports on that one.
         */
        var alertDialog: AlertDialog? = null

        /**
         * ダイアログ生成
         */
        fun create(targetDate: String, targetYMD: String, undoYoteiFlag: Boolean, notice: String, memo: String): ScheduleDialog {
            val dialog = ScheduleDialog()
            val args = Bundle()
            args.putString("TargetDate", targetDate)
            args.putString("TargetYMD", targetYMD)
            args.putBoolean("UndoYoteiFlag", undoYoteiFlag)
            args.putString("Notice", notice)
            args.putString("Memo", memo)
            dialog.arguments = args
            return dialog
        }

        fun isShow(): Boolean {
            // Returns false when no dialog has been created or onDestroyView has cleared the
            // reference.
            return alertDialog?.isShowing ?:false
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Arguments are null only for an instance not built through create; in that case the view
        // model keeps whatever values it already held.
        arguments?.let { args ->
            val date = args.getString("TargetDate", "")
            viewModel.targetDate = date
            targetYMD = args.getString("TargetYMD", "")
            val isExerciseSchedule = args.getBoolean("UndoYoteiFlag", false)
            viewModel.isExerciseStore().value = isExerciseSchedule
            viewModel.notice = args.getString("Notice", "")
            viewModel.memo = args.getString("Memo", "")
            // The snapshot is taken after the fields are set, so needsCallWebApi returns false
            // until the user changes something.
            viewModel.currentDataUpdate()
        }
        _binding = FragmentScheduleBinding.inflate(requireActivity().layoutInflater)

        binding.viewModel = viewModel

        // 利用予定ボタン
        val tableRowExerciseSchedule = binding.tableRowExerciseSchedule
        val imageViewExerciseSchedule: ImageView = binding.imageViewExerciseSchedule
        val textViewExerciseSchedule = binding.textViewExerciseSchedule

        // Observes with the fragment itself as lifecycle owner and restyles the row, icon and text
        // colour for the on and off states.
        viewModel.isExerciseStore().observe(this) { isOn ->
            if (isOn) {
                tableRowExerciseSchedule.setBackgroundResource(R.drawable.checkbox_on)
                imageViewExerciseSchedule.setImageResource(R.drawable.calendar_schedule_3x_on)
                textViewExerciseSchedule.setTextColor(Color.WHITE)
            } else {
                tableRowExerciseSchedule.setBackgroundResource(R.drawable.checkbox_off)
                imageViewExerciseSchedule.setImageResource(R.drawable.calendar_schedule_3x_off)
                textViewExerciseSchedule.setTextColor(Color.LTGRAY)
            }
        }
        tableRowExerciseSchedule.setOnClickListener {
            // The !! relies on the LiveData having been set, which happens above only when
            // arguments are present.
            val isOn = !viewModel.isExerciseStore().value!!
            viewModel.isExerciseStore().setValue(isOn)
            // The checkbox is kept in step with the stored flag by hand.
            binding.checkBoxExerciseSchedule.isChecked = isOn
        }
        val textViewNoticeValue = binding.textViewNoticeValue
        // Lets a long notice scroll inside its text view.
        textViewNoticeValue.movementMethod = ScrollingMovementMethod.getInstance()

        // 閉じるボタン
        val buttonClose = binding.buttonClose
        buttonClose.setOnClickListener {
            // If nothing differs from the snapshot, the dialog closes without any network call.
            if (!needsCallWebApi()) {
                dismiss()
                return@setOnClickListener
            }
            // The work runs on IO, and each nested Main launch hops back to the UI thread. The
            // first one is not awaited, so disabling the view can overlap the start of the API
            // call.
            coroutineScope.launch(Dispatchers.IO) {
                coroutineScope.launch(Dispatchers.Main) {
                    viewState(false)
                }
                val error = scheduleExercise()
                coroutineScope.launch(Dispatchers.Main) {
                    if (error == null) {
                        // 変更成功
                        parentFragmentManager.setFragmentResult("history", Bundle().apply {
                            putString("result", "ok")
                        })
                        // Refreshing the snapshot after a success means a later close sees no
                        // difference.
                        viewModel.currentDataUpdate()
                    }
                    else {
                        when (error) {
                            CurvesError.MEMBERSHIP_CANCEL -> {
                                (activity as? MainActivity)?.transitionMembershipCancelError()
                            }
                            CurvesError.INVALID_ACCESS_TOKEN -> {
                                (activity as? MainActivity)?.transitionInvalidAccessTokenError()
                            }
                            CurvesError.UPDATE_REQUIRED -> {
                                // アップデートダイアログ
                                showUpdateDialog()
                            }
                            else -> {
                                showErrorDialog(this@ScheduleDialog, error.messageConst, error)
                            }
                        }
                    }
                    // Controls are re-enabled before dismissing. On UPDATE_REQUIRED the dialog
                    // stays open and enabled beneath the update dialog.
                    viewState(true)
                    // アップデートダイアログ表示の場合、閉じない
                    if (error != CurvesError.UPDATE_REQUIRED) {
                        dismiss()
                    }
                }
            }
        }
        // Together with setCanceledOnTouchOutside(false), this makes the close button the only way
        // out.
        setCancelable(false)
        alertDialog = AlertDialog.Builder(requireContext()).setView(binding.root).create()
        alertDialog!!.setCanceledOnTouchOutside(false)
        return alertDialog as AlertDialog
    }


    /**
     * アップデートダイアログ表示
     */
    private fun showUpdateDialog() {
        try {
            // Shown through childFragmentManager, so the update dialog belongs to this dialog,
            // which therefore must stay open.
            val dialog = MemberIdDialog.create(memberNo = "", updateFlag = true)
            dialog.show(childFragmentManager, MemberIdDialog::class.simpleName)
        } catch (e: Exception) {
            Log.e(tagName, "ダイアログ表示", e)
            // A failure to show is logged and swallowed, leaving this dialog as it is.
            return
        }
    }

    /**
     * エラーダイアログ表示
     */
    private fun showErrorDialog(fragment: Fragment, messageConst: MessageConst,er: CurvesError) {
        try {
            // Passes the error's HTTP status and error code along with the message constant; OK
            // only logs.
            CustomDialog.show(
                fragment,
                messageConst,
                httpCode = er.httpStatusCode,
                errorCode = er.errorCode,
                onOkOnly = {
                    Log.i(tagName, "運動予定更新 エラー")
                }
            )
        } catch (e: Exception) {
            Log.e(tagName, "ダイアログ表示", e)
            return
        }
    }

    override fun onStart() {
        super.onStart()

        // プログレスバーを隠す
        binding.progressBar.visibility = View.INVISIBLE
        // The progress bar starts hidden, and bringToFront draws it above its siblings once
        // viewState shows it.
        binding.progressBar.bringToFront()
    }

    override fun onDestroyView() {
        // Clears the shared reference only if it still points at this instance's dialog, so a
        // newer dialog is not forgotten.
        if (alertDialog === dialog) alertDialog = null
        // Cancelling before _binding is nulled stops pending launches from touching a released
        // binding.
        coroutineScope.coroutineContext.cancelChildren()
        super.onDestroyView()
        _binding = null
    }

    /**
     * プログレスバー
     */
    private fun updateProgressBar(enabled: Boolean) {
        // The sense is inverted: enabled views hide the bar, disabled views show it while the call
        // runs.
        if (enabled) {
            binding.progressBar.visibility = View.INVISIBLE
        } else {
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * 画面状態変更
     */
    private fun viewState(enabled: Boolean) {
        binding.checkBoxExerciseSchedule.isEnabled = enabled
        binding.editTextMemo.isEnabled = enabled
        binding.buttonClose.isEnabled = enabled
        updateProgressBar(enabled)
    }

    /**
     * 運動予定更新実行
     */
    private suspend fun scheduleExercise(): CurvesError? {
        var error: CurvesError? = null
        // The value sent is the logical inverse of the stored flag; for example, a stored true
        // sends false.
        val isOn = !viewModel.isExerciseStore().value!!

        val memo = viewModel.memo

        // If the fragment is detached, activity is null, no call is made and null is returned.
        activity?.let {
            val accessToken = SharedPreferenceManager.loadAccessToken(it.applicationContext)
            CurvesManager(it.applicationContext).apply {
                // The callback stores any error, and that value is read when the function returns.
                scheduleExercise(accessToken, targetYMD, memo, isOn) { msg ->
                    error = msg
                }
            }
        }

        return error
    }

    /**
     * API呼び出しを行うかの判定
     */
    private fun needsCallWebApi(): Boolean {
        val current = viewModel.currentData
        // Returns true if any of the flag, notice or memo differs from the snapshot, even though
        // only the flag and memo are sent.
        arrayOf(
            viewModel.isExerciseStore().value != current.isExerciseStore,
            viewModel.notice != current.notice,
            viewModel.memo != current.memo
        ).forEach {
            if (it) {
                return true
            }
        }
        return false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal, including a close with no changes.
        onDismissedListener?.invoke()
    }

    fun setOnDismissedListener(handler: () -> Unit) {
        // Replaces any earlier listener. It lives only in a field, so it is lost if the fragment
        // is recreated.
        onDismissedListener = handler
    }
}
