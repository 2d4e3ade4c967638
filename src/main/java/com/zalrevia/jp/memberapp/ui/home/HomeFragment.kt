/*
 * Inflates the home layout and, on each resume, sets the activity's shared chrome: portrait lock,
 * the home title, the menu bar, the Curves button, and the bottom navigation with the home tab
 * disabled. onDestroyView enables every tab again, so the next screen starts with all tabs usable.
 */
package com.zalrevia.jp.memberapp.ui.home

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.iterator
import androidx.fragment.app.Fragment

import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.databinding.FragmentHomeBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * ホーム画面（カレンダー）
 * The calendar itself is the CalendarFragment that the layout's calendarFragment container holds;
 * this screen only sets the shared activity chrome around it.
 */
class HomeFragment : Fragment() {
    private var _binding: FragmentHomeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        activity?.run {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            findViewById<LinearLayout>(R.id.main_title)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.title)?.setText(R.string.title_home)
            // The menu bar (menu, how to use, member card, protein) and Curves-chan belong to this
            // screen alone.
            findViewById<LinearLayout>(R.id.menuBar)?.visibility = View.VISIBLE
            findViewById<FloatingActionButton>(R.id.floating_curves)?.visibility = View.VISIBLE

            findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.run {
                // A null tint list keeps the icons' own colors instead of tinting them.
                itemIconTintList = null
                // 表示中の画面のタブは選択不可にする
                for (menuItem in menu) {
                    // For example the home tab gets isEnabled false, and each other tab true.
                    menuItem.isEnabled = menuItem.itemId != R.id.nav_home
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The tab reset below uses only the activity's views, so it does not need the binding.
        _binding = null

        activity?.run {
            findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.let {
                for (menuItem in it.menu) {
                    menuItem.isEnabled = true
                }
            }
        }
    }
}
