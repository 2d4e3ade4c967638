// Stand-in for the calendar view library (com.kizitonwose.calendarview, 1.x API), which no
// registry serves. Only the members the app calls.
package com.kizitonwose.calendarview.utils

/** Width and height of a day cell in pixels. */
data class Size(val width: Int, val height: Int)
