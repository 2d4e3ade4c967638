/*
 * Displays a web page whose URL is read from shared preferences, in a WebView with JavaScript and
 * DOM storage turned on. While the page is shown, it also adjusts the host activity's chrome.
 * onResume locks portrait orientation, shows the title bar with the store label, hides the menu
 * bar and the floating button, and disables this screen's own bottom-navigation tab. onDestroyView
 * enables every tab again so that the change does not outlive the view.
 */
package com.zalrevia.jp.memberapp.ui.congestionsituation

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * 混雑状況画面
 * Shows the store map page whose URL the login and the user fetch stored (STATS_MAP_URL).
 */
class CongestionSituationFragment : Fragment() {

    private lateinit var congestionSituationViewModel: CongestionSituationViewModel

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        congestionSituationViewModel =
            ViewModelProvider(this)[CongestionSituationViewModel::class.java]
        val root = inflater.inflate(R.layout.fragment_congestion_situation, container, false)

        val webView = root.findViewById<WebView>(R.id.wevViewCongestionSituation)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Links stay inside this WebView instead of opening a browser.
        webView.webViewClient = WebViewClient()
        // When no URL is stored, or the stored one is blank, nothing is loaded and the WebView
        // stays empty.
        val url = SharedPreferenceManager.loadStatsMapUrl(requireContext())
        if (!url.isNullOrBlank()) {
            webView.loadUrl(url)
        }
        return root
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so the chrome is applied again when the user comes back from
        // another screen. If the fragment has no activity, nothing happens.
        activity?.run {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            findViewById<LinearLayout>(R.id.main_title)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.title)?.setText(R.string.menu_store)
            findViewById<LinearLayout>(R.id.menuBar)?.visibility = View.GONE
            findViewById<FloatingActionButton>(R.id.floating_curves)?.visibility = View.GONE

            findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.run {
                // A null tint list makes the tab icons draw in their own colors instead of a tint.
                itemIconTintList = null
                // 表示中の画面のタブは選択不可にする
                for (menuItem in menu) {
                    menuItem.isEnabled = menuItem.itemId != R.id.nav_congestion_situation
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Enables every menu item without checking which ones were disabled, or by whom.
        activity?.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.let {
            for (menuItem in it.menu) {
                menuItem.isEnabled = true
            }
        }
    }
}
