/*
 * Toggles today's protein record when the shared flag is set and saves it through the view model.
 * It then asks the calendar fragment nested in the nav host to refresh that day. Exceptions are
 * only logged, and the finally block re-enables the protein menu and hides loading.
 */
package com.zalrevia.jp.memberapp

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.zalrevia.jp.memberapp.entity.CurvesCalendarDay
import com.zalrevia.jp.memberapp.ui.fragment.CalendarFragment
import kotlin.jvm.internal.Ref

suspend fun MainActivity.reportUpdateView(
    updateView: Ref.BooleanRef,
    dayData: CurvesCalendarDay?,
    today: String
) {
    try {
        // A false flag skips saving and refreshing but still reaches the finally block.
        if (updateView.element) {
            // Toggle the protein state of the day, or create a new day with protein taken
            val day = dayData?.let {
                if (it.isProtein) {
                    it.isProtein = false
                    it.cups = 0
                } else {
                    it.isProtein = true
                    it.cups = 1
                }
                it
            } ?: CurvesCalendarDay(today, isProtein = true, cups = 1)
            viewModel.setCalendarDay(today, day, false)
            val fragment: Fragment? =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
            // get(0) needs at least one child fragment; an empty list throws, and the catch block
            // logs it.
            val mainFragment = fragment?.childFragmentManager?.fragments?.get(0)
            val calendarFragment = mainFragment?.childFragmentManager?.findFragmentById(R.id.calendarFragment)
            if (calendarFragment is CalendarFragment) {
                calendarFragment.onDayChanged(today)
            } else {
                Log.i(tagName, "Nothing to update")
            }
        } else {
            Log.i(tagName, "Nothing to update")
        }
    } catch (e: Exception) {
        Log.e(tagName, "report update view", e)
    } finally {
        // Runs on every path, so the menu becomes usable again even after an error.
        findViewById<View>(R.id.menuProtein).isEnabled = true
        showLoading(false)
    }
}
