package com.zalrevia.jp.memberapp.ui.healthyhabits

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.zalrevia.jp.memberapp.MainActivity
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.databinding.FragmentHealthyHabitsBinding
import com.zalrevia.jp.memberapp.ui.dialog.CalendarEditDialog
import com.zalrevia.jp.memberapp.ui.dialog.CustomDialog
import com.zalrevia.jp.memberapp.ui.dialog.ExerciseGoalDialog
import com.zalrevia.jp.memberapp.ui.dialog.HistoryDialog
import com.zalrevia.jp.memberapp.ui.dialog.HowToUseDialog
import com.zalrevia.jp.memberapp.ui.dialog.MemberIdDialog
import com.zalrevia.jp.memberapp.ui.dialog.MonthYearPickerDialog
import com.zalrevia.jp.memberapp.ui.dialog.ScheduleDialog
import com.zalrevia.jp.memberapp.viewmodel.MainViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton

class HealthyHabitsFragment : Fragment() {
    private var _binding: FragmentHealthyHabitsBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentHealthyHabitsBinding.inflate(inflater, container, false)
        val root = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonEveryonesAchievements.setOnClickListener {
            findNavController().navigate(R.id.nav_action_post_results_main)
        }

        binding.buttonMeasurementRecord.setOnClickListener {
            val activity: ViewModelStoreOwner = requireActivity()
            val model = ViewModelProvider(activity)[MainViewModel::class.java]
            findNavController().navigate(R.id.nav_action_measurement_record_check)
        }

        binding.buttonProteinScoreCheck.setOnClickListener {
            findNavController().navigate(R.id.nav_action_protein_score_check)
        }

        binding.buttonJointPointCheck.setOnClickListener{
            findNavController().navigate(R.id.nav_action_joint_point_check)
        }

        binding.buttonSyoukaiTicket.setOnClickListener {
            // Custom Tabs Intentを作成
            val intent = CustomTabsIntent.Builder().build()

            // Custom Tabsで開くURLを設定
            intent.intent.data = Uri.parse("https://invite.example/invite?rid=app&rid2=push&rid3=202401")

            // Only MainActivity can launch the Custom Tab; if the host is another activity or the
            // fragment is detached, the tap does nothing.
            activity.let {
                if(it is MainActivity) {
                    it.activityResultLaunch(intent.intent)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Re-enables every bottom navigation item, undoing onResume's disabling of this screen's
        // tab so it can be selected again from other screens.
        activity?.run {
            findViewById<BottomNavigationView>(R.id.bottom_navigation_view).menu.forEach { menuItem ->
                menuItem.isEnabled = true
            }
        }
    }


    override fun onResume() {
        super.onResume()

        activity?.run {
            // Runs on every resume because other screens change the shared title, menu bar,
            // floating button and navigation.
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            findViewById<LinearLayout>(R.id.main_title)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.title)?.setText(R.string.title_healthy_habits)
            findViewById<LinearLayout>(R.id.menuBar)?.visibility = View.GONE
            findViewById<FloatingActionButton>(R.id.floating_curves).visibility = View.GONE

            findViewById<BottomNavigationView>(R.id.bottom_navigation_view).run{
                // A null tint list draws the icons in their own colours instead of tinting them.
                itemIconTintList = null
                // Only the current tab is disabled, so tapping it while this screen is shown does
                // nothing.
                this.menu.forEach { menuItem ->
                    menuItem.isEnabled = if (menuItem.itemId == R.id.nav_healthy_habits){
                        false
                    } else {
                        true
                    }
                }

                // Unread messages are shown only when none of these dialogs is open, so they never
                // appear on top of another dialog.
                if (!HowToUseDialog.isShow()
                    && !MemberIdDialog.isShow()
                    && !HistoryDialog.isShow
                    && !ScheduleDialog.isShow()
                    && !ExerciseGoalDialog.isShow
                    && !CalendarEditDialog.isShow()
                    && !MonthYearPickerDialog.isShow()
                    && !CustomDialog.isShow()
                ) {
                    showNewMessageFromDB()
                }

            }
        }
    }

    // 未読のお知らせを取得して表示する
    private fun showNewMessageFromDB() {
        activity?.let {
            // Returns without showing anything when the host is not MainActivity or the fragment
            // is detached.
            it as? MainActivity ?: return
        }?.showNewMessageFromDB()
    }
}
