/*
 * Logs each app state under the activity's tag; only a foreground state also calls
 * mightTransitionToTop on the activity, and a null state does nothing.
 */
package com.zalrevia.jp.memberapp

import android.util.Log

internal class AppStateObserver(private val activity: MainActivity) : (AppState?) -> Unit
{
    override fun invoke(state: AppState?)
    {
        when (state)
        {
            AppState.FOREGROUND ->
            {
                Log.d(activity.tagName, "===== ACTIVITY_OBSERVE_FOREGROUND")
                activity.mightTransitionToTop()
            }
            AppState.BACKGROUND ->
            {
                Log.d(activity.tagName, "===== ACTIVITY_OBSERVE_BACKGROUND")
            }
            AppState.NONE ->
            {
                Log.d(activity.tagName, "===== ACTIVITY_OBSERVE_NONE")
            }
            // Null is listed so every possible value is handled.
            null -> {}
        }
    }
}
