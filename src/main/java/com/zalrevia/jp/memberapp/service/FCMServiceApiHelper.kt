/*
 * Wraps the NotificationChannel constructor (API 26+) and Activity.display (API 30+) for callers.
 * prepare does nothing.
 */
package com.zalrevia.jp.memberapp.service

import android.app.NotificationChannel
import android.view.Display
import androidx.fragment.app.FragmentActivity

object FCMServiceApiHelper {
    fun prepare() {
    }

    fun createChannel(
        channelId: String,
        humanReadableTitle: CharSequence,
        importance: Int
    ): NotificationChannel {
        return NotificationChannel(channelId, humanReadableTitle, importance)
    }

    fun getDisplay(activity: FragmentActivity): Display? {
        return activity.display
    }
}
