/*
 * Reports whether the soft keyboard is open by watching layout changes of an activity's content
 * view. Constructing it registers the instance on the owner's lifecycle. observe then installs one
 * global layout listener that compares the content view's height with the visible window frame. It
 * calls the observer only when the state changes while the owner is at least STARTED. Calling
 * observe again replaces the earlier listener, and onDestroy removes the listener, drops the
 * observer and unregisters from the lifecycle.
 */
package com.zalrevia.jp.memberapp.ui.postresults

import android.app.Activity
import android.graphics.Rect
import android.util.Log
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * ソフトキーボードが表示されているかを監視するクラス
 * @param lifecycleOwner ライフサイクルを取得するため
 * */
class SoftKeyboardDisplayState(private val lifecycleOwner: LifecycleOwner): DefaultLifecycleObserver {
    private var observer: SoftKeyboardDisplayStateObserver? = null
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var listenedView: WeakReference<ViewGroup>? = null


    private val logTag = "KeyboardObserver"

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun observe(activity: Activity, observer: SoftKeyboardDisplayStateObserver) {
        val viewGroup = WeakReference(activity).get()?.findViewById<ViewGroup>(android.R.id.content) ?: return
        this.observer = observer
        // Keeps at most one listener installed across repeated observe calls.
        removeGlobalLayoutListener()

        var preDisplayHeight = 0
        // Starts as null, so the first layout pass seen while started always reports, whether the
        // keyboard is open or closed.
        var preOpened: Boolean? = null
        var displayHeight = 0
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            viewGroup.getWindowVisibleDisplayFrame(r)

            // A visible frame ending above the view's bottom means something covers it. With
            // height 2000 and frame bottom 1200 this is true; with bottom 2000 it is false.
            val isOpened = viewGroup.height > r.bottom

            displayHeight = abs(preDisplayHeight - r.bottom)
            preDisplayHeight = r.bottom

            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && preOpened != isOpened) {
                observer.onChangedVisibility(isOpened)
                // Updated only when reported, so a change made while stopped is reported on the
                // first layout after the owner is started again.
                preOpened = isOpened
            }
        }
        globalLayoutListener = listener
        listenedView = WeakReference(viewGroup)
        viewGroup.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    private fun removeGlobalLayoutListener() {
        val listener = globalLayoutListener ?: return
        listenedView?.get()?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        globalLayoutListener = null
        listenedView = null
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        Log.d(logTag, "SoftKeyboardStateObserver: onCreate")
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Log.d(logTag, "SoftKeyboardStateObserver: onStart")

    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Log.d(logTag, "SoftKeyboardStateObserver: onResume")
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        Log.d(logTag, "SoftKeyboardStateObserver: onPause")
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Log.d(logTag, "SoftKeyboardStateObserver: onStop")

    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        removeGlobalLayoutListener()
        observer = null
        lifecycleOwner.lifecycle.removeObserver(this)
        Log.d(logTag, "SoftKeyboardStateObserver: onDestroy")
    }
}
