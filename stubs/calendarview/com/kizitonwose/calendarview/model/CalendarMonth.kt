// Stand-in for the calendar view library (com.kizitonwose.calendarview, 1.x API), which no
// registry serves. Only the members the app calls.
package com.kizitonwose.calendarview.model

import java.time.YearMonth

/** The month handed to CalendarView.monthScrollListener. */
data class CalendarMonth(val yearMonth: YearMonth) {
    val year: Int get() = yearMonth.year
    val month: Int get() = yearMonth.monthValue
}
