/*
 * Reports whether push notifications can be shown. Below Android O only the app-wide notification
 * switch counts. From O onward, the default channel, whose id comes from a string resource, must
 * also not be set to IMPORTANCE_NONE.
 */
package com.zalrevia.jp.memberapp.util

import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationManagerCompat

import com.zalrevia.jp.memberapp.R

/**
 * Notification
 */
class CurvesNotification {

    companion object {

        /**
         * プッシュ通知受信の ID
         */
        const val ID_PUSH_MESSAGE: Int = 10

        private const val TAG = "CurvesNotification"

        /**
         * プッシュ通知受信の設定が有効か無効か
         */
        fun isNotificationSettingEnable(context: Context): Boolean {
            val notificationManagerCompat = NotificationManagerCompat.from(context)
            var isEnable = notificationManagerCompat.areNotificationsEnabled()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // プッシュ通知のチャンネルが無効にされていたら NG
                val channel =
                    notificationManagerCompat.getNotificationChannel(context.getString(R.string.default_notification_channel_id))
                // A null channel does not block. Only an off app switch or a channel at
                // IMPORTANCE_NONE turns the result false.
                if ((channel != null && channel.importance == NotificationManager.IMPORTANCE_NONE) || !isEnable) {
                    isEnable = false
                }
            }
            return isEnable
        }
    }

}
