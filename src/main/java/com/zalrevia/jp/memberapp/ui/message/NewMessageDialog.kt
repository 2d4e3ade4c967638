/*
 * Shows a new message as a dialog built from string arguments, and lets the user close it or open
 * the full message screen. create packs the message fields into the fragment arguments.
 * onCreateDialog turns them into a MessageListData, stores it in the activity-scoped
 * MessageViewModel and binds it to the layout. The AlertDialog it creates is also kept in the
 * companion, so isShow and dismiss work without a fragment reference.
 */
package com.zalrevia.jp.memberapp.ui.message

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.databinding.DialogNewMessageBinding
import com.zalrevia.jp.memberapp.entity.MessageInfo
import com.zalrevia.jp.memberapp.ui.dialog.CurvesChanDialog
import java.time.DateTimeException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class NewMessageDialog : DialogFragment() {
    private val tagName: String = this.javaClass.simpleName

    private var _binding: DialogNewMessageBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the selected message set here is the same one other fragments of
     * that activity get from this view model.
     */
    private val viewModel: MessageViewModel by viewModels(ownerProducer = { requireActivity() })

    companion object {
        // Holds the most recently created dialog while it exists, so other screens can check or close it without a
        // reference to this fragment.
        var alertDialog: AlertDialog? = null

        fun create(
            messageId: String,
            sendDate: String,
            title: String,
            body: String,
            richText: String
        ): NewMessageDialog {
            val newMessageDialog = NewMessageDialog()
            val args = Bundle()
            args.putString("MessageId", messageId)
            args.putString("SendDate", sendDate)
            args.putString("Title", title)
            args.putString("Body", body)
            args.putString("RichText", richText)
            newMessageDialog.arguments = args
            return newMessageDialog
        }

        fun isShow(): Boolean {
            // True only when a dialog is held and is currently showing; a dismissed but not yet
            // destroyed dialog gives false.
            return alertDialog != null && alertDialog?.isShowing ?: false
        }

        fun dismiss() {
            alertDialog?.dismiss()
        }
    }

    override fun onDestroyView() {
        // A newer instance may already have replaced the shared reference, so it is cleared only
        // while it still points at this fragment's dialog.
        if (alertDialog === dialog) {
            alertDialog = null
        }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Replaces the window background so only the inflated layout is drawn.
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var messageId = ""
        // Without arguments, the view model keeps whatever was selected before and messageId stays
        // empty.
        arguments?.let {
            // SendDate is expected as twelve digits of year, month, day, hour and minute. It is
            // shown as year, month and day without leading zeros.
            val input = DateTimeFormatter.ofPattern("yyyyMMddHHmm")
            val output = DateTimeFormatter.ofPattern("yyyy年M月d日")
            val date = try {
                val d = LocalDateTime.parse(it.getString("SendDate", ""), input)
                d.format(output)
            }
            catch (e:DateTimeException) {
                Log.i(tagName, "日付変換エラー")
                ""
            }

            val messageListData = MessageListData()
            messageId = it.getString("MessageId", "")
            messageListData.sendDate = date
            messageListData.messageInfo =
                MessageInfo(
                    "",
                    it.getString("MessageId", ""),
                    it.getString("SendDate", ""),
                    false,
                    it.getString("Title", ""),
                    it.getString("Body", ""),
                    it.getString("RichText", "")
                )
            viewModel.selected = messageListData
        }

        _binding = DialogNewMessageBinding.inflate(requireActivity().layoutInflater)
        binding.messageData = viewModel.selected

        binding.buttonClose.setOnClickListener {
            dismiss()
        }

        // Closes any CurvesChanDialog that is showing and then this dialog, then navigates to the
        // message screen with the id and an isPush flag.
        binding.textViewReadMore.setOnClickListener {
            //カーブスちゃんダイアログが表示されていたら消す
            if (CurvesChanDialog.isShow()) {
                CurvesChanDialog.alertDialog?.dismiss()
            }
            dismiss()
            val navController = findNavController()
            val args = Bundle()
            args.putBoolean("isPush", true)
            args.putString("messageId", messageId)
            navController.navigate(R.id.nav_message, args)
        }

        alertDialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
        alertDialog!!.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT)
        alertDialog!!.window?.setGravity(Gravity.CENTER)
        // Taps outside do not close the dialog; the close button and the read-more link call
        // dismiss().
        alertDialog!!.setCanceledOnTouchOutside(false)
        return alertDialog!!
    }
}
