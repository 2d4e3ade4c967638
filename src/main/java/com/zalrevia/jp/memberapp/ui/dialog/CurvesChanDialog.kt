/*
 * Shows a dialog with an illustration and a message, both passed in the arguments bundle built by
 * create. onCreateDialog reads the bundle, inflates the layout, makes a tap on the view or the
 * close button dismiss it, and stores the built AlertDialog in the companion. onStart then makes
 * the window background transparent, and onDestroyView clears the shared reference only if it
 * still points at this fragment's dialog. isShow reads that shared reference, so it reports on the
 * most recently created dialog only.
 */
package com.zalrevia.jp.memberapp.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.util.CurvesChanMessage

class CurvesChanDialog : DialogFragment() {

    /**
     * Filled from the bundle in onCreateDialog; the defaults stay when the bundle or a key is
     * missing.
     */
    private var messageId = 0
    private var messageText = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        arguments?.let {
            messageId = it.getInt("MessageId", 0)
            messageText = it.getString("Text", "")
        }

        val inflater = requireActivity().layoutInflater
        // Inflated without a parent because the AlertDialog hosts it through setView.
        val dialogView = inflater.inflate(R.layout.fragment_curves_chan, null)
        // A tap anywhere on the dialog view closes it, the same as the close button.
        dialogView.setOnClickListener {
            dismiss()
        }

        dialogView.findViewById<View>(R.id.buttonClose).setOnClickListener {
            dismiss()
        }

        // メッセージテキストを設定
        dialogView.findViewById<android.widget.TextView>(R.id.textMessage).text = messageText

        // カーブーのイメージを設定
        dialogView.findViewById<android.widget.ImageView>(R.id.imageCurvesChan).setImageResource(messageId)

        // Kept in the companion so isShow can be asked without a fragment reference. It holds the
        // most recently created dialog until that dialog's fragment view is destroyed.
        alertDialog = AlertDialog.Builder(requireContext()).setView(dialogView).create()

        // The dialog was just created above, so the !! holds; size and gravity are set on its
        // window before it is shown.
        val window = alertDialog!!.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)

        return alertDialog!!
    }

    override fun onStart() {
        super.onStart()

        // By onStart the dialog returned from onCreateDialog exists, which the !! relies on.
        val dialog = getDialog()!!
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onDestroyView() {
        // Identity check so that a newer dialog already stored by another instance is not cleared
        // by this older one.
        if (alertDialog === dialog) alertDialog = null
        super.onDestroyView()
    }

    companion object {
        var alertDialog: AlertDialog? = null

        /**
         * The keys must match those read in onCreateDialog: illustId becomes the image resource
         * and messageText the message.
         */
        fun create(msg: CurvesChanMessage): CurvesChanDialog {
            return CurvesChanDialog().apply {
                arguments = Bundle().apply {
                    putInt("MessageId", msg.illustId)
                    putString("Text", msg.messageText)
                }
            }
        }

        fun isShow(): Boolean {
            // False when no dialog has been created yet or the last one has been destroyed.
            if (alertDialog == null) return false
            return alertDialog!!.isShowing
        }
    }
}
