/*
 * Holds one calendar day cell's view and its calendarDayText view, looked up once when the
 * container is created.
 */
package com.zalrevia.jp.memberapp.ui.fragment

import android.view.View
import android.widget.TextView
import com.zalrevia.jp.memberapp.R
import com.kizitonwose.calendarview.ui.ViewContainer

/**
 * カレンダーの日付セル (calendar_day_layout / calendar_edit_layout)
 */
class DayViewContainer(view: View) : ViewContainer(view) {
    val textView: TextView = view.findViewById(R.id.calendarDayText)
}
