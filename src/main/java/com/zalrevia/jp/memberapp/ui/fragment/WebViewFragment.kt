/*
 * Shows the page whose URL arrives in the arguments under KEY_URL in a WebView with JavaScript on.
 * A progress bar follows each page load, and the close button pops back to the previous
 * destination.
 */
package com.zalrevia.jp.memberapp.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalrevia.jp.memberapp.databinding.FragmentWebViewBinding

/**
 * Webサイト表示フラグメント (引数 KEY_URL のページを表示する)
 */
class WebViewFragment : Fragment() {

    companion object {
        /**
         * Callers put the URL string under this key in the fragment's arguments bundle.
         */
        const val KEY_URL = "Url"
    }

    private var _binding: FragmentWebViewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tableRowHeader.visibility = View.VISIBLE
        binding.wevViewWebSite.settings.javaScriptEnabled = true
        // Pages and their links open in this view; the progress bar shows while a page loads.
        binding.wevViewWebSite.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // A page event can arrive after onDestroyView, when binding would throw, so the
                // nullable _binding is used.
                _binding?.progressBar?.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                _binding?.progressBar?.visibility = View.INVISIBLE
            }
        }
        // With no URL argument nothing is loaded and the view stays blank.
        arguments?.getString(KEY_URL)?.let { binding.wevViewWebSite.loadUrl(it) }

        // 閉じるボタン押下
        binding.buttonClose.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView client callbacks check for this null before touching the progress bar.
        _binding = null
    }
}
