// Stand-in for the calendar view library (com.kizitonwose.calendarview, 1.x API), which no
// registry serves. Only the members the app calls.
package com.kizitonwose.calendarview.model

/** Which month a cell's date belongs to, seen from the month the cell is drawn in. */
enum class DayOwner {
    PREVIOUS_MONTH,
    THIS_MONTH,
    NEXT_MONTH
}
