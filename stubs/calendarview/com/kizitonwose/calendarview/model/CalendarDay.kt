// Stand-in for the calendar view library (com.kizitonwose.calendarview, 1.x API), which no
// registry serves. Only the members the app calls.
package com.kizitonwose.calendarview.model

import java.time.LocalDate

/** One day cell: its date and whether it is a day of the month shown or of a neighbouring one. */
data class CalendarDay(val date: LocalDate, val owner: DayOwner)
