/*
 * Shows a joint pain check screen whose layout is data-bound to a JointPointViewModel. The saved
 * pain level is loaded when the view is created and saved again on every pause, both using the
 * application context. Each resume locks the activity to portrait, shows the host activity's title
 * bar and back button, and hides its bottom menus. Destroying the view hides the back button and
 * shows the bottom navigation again. The result button opens a dialog built by the view model.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.databinding.FragmentJointPointBinding
import com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton

class JointPointFragment : Fragment(R.layout.fragment_joint_point) {
    /**
     * NewInstanceFactory creates the view model directly instead of fetching it from a
     * ViewModelStore, so it lives exactly as long as this fragment object.
     */
    private val viewModel by lazy {
        ViewModelProvider.NewInstanceFactory().create(JointPointViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pain level is loaded only while the fragment is attached to an activity; if the
        // activity is null, nothing is loaded.
        activity?.applicationContext?.let {
            viewModel.loadPainLevel(it)
        }
        val binding = FragmentJointPointBinding.bind(view)
        binding.viewModel = viewModel
        // Giving the binding the view's lifecycle owner lets observable values in the layout
        // refresh the views while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        // ふきだしのテキストの自動リサイズを設定
        TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.beforeBalloonText, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.afterBalloonText, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)

        binding.resultButton.setOnClickListener {
            // The child fragment manager ties the dialog to this fragment, under the tag
            // "resultDialog".
            viewModel.createDialog().show(childFragmentManager, "resultDialog")
        }
    }

    override fun onResume() {
        super.onResume()

        activity?.run {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            findViewById<LinearLayout>(R.id.main_title)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.title)?.setText(R.string.title_joint_point_check)

            // The back button lives in the host activity, so the fragment sets its click listener
            // here and clears it in onDestroyView.
            findViewById<TextView>(R.id.buck_button)?.let {
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    // The button navigates forward to the healthy habits destination instead of
                    // popping the back stack.
                    findNavController().navigate(R.id.nav_healthy_habits)
                }
            }

            // 下部のメニューバーを非表示とする
            findViewById<LinearLayout>(R.id.menuBar).visibility = View.GONE
            findViewById<FloatingActionButton>(R.id.floating_curves).visibility = View.GONE
            findViewById<BottomNavigationView>(R.id.bottom_navigation_view).run{
                this.visibility = View.GONE
                // A null tint list shows the menu icons in their own colors.
                itemIconTintList = null
            }
        }

    }

    override fun onPause() {
        super.onPause()

        activity?.run {
            // Saving on every pause keeps the entered pain level when the user leaves the screen
            // or the app.
            viewModel.savePainLevel(applicationContext)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        activity?.run {
            // 戻るボタンを非表示
            val buckButton = findViewById<TextView>(R.id.buck_button)
            buckButton?.visibility = View.INVISIBLE
            // Clearing the listener stops the host's button from holding a lambda that refers to
            // this fragment after its view is gone.
            buckButton.setOnClickListener(null)

            // 下部のメニューバー表示
            findViewById<BottomNavigationView>(R.id.bottom_navigation_view).visibility = View.VISIBLE
        }
    }
}
