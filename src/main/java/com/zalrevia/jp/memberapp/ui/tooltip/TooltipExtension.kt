/*
 * Converts between dp and pixels using the screen density, reads a view's position as a Point, and
 * runs a callback once a view has been measured. With density 2, 5f.toPx gives 10 and 10f.toDp
 * gives 5.
 */
package com.zalrevia.jp.memberapp.ui.tooltip

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewTreeObserver

fun Float.toDp(context: Context): Float {
    return this / context.resources.displayMetrics.density
}


fun Float.toPx(context: Context): Float {
    return this * context.resources.displayMetrics.density
}

fun View.getLocationPointInWindow(): Point {
    val location = IntArray(2)
    getLocationInWindow(location)

    return Point(location[0], location[1])
}

fun View.getLocationPointOnScreen(): Point {
    val location = IntArray(2)
    getLocationOnScreen(location)

    return Point(location[0], location[1])
}


/**
 * The block runs at most once. The listener stays registered until a layout pass leaves both
 * measured sizes above zero, and only then removes itself and calls the block.
 */
fun View.afterLayoutMeasured(block: (View) -> Unit) {
    this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                block.invoke(this@afterLayoutMeasured)
            }
        }
    })
}
