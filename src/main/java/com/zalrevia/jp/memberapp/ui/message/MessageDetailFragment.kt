/*
 * Shows one selected message: its HTML body is rendered in a WebView, the message is marked read
 * on a background coroutine, and the hosting activity's shared title, back button and bottom tabs
 * are changed while the screen is visible. onResume shows the title and back button and disables
 * the message tab. onDestroyView hides the back button and re-enables every tab. The progress bar
 * and the controls are locked only while the read update runs.
 */
package com.zalrevia.jp.memberapp.ui.message

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.databinding.FragmentMessageDetailBinding
import com.zalrevia.jp.memberapp.entity.MessageInfo
import com.zalrevia.jp.memberapp.manager.CurvesManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class MessageDetailFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentMessageDetailBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so selected and isPush are shared with other fragments of the same
     * activity.
     */
    private val viewModel: MessageViewModel by viewModels({ requireActivity() })
    /**
     * Work launched here is cancelled in onDestroyView, because it ends by touching the binding.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMessageDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.messageData = viewModel.selected

        val web: WebView = binding.root.findViewById(R.id.webViewMessageContent)
        web.settings.apply {
            javaScriptEnabled = true
        }

        val richText = viewModel.selected?.messageInfo?.richText
        if (richText != null) {
            // Base64 keeps characters such as '#' or '%' in the HTML from being read as URL syntax
            // by loadData.
            val strB64 = Base64.encodeToString(richText.toByteArray(), Base64.DEFAULT)
            web.loadData(strB64, "text/html", "base64")
        }

        // Passing false shows the progress bar and disables the back button and tabs until the
        // read update finishes.
        showLoading(false)
        coroutineScope.launch(Dispatchers.IO) {
            viewModel.selected?.messageInfo?.let { updateIsRead(it) }
            // If the view was destroyed meanwhile, this throws CancellationException and skips the
            // UI update, which would otherwise hit a null binding.
            ensureActive()
            coroutineScope.async(Dispatchers.Main) {
                showLoading(true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        coroutineScope.coroutineContext.cancelChildren()
        _binding = null

        // Undoes onResume: hides the back button, drops its listener, resets the icon tints and
        // re-enables every tab.
        val act = this.activity
        act?.let {
            it.findViewById<TextView>(R.id.buck_button)?.apply {
                visibility = View.INVISIBLE
                setOnClickListener(null)
            }
            val navBottomView: BottomNavigationView = it.findViewById(R.id.bottom_navigation_view)
            navBottomView.itemIconTintList = null
            for (menuItem in navBottomView.menu) {
                menuItem.isEnabled = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val act = this.activity
        act?.let {
            it.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT

            it.findViewById<LinearLayout>(R.id.main_title)?.apply {
                visibility = View.VISIBLE
            }

            it.findViewById<TextView>(R.id.title)?.apply {
                setText(R.string.title_message_detail)
            }

            // 戻るボタン
            it.findViewById<TextView>(R.id.buck_button)?.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    val navController: NavController = findNavController()
                    val args = Bundle()
                    args.putBoolean("isPush", viewModel.isPush)
                    // Returns to the list carrying the current push flag, then clears it so that a
                    // later visit starts with false.
                    navController.navigate(R.id.nav_message, args)
                    viewModel.isPush = false
                }
            }

            //下部メニューバー非表示
            it.findViewById<LinearLayout>(R.id.menuBar)?.apply {
                visibility = View.GONE
            }
            //カーブス予約ボタン非表示
            it.findViewById<FloatingActionButton>(R.id.floating_curves).visibility = View.GONE

            // メニューのアクティブ化/非アクティブ化
            val navBottomView: BottomNavigationView = it.findViewById(R.id.bottom_navigation_view)
            for (menuItem in navBottomView.menu) {
                // Every tab except the message tab stays enabled.
                menuItem.isEnabled = menuItem.itemId != R.id.nav_message
            }
        }
    }

    // お知らせ既読処理
    private fun updateIsRead(messageInfo: MessageInfo) {
        this.activity?.let {
            // If the fragment is already detached, activity is null and the message is not marked
            // read.
            CurvesManager(it.applicationContext).updateIsRead(messageInfo)
        }
    }

    /**
     * true hides the progress bar and enables the back button and every tab but the message tab;
     * false shows the bar and disables them all.
     */
    private fun showLoading(isLoaded: Boolean) {
        val act = this.activity
        act?.let {
            try {
                // 戻るボタン
                it.findViewById<TextView>(R.id.buck_button)?.apply { isEnabled = isLoaded }
                // メニューのアクティブ化/非アクティブ化
                it.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.let {
                    for (menu in it.menu) {
                        menu.isEnabled = if (menu.itemId == R.id.nav_message) false else isLoaded
                    }
                }
            } catch (ex: Exception) {
                // Errors here are logged, not rethrown, so the progress bar below is still
                // updated.
                Log.e(this.tag, "エラー", ex)
            }
        }

        binding.progressBar.let {
            it.visibility = if (isLoaded) View.INVISIBLE else View.VISIBLE
        }
    }
}
