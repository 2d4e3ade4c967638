/*
 * Ignores clicks or touches that arrive within delayMs of the last accepted one. Each call keeps
 * its own timestamp in the listener closure, and the timestamp updates only on accepted events.
 */
package com.zalrevia.jp.memberapp.util

import android.view.View

fun View.setOnSingleClickListener(delayMs: Long = 500, listener: View.OnClickListener) {
    var lastClickTime = 0L

    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < delayMs) return@setOnClickListener
        lastClickTime = now

        listener.onClick(this)
    }
}

fun View.setOnSingleTouchListener(delayMs: Long = 500L, listener: View.OnTouchListener) {
    var lastTouchTime = 0L

    this.setOnTouchListener { view, motionEvent ->
        val now = System.currentTimeMillis()
        // A suppressed touch returns false, so the event is reported as not consumed.
        if (now - lastTouchTime < delayMs) return@setOnTouchListener false
        lastTouchTime = now

        listener.onTouch(view, motionEvent)
    }
}
