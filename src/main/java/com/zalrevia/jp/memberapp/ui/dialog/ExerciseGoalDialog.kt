/*
 * Shows a dialog that cannot be cancelled, where a member sets an exercise goal and sees four
 * history counts: store and home, each by month and in total. create packs the inputs into
 * fragment arguments. onCreateDialog reads them back, fills the view and returns an AlertDialog
 * that is also kept in the companion object, so isShow can report whether it is on screen. The
 * setup button is enabled only while the typed value is from 1 to 99. Pressing it opens
 * ExerciseGoalAddDialog, and that dialog's onAdd callback posts a "history" fragment result and
 * closes this one.
 */
package com.zalrevia.jp.memberapp.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.zalrevia.jp.memberapp.R

class ExerciseGoalDialog : DialogFragment() {
    /**
     * Filled from the arguments at the start of onCreateDialog; a missing key leaves "" or 0.
     */
    private var targetYM = ""
    private var exerciseGoalValue = 0
    private var exerciseGoalStoreMonthValue = 0
    private var exerciseGoalStoreTotalValue = 0
    private var exerciseGoalHomeMonthValue = 0
    private var exerciseGoalHomeTotalValue = 0

    private var editTextExerciseGoalValue: EditText? = null
    private var buttonSetup: Button? = null
    private var buttonClose: ImageButton? = null
    private var textViewHistoryStoreMonthValue: TextView? = null
    private var textViewHistoryStoreTotalValue: TextView? = null
    private var textViewHistoryHomeMonthValue: TextView? = null
    private var textViewHistoryHomeTotalValue: TextView? = null
    private var onDismissedListener: (() -> Unit)? = null

    companion object {
        /**
         * Each value goes under a string key that onCreateDialog reads back with the same
         * spelling. Because they are arguments, they also come back when the system recreates the
         * fragment.
         */
        fun create(
            targetYM: String,
            exerciseGoalValue: Int,
            exerciseGoalStoreMonthValue: Int,
            exerciseGoalStoreTotalValue: Int,
            exerciseGoalHomeMonthValue: Int,
            exerciseGoalHomeTotalValue: Int
        ): ExerciseGoalDialog {
            val fragment = ExerciseGoalDialog()
            val args = Bundle().apply {
                putString("TargetYM", targetYM)
                putInt("ExerciseGoalValue", exerciseGoalValue)
                putInt("ExerciseGoalStoreMonthValue", exerciseGoalStoreMonthValue)
                putInt("ExerciseGoalStoreTotalValue", exerciseGoalStoreTotalValue)
                putInt("ExerciseGoalHomeMonthValue", exerciseGoalHomeMonthValue)
                putInt("ExerciseGoalHomeTotalValue", exerciseGoalHomeTotalValue)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * Lives in the companion, so it is shared by all instances and points at the most recently
         * created dialog. It stays set until that same instance's onDestroyView clears it.
         */
        var alertDialog: androidx.appcompat.app.AlertDialog? = null
        /**
         * False when no dialog is held, otherwise the held dialog's isShowing.
         */
        val isShow: Boolean
            get() = if (alertDialog == null) {
                false
            } else {
                alertDialog!!.isShowing
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 引数を取得
        arguments?.let {
            targetYM = it.getString("TargetYM", "")
            exerciseGoalValue = it.getInt("ExerciseGoalValue", 0)
            exerciseGoalStoreMonthValue = it.getInt("ExerciseGoalStoreMonthValue", 0)
            exerciseGoalStoreTotalValue = it.getInt("ExerciseGoalStoreTotalValue", 0)
            exerciseGoalHomeMonthValue = it.getInt("ExerciseGoalHomeMonthValue", 0)
            exerciseGoalHomeTotalValue = it.getInt("ExerciseGoalHomeTotalValue", 0)
        }

        // Inflated with a null parent because AlertDialog.Builder.setView attaches the view later.
        val view = requireActivity().layoutInflater.inflate(R.layout.fragment_exercise_goal, null)

        editTextExerciseGoalValue = view.findViewById(R.id.editTextExerciseGoalValue)
        buttonSetup = view.findViewById(R.id.buttonSetup)
        buttonClose = view.findViewById(R.id.buttonClose)
        textViewHistoryStoreMonthValue = view.findViewById(R.id.textViewHistoryStoreMonthValue)
        textViewHistoryStoreTotalValue = view.findViewById(R.id.textViewHistoryStoreTotalValue)
        textViewHistoryHomeMonthValue = view.findViewById(R.id.textViewHistoryHomeMonthValue)
        textViewHistoryHomeTotalValue = view.findViewById(R.id.textViewHistoryHomeTotalValue)

        // 運動目標が既に登録済みなら非活性化（グレーアウト）にする
        if (exerciseGoalValue > 0) {
            editTextExerciseGoalValue?.isEnabled = false
            editTextExerciseGoalValue?.setTextColor(Color.LTGRAY)
            // Set before the text watcher is added below, so this prefill does not run the 1 to 99
            // check that could enable the button.
            editTextExerciseGoalValue?.setText(exerciseGoalValue.toString(), TextView.BufferType.NORMAL)
            buttonSetup?.isEnabled = false
            buttonSetup?.setText(getString(R.string.exercise_goal_registered))
        }
        else if (exerciseGoalValue == 0){
            editTextExerciseGoalValue?.setText("", TextView.BufferType.NORMAL)
            buttonSetup?.isEnabled = false
            buttonSetup?.setText(getString(R.string.exercise_goal_register))
        }

        textViewHistoryStoreMonthValue?.setText(exerciseGoalStoreMonthValue.toString())
        textViewHistoryStoreTotalValue?.setText(exerciseGoalStoreTotalValue.toString())
        textViewHistoryHomeMonthValue?.setText(exerciseGoalHomeMonthValue.toString())
        textViewHistoryHomeTotalValue?.setText(exerciseGoalHomeTotalValue.toString())

        // 運動目標の入力監視
        editTextExerciseGoalValue?.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Enables the button only for values from 1 to 99. For example, "5" enables it,
                // while "0" or "100" disable it, and empty or blank text disables it too.
                if (!editTextExerciseGoalValue?.text.toString().isBlank()) {
                    buttonSetup?.let {
                        it.isEnabled = 1 <= editTextExerciseGoalValue?.text.toString().toInt() && editTextExerciseGoalValue?.text.toString().toInt() < 100
                    }
                }
                else {
                    buttonSetup?.isEnabled = false
                }
            }

            // Applies the same 1 to 99 check once the edit is complete.
            override fun afterTextChanged(p0: Editable?) {
                if (!editTextExerciseGoalValue?.text.toString().isBlank()) {
                    buttonSetup?.let {
                        it.isEnabled = 1 <= editTextExerciseGoalValue?.text.toString().toInt() && editTextExerciseGoalValue?.text.toString().toInt() < 100
                    }
                }
                else {
                    buttonSetup?.isEnabled = false
                }
            }
        })

        // "登録"ボタンが押されたら
        buttonSetup?.setOnClickListener {
            // Opens the add dialog as a child of this fragment, passing the month and the typed
            // goal. When its onAdd runs, the parent fragment manager receives result "ok" under
            // the "history" key and this dialog closes.
            ExerciseGoalAddDialog.create(targetYM, editTextExerciseGoalValue?.text.toString().toInt(), onAdd = {
                val bundle = Bundle()
                bundle.putString("result", "ok")
                parentFragmentManager.setFragmentResult("history", bundle)
                dismiss()
            }).show(childFragmentManager, ExerciseGoalAddDialog::class.simpleName)
        }

        // "閉じる"ボタンが押されたら
        buttonClose?.setOnClickListener {
            // Back press and outside touches are turned off below, so this button and the onAdd
            // path are the ways to close the dialog.
            dismiss()
        }

        // アラートダイアログを生成
        alertDialog = AlertDialog.Builder(requireContext())
            .setView(view)
            .create()

        // Full width and content height, centred on screen.
        alertDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        alertDialog?.window?.setGravity(Gravity.CENTER)

        alertDialog?.setCanceledOnTouchOutside(false)

        setCancelable(false)

        return alertDialog!!
    }

    override fun onDestroyView() {
        // Clears the shared reference only while it still points at this instance's dialog, so a
        // newer dialog from another instance keeps its entry.
        if (alertDialog === dialog) {
            alertDialog = null
        }
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the fragment's own dismissal handling, on every dismissal that reaches
        // onDismiss.
        onDismissedListener?.invoke()
    }

    /**
     * The handler is held only in this field, not in the arguments, so it has to be set on each
     * new instance.
     */
    fun setOnDismissedListener(handler: (() -> Unit)) {
        onDismissedListener = handler
    }
}
