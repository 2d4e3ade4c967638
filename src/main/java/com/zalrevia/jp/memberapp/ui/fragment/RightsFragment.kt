/*
 * Shows the bundled OSS license HTML from the app assets in a WebView, with the header row
 * visible. Pressing the close button finishes the host activity. The binding is held only between
 * onCreateView and onDestroyView.
 */
package com.zalrevia.jp.memberapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.databinding.FragmentRightsBinding

/**
 * 権利表記フラグメント
 */
class RightsFragment : Fragment() {

    private var _binding: FragmentRightsBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRightsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 画面設定
        view.findViewById<WebView>(R.id.wevViewLicense).loadUrl("file:///android_asset/OSSLicense.html")
        // The header row is made visible in code here, whatever its layout default is.
        binding.tableRowHeader.visibility = View.VISIBLE

        // 閉じるボタン押下
        binding.buttonClose.setOnClickListener {
            // This finishes the whole host activity, not only this fragment; nothing happens when
            // the fragment is detached.
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy, since the fragment instance
        // can outlive its view.
        _binding = null
    }
}
