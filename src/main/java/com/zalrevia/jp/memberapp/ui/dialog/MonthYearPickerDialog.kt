/*
 * Lets the user pick a year and month in an AlertDialog of two number pickers and reports the
 * choice through a DatePickerDialog.OnDateSetListener. The caller sets the listener and the
 * dismissal handler after construction; a system-recreated instance has neither and closes itself
 * in onCreate. The companion's alertDialog holds the showing dialog for isShow and is cleared in
 * onDestroyView.
 */
package com.zalrevia.jp.memberapp.ui.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.zalrevia.jp.memberapp.databinding.DialogMonthYearPickerBinding

import java.time.YearMonth
import java.util.Calendar
import java.util.Date

/**
 * firstYM and lastYM bound only the year picker; the month picker always offers all twelve months.
 * Their defaults give the constructor without arguments that the system uses to recreate it.
 */
class MonthYearPickerDialog(val date: Date = Date(), private val firstYM: YearMonth = YearMonth.now(),  private val lastYM: YearMonth = YearMonth.now()) : DialogFragment() {
    companion object {
        var alertDialog: AlertDialog? = null
        fun isShow():Boolean {
            return (alertDialog?.isShowing ?: false)
        }
    }
    private  var listener: DatePickerDialog.OnDateSetListener? = null
    private lateinit var binding: DialogMonthYearPickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system, the dialog has neither its range nor its listeners, so it closes.
        if (savedInstanceState != null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogMonthYearPickerBinding.inflate(requireActivity().layoutInflater)

        val calendar = Calendar.getInstance().apply { time = date }

        binding.pickerMonth.apply {
            // Indices 0 to 11 match Calendar.MONTH, so the initial value comes straight from the
            // date and the labels map index 0 to 1月.
            minValue = 0
            maxValue = 11
            value =  calendar.get(Calendar.MONTH)
            displayedValues = arrayOf("1月","2月","3月","4月","5月","6月","7月","8月",
                "9月","10月","11月","12月")
        }

        binding.pickerYear.apply {
            val year = calendar.get(Calendar.YEAR)
            minValue = firstYM.year
            maxValue = lastYM.year
            value = year

            // displayedValues needs one label per value in the range set above, so it is built
            // after min and max; for 2022 to 2024 that gives 2022年, 2023年 and 2024年.
            val list: MutableList<String?> = ArrayList()
            for (v in minValue..maxValue) {
                val strV = "${v}年"
                list.add(strV)
            }
            displayedValues = list.toTypedArray<String?>()
        }

        binding.buttonClose.setOnClickListener {
            dismiss()
        }

        binding.buttonOK.setOnClickListener {
            // The month is passed zero-based as in DatePickerDialog, the day is fixed at 1, and
            // listeners receive null for the view.
            listener?.onDateSet(
                null,
                binding.pickerYear.value,
                binding.pickerMonth.value,
                1
            )
            dismiss()
        }

        alertDialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()

        return  alertDialog!!
    }

    override fun onDestroyView() {
        // Cleared only if it still refers to this fragment's dialog, so a newer picker's reference
        // survives.
        if (alertDialog === dialog) alertDialog = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after both OK and close, since each ends in dismiss.
        onDismissedListener?.invoke()
    }

    private var onDismissedListener: (()->Unit)? = null
    fun setOnDismissedListener(handler: (()->Unit)) {
        onDismissedListener = handler
    }

    fun setListener(listener: DatePickerDialog.OnDateSetListener?) {
        this.listener = listener
    }
}
