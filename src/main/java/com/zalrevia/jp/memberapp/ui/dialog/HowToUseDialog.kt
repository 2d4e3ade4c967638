/*
 * Builds a full-screen, non-cancelable dialog around a WebView that loads the how-to page, with a
 * progress bar shown from page start to page finish. When the page asks for full-screen video, a
 * WebChromeClient swaps the WebView for a container, and it swaps back when the video ends. The
 * companion keeps the latest dialog in gDialog so that isShow() can report whether it is open.
 * onDestroyView clears gDialog, and onDismiss runs the listener set through
 * setOnDismissedListener.
 */
package com.zalrevia.jp.memberapp.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.DialogFragment

import com.zalrevia.jp.memberapp.URL_HOW_TO
import com.zalrevia.jp.memberapp.databinding.FragmentHowToUseBinding

/**
 * 使い方ダイアログ
 * Shows the how-to-use page full screen; a video on the page plays full screen in
 * customViewContainer.
 */
class HowToUseDialog : DialogFragment() {

    companion object {
        /**
         * Holds the most recently built dialog so isShow() can be queried without a fragment
         * instance.
         */
        var gDialog: Dialog? = null

        fun create(): HowToUseDialog {
            return HowToUseDialog()
        }

        /**
         * Returns false when no dialog has been built, or when the last one was cleared in
         * onDestroyView.
         */
        fun isShow(): Boolean {
            return (gDialog?.isShowing ?: false)
        }
    }

    private var _binding: FragmentHowToUseBinding? = null
    /**
     * Valid only between onCreateDialog and onDestroyView. Reading it outside that span throws.
     */
    private val binding get() = _binding!!
    private var onDismissedListener: (() -> Unit)? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = FragmentHowToUseBinding.inflate(requireActivity().layoutInflater)

        val webView = binding.wevViewHowToUse
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // The page callbacks go through _binding with ?. so that an event arriving after
        // onDestroyView has nulled the binding does nothing.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                _binding?.progressBar?.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                _binding?.progressBar?.visibility = View.GONE
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            private var customView: View? = null
            private var customViewCallback: CustomViewCallback? = null

            // 動画の全画面表示
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                // Only one full-screen view can be shown at a time. A second request is refused by
                // reporting it hidden at once through its own callback.
                if (customView != null) {
                    callback?.onCustomViewHidden()
                    return
                }
                customView = view
                customViewCallback = callback
                binding.customViewContainer.addView(view)
                binding.customViewContainer.visibility = View.VISIBLE
                webView.visibility = View.GONE
            }

            override fun onHideCustomView() {
                binding.customViewContainer.removeView(customView)
                binding.customViewContainer.visibility = View.GONE
                webView.visibility = View.VISIBLE
                // Telling the WebView that the custom view is hidden lets the page leave full
                // screen. Clearing both fields lets the next request through.
                customViewCallback?.onCustomViewHidden()
                customView = null
                customViewCallback = null
            }
        }
        webView.loadUrl(URL_HOW_TO)

        binding.buttonClose.setOnClickListener {
            dismiss()
        }

        val dialog = Dialog(requireActivity())
        // Stored before the dialog is shown, so isShow() checks this dialog from now on.
        gDialog = dialog
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The close button is the only way out.
        dialog.setCanceledOnTouchOutside(false)
        // Setting the fragment's own flag also makes the back key ignored, which
        // setCanceledOnTouchOutside alone does not cover.
        isCancelable = false
        return dialog
    }

    override fun onDestroyView() {
        // Cleared only if it still refers to this fragment's dialog, so an older fragment going
        // away does not wipe a newer dialog's reference.
        if (gDialog === dialog) {
            gDialog = null
        }
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the framework's dismiss handling. The listener is held only in a field, so a
        // fragment recreated by the system has no listener until one is set again.
        onDismissedListener?.invoke()
    }

    fun setOnDismissedListener(handler: () -> Unit) {
        onDismissedListener = handler
    }
}
