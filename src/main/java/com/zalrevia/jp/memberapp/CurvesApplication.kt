/*
 * Registers the application as an observer of the whole process lifecycle, logs each process
 * callback, and turns process start and stop into FOREGROUND and BACKGROUND posts on the shared
 * event bus. On creation it also stores today's date as the V3 updated date if none is saved yet.
 */
package com.zalrevia.jp.memberapp

import android.app.Application
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.zalrevia.jp.memberapp.util.toYMDString
import java.time.LocalDate

/**
 * Custom Application Class
 */
class CurvesApplication : Application(), DefaultLifecycleObserver {

    override fun onCreate() {
        // This calls the Application onCreate, which takes no arguments, as opposed to the
        // observer's onCreate(owner) below.
        super<Application>.onCreate()
        // ProcessLifecycleOwner sends ON_START when the first activity starts and ON_STOP shortly
        // after the last one stops, so the callbacks below follow the whole app rather than one
        // screen.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // A blank value means no date has been stored yet; once a date is saved it is never
        // replaced here, so later launches keep the first date.
        if (SharedPreferenceManager.loadUpdatedDateInV3(this@CurvesApplication).isBlank()) {
            val date: LocalDate = LocalDate.now()
            SharedPreferenceManager.saveUpdatedDateInV3(
                this@CurvesApplication,
                date.toYMDString()
            )
        }
    }

    /**
     * This is the process-lifecycle onCreate, which is dispatched once per process; it only logs.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
        Log.d(TAG, "=== APPLICATION_ON_CREATE")
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Log.d(TAG, "=== APPLICATION_ON_START")
        // Observers of appStateLiveData see FOREGROUND each time the app comes back into view, not
        // only on the first launch.
        ApplicationEventBus.sharedInstance().postAppState(AppState.FOREGROUND)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Log.d(TAG, "=== APPLICATION_ON_RESUME")
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        Log.d(TAG, "=== APPLICATION_ON_PAUSE")
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Log.d(TAG, "=== APPLICATION_ON_STOP")
        // BACKGROUND is posted after the last activity has stopped, so moving between the app's
        // own screens does not post it.
        ApplicationEventBus.sharedInstance().postAppState(AppState.BACKGROUND)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Log.d(TAG, "=== APPLICATION_ON_DESTROY")
    }

    companion object {
        private const val TAG = "CurvesApplication"
    }
}
