// Stand-in for the calendar view library (com.kizitonwose.calendarview, 1.x API), which no
// registry serves. Only the members the app calls.
package com.kizitonwose.calendarview.ui

import android.view.View

/** Holds one day cell's view; apps subclass it to keep the cell's child views. */
open class ViewContainer(val view: View)
