/*
 * Observes the activity-shared view-model's calendarKeisoku map and draws it as an HTML table in
 * the WebView, while asking the view-model to load the data. The progress bar shows until the
 * load's callback, which sends each error to a MainActivity error screen or a dialog. onResume
 * sets the activity's shared chrome: portrait lock, title and back button, with the menu bar,
 * Curves button and bottom navigation hidden. onDestroyView hides the back button again and shows
 * the bottom navigation.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.MainActivity
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.databinding.FragmentMeasurementRecordBinding
import com.zalrevia.jp.memberapp.entity.CurvesCalendarKeisoku
import com.zalrevia.jp.memberapp.ui.dialog.CustomDialog
import com.zalrevia.jp.memberapp.ui.dialog.MemberIdDialog
import com.zalrevia.jp.memberapp.viewmodel.MainViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * 計測記録確認画面: fetches the measurement records and shows them month by month as a table in
 * webViewHealth.
 */
class MeasurementRecordFragment : Fragment() {
    private var _binding: FragmentMeasurementRecordBinding? = null
    /**
     * activityViewModels shares one MainViewModel with the activity and its other fragments, so
     * calendarKeisoku may already hold a value, which LiveData delivers as soon as the observer
     * starts.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMeasurementRecordBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed,
        // and a re-created view registers a fresh one without duplicates.
        mainViewModel.calendarKeisoku.observe(viewLifecycleOwner) { showRecords(it) }

        _binding?.progressBar?.visibility = View.VISIBLE
        // The result may arrive on a background thread (membership cancel), so it is handled on
        // the main thread, and only while the view still exists.
        mainViewModel.getCalendarKeisokuDataForDb(requireContext().applicationContext) { error ->
            activity?.runOnUiThread {
                // The view may be gone by the time the callback runs; returning here keeps dialogs
                // and transitions off a destroyed screen.
                if (_binding == null) return@runOnUiThread
                _binding?.progressBar?.visibility = View.GONE
                when (error) {
                    // A null error needs nothing more here; the table is drawn only by the
                    // calendarKeisoku observer.
                    null -> {}
                    CurvesError.MEMBERSHIP_CANCEL ->
                        (activity as? MainActivity)?.transitionMembershipCancelError()
                    CurvesError.INVALID_ACCESS_TOKEN ->
                        (activity as? MainActivity)?.transitionInvalidAccessTokenError()
                    // The dialog goes on the child fragment manager, so it belongs to this screen.
                    CurvesError.UPDATE_REQUIRED ->
                        MemberIdDialog.create("", true)
                            .show(childFragmentManager, MemberIdDialog::class.simpleName)
                    else ->
                        CustomDialog.show(this, error.messageConst, null, error.httpStatusCode, error.errorCode)
                }
            }
        }
    }

    /**
     * One row per month, oldest first, with the columns in the order of CurvesCalendarKeisoku.
     */
    private fun showRecords(records: Map<String, CurvesCalendarKeisoku>) {
        // Nine labels; each data row below lists nine fields in the same order, so adding a column
        // means changing both lists.
        val header = listOf("年月", "ウエスト", "お腹", "ヒップ", "計測値", "体重", "体脂肪", "骨格筋", "身体年齢")
        // Rows are sorted by the ym text and the map keys are ignored, so the order is
        // chronological only when every ym has the same fixed-width form.
        val rows = listOf(header) + records.values.sortedBy { it.ym }.map {
            listOf(it.ym, it.kmk02Uesuto, it.kmk03Onaka, it.kmk04Hippu, it.kmk05Kenmawari,
                it.kmk07Taiju, it.kmk08Taishibou, it.kmk09Kokkakukin, it.kmk10KaradaNenrei)
        }
        // Each cell is HTML-escaped, so a value such as "<5" shows as text instead of breaking the
        // table markup.
        val html = rows.joinToString("", "<table border=\"1\">", "</table>") { row ->
            row.joinToString("", "<tr>", "</tr>") { "<td>${TextUtils.htmlEncode(it)}</td>" }
        }
        // Loading the string as data replaces any earlier page, so each new map redraws the whole
        // table.
        _binding?.webViewHealth?.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    override fun onResume() {
        super.onResume()

        activity?.run {
            // The activity's shared title bar, back button and navigation views are set on every
            // resume, so the screen is right again when returning from another destination.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            findViewById<LinearLayout>(R.id.main_title)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.title)?.setText(R.string.title_measurement_record_check)
            findViewById<TextView>(R.id.buck_button)?.let {
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    // The back button runs the action to the healthy-habits destination instead of
                    // popping the back stack.
                    findNavController().navigate(R.id.action_nav_measurement_record_check_to_nav_healthy_habits)
                }
            }
            findViewById<LinearLayout>(R.id.menuBar)?.visibility = View.GONE
            findViewById<FloatingActionButton>(R.id.floating_curves)?.visibility = View.GONE
            findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

        activity?.run {
            // The listener captures this fragment's nav controller, so it is cleared together with
            // hiding the button.
            findViewById<TextView>(R.id.buck_button)?.let {
                it.visibility = View.INVISIBLE
                it.setOnClickListener(null)
            }
            // Only the bottom navigation is shown again; the menu bar and Curves button stay
            // hidden until some screen's onResume shows them.
            findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.visibility = View.VISIBLE
        }
    }
}
