/*
 * Shows a result dialog for a joint point check, with a title icon, title message, curves image
 * and two advice texts, all passed as resource ids. Builder stores each id or flag in a Bundle
 * under a BundleKey name, and build attaches that Bundle as the fragment's arguments.
 * onCreateDialog reads the values back through view binding and applies only those that were set.
 * Tapping the root view or the close button ends the dialog through dismissAction.
 */
package com.zalrevia.jp.memberapp.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater

import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment

import com.zalrevia.jp.memberapp.databinding.DialogJointPointResultBinding

class JointPointResultDialog : DialogFragment() {
    /**
     * Holds the binding from onCreateDialog until dismissAction; reading binding while this is
     * null throws.
     */
    private var _binding: com.zalrevia.jp.memberapp.databinding.DialogJointPointResultBinding? = null
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        val dialogBinding = DialogJointPointResultBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        _binding = dialogBinding

        // Without arguments, none of these views are filled in and the title text keeps its layout
        // sizing.
        arguments?.let {
            // 文字サイズを自動で伸び縮み
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                binding.titleText,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
            )

            // タイトル設定
            val isError = it.getBoolean(BundleKey.IS_ERROR.name, false)
            // Passed to the layout as a binding variable; it is false unless the builder called
            // isError(true).
            binding.isError = isError

            // -1 marks an unset id, and the view then keeps what the layout defines. Every
            // resource id below uses the same sentinel.
            val titleIcon = it.getInt(BundleKey.TITLE_ICON.name, -1)
            if (titleIcon != -1) {
                binding.titleIcon.setImageResource(titleIcon)
            }

            val titleMessage = it.getInt(BundleKey.TITLE_MESSAGE.name, -1)
            if (titleMessage != -1) {
                binding.messageText.setText(titleMessage)
            }

            // アドバイス設定
            val curvesIcon = it.getInt(BundleKey.CURVES_ICON.name, -1)
            if (curvesIcon != -1) {
                binding.curvesImage.setImageResource(curvesIcon)
            }

            val adviceMessage1 = it.getInt(BundleKey.ADVICE_MESSAGE_1.name, -1)
            if (adviceMessage1 != -1) {
                binding.adviceText.setText(adviceMessage1)
            }

            val adviceMessage2 = it.getInt(BundleKey.ADVICE_MESSAGE_2.name, -1)
            if (adviceMessage2 != -1) {
                binding.adviceText2.setText(adviceMessage2)
            }
        }

        // A tap anywhere on the root view closes the dialog, not only a tap on the close button.
        binding.dialogRoot.setOnClickListener { dismissAction() }
        binding.closeButton.setOnClickListener { dismissAction() }

        return Dialog(requireContext()).apply {
            setContentView(binding.root)

            // A transparent window background leaves only the inflated layout visible, without the
            // default dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun dismissAction() {
        // Drops the binding reference before dismissing.
        _binding = null
        dismiss()
    }

    /**
     * Names used as Bundle keys. Builder writes them and onCreateDialog reads them, so both sides
     * change together.
     */
    private enum class BundleKey {
        IS_ERROR,
        TITLE_ICON,
        TITLE_MESSAGE,
        ADVICE_MESSAGE_1,
        ADVICE_MESSAGE_2,
        CURVES_ICON,
    }

    /**
     * Each setter returns the same Builder so calls can be chained, and setting a key twice keeps
     * the last value.
     */
    class Builder {
        private val bundle = Bundle()

        fun isError(isError: Boolean): Builder {
            bundle.putBoolean(BundleKey.IS_ERROR.name, isError)
            return this
        }

        fun setTitleIcon(intRes: Int): Builder {
            bundle.putInt(BundleKey.TITLE_ICON.name, intRes)
            return this
        }

        fun setTitleMessage(message: Int): Builder {
            bundle.putInt(BundleKey.TITLE_MESSAGE.name, message)
            return this
        }

        fun setAdviceMessage1(message: Int): Builder {
            bundle.putInt(BundleKey.ADVICE_MESSAGE_1.name, message)
            return this
        }

        fun setAdviceMessage2(message: Int): Builder {
            bundle.putInt(BundleKey.ADVICE_MESSAGE_2.name, message)
            return this
        }

        fun setCurvesIcon(intRes: Int): Builder {
            bundle.putInt(BundleKey.CURVES_ICON.name, intRes)
            return this
        }

        fun build(): JointPointResultDialog {
            return JointPointResultDialog().apply {
                arguments = bundle
            }
        }
    }
}
