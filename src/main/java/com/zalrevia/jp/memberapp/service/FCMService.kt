/*
 * Receives push messages by overriding handleIntent, not through onMessageReceived, which is left
 * empty. An intent with a non-empty google.message_id goes to sendNotification. That method
 * reformats the send time, stores the message through updateMessage and builds an intent to
 * MainActivity carrying the message fields. It downloads an optional image, then posts a single
 * notification on the default channel. onNewToken keeps the current token and the one it replaced
 * in shared preferences.
 */
package com.zalrevia.jp.memberapp.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.zalrevia.jp.memberapp.MainActivity
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.entity.CurvesDatabase
import com.zalrevia.jp.memberapp.entity.MessageInfo
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.zalrevia.jp.memberapp.util.CurvesNotification
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class FCMService : FirebaseMessagingService() {
    val coroutineScope = CoroutineScope(Dispatchers.IO)

    // Messages carrying a message id are shown here directly; everything else goes to the default handling
    override fun handleIntent(intent: Intent?) {
        val messageId = intent?.getStringExtra("google.message_id")
        if (!messageId.isNullOrEmpty()) {
            Log.d(TAG, "MessageId: ${intent?.getStringExtra("pushMessageId")}")
            Log.d(TAG, "Title: ${intent?.getStringExtra("gcm.notification.title")}")
            Log.d(TAG, "Body: ${intent?.getStringExtra("gcm.notification.body")}")
            Log.d(TAG, "SendDateTime: ${intent?.getStringExtra("send_date_time")}")
            // The default handling is skipped on this branch, so the intent is never dispatched to
            // onMessageReceived.
            sendNotification(intent)
        } else {
            Log.d(TAG, "intent ${intent?.action}")
            super.handleIntent(intent)
        }
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token")

        // If you want to send messages to this application instance or
        // manage this apps subscriptions on the server side, send the
        // FCM registration token to your app server.
        try {
            // The first token is only saved. A different token moves the stored one into the old
            // slot before the new one is saved, and the same token writes nothing. Any exception
            // from the preference calls ends the method without reaching sendRegistrationToServer.
            val old = SharedPreferenceManager.loadFCMToken(applicationContext)

            if (old.isNullOrBlank()) {
                SharedPreferenceManager.saveFCMToken(applicationContext, token)
            } else if (token != old) {
                // 変更前のトークンをListに追加する
                SharedPreferenceManager.saveFCMTokenOld(applicationContext, old)
                SharedPreferenceManager.saveFCMToken(applicationContext, token)
            }
            sendRegistrationToServer(token)
        } catch (e: Exception) {
        }
    }

    /**
     * Only logs. The token is not sent anywhere.
     */
    private fun sendRegistrationToServer(token: String) {
        Log.d(TAG, "sendRegistrationTokenToServer()")
    }

    private fun sendNotification(intent: Intent?) {
        val messageId: String? = intent?.getStringExtra("pushMessageId")
        val title: String? = intent?.getStringExtra("gcm.notification.title")
        val body: String? = intent?.getStringExtra("gcm.notification.body")
        val image: String? = intent?.getStringExtra("gcm.notification.image")
        val richText: String? = intent?.getStringExtra("richText")
        val sendDateTime: String? = intent?.getStringExtra("send_date_time")

        // A value in yyyy-MM-dd HH:mm:ss form becomes yyyyMMddHHmm, with the seconds dropped.
        val messageDateTime =
            if (sendDateTime == null) null else parseSendDateTime(sendDateTime)

        // Storage happens before the notification is built. A missing pushMessageId skips storage
        // but still posts the notification.
        updateMessage(messageId, messageDateTime, title = title, body = body, richText = richText)

        // Shadows the incoming intent. Null fields become empty strings, so MainActivity always
        // gets a string for each extra.
        val intent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("SHOW_NEW_MESSAGE", true)
            putExtra("NEW_MESSAGE_ID", messageId ?: "")
            putExtra("NEW_MESSAGE_SEND_DATE", messageDateTime ?: "")
            putExtra("NEW_MESSAGE_TITLE", title ?: "")
            putExtra("NEW_MESSAGE_BODY", body ?: "")
            putExtra("NEW_MESSAGE_RICH_TEXT", richText ?: "")
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so tapping an older
        // notification opens with the latest message's extras. On S and later a mutability flag is
        // required.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                this,
                0,
                intent,
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_MUTABLE
                    else -> PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.cvchan_white_xxhdpi)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        // The download runs on the thread that called handleIntent. With no catch, a bad URL or
        // network error propagates after the disconnect, and no notification is posted. If
        // decoding fails the bitmap stays null.
        if (null != image) {
            var notifyPictureBitmap: Bitmap? = null
            var conn: HttpURLConnection? = null
            try {
                val myUrl = URL(image.toString())
                conn = myUrl.openConnection() as HttpURLConnection
                conn.doInput = true
                conn.connect()
                val inputStream = conn.inputStream
                notifyPictureBitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                conn?.disconnect()
            }
            notificationBuilder
                .setLargeIcon(notifyPictureBitmap)
                .setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(notifyPictureBitmap)
                        .bigLargeIcon(null)
                        .setSummaryText(body)
                )
        }

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Notifications on O and later need a registered channel, so the channel is registered
        // before every notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            FCMServiceApiHelper.prepare()
            val channel =
                FCMServiceApiHelper.createChannel(
                    channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT,
                )
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id makes each new notification replace the previous one instead of
        // stacking.
        notificationManager.notify(CurvesNotification.ID_PUSH_MESSAGE, notificationBuilder.build())
    }

    /**
     * SimpleDateFormat.parse throws ParseException on text that does not match the pattern, and
     * that exception leaves sendNotification uncaught. Both formats use the device time zone, so
     * the clock time is unchanged.
     */
    private fun parseSendDateTime(sendDateTime: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN)
        val formatToApp = SimpleDateFormat("yyyyMMddHHmm", Locale.JAPAN)
        val date: Date? = format.parse(sendDateTime)
        return if (date == null) "" else formatToApp.format(date)
    }

    private fun updateMessage(
        messageId: String?,
        sendDateTime: String?,
        isRead: Boolean = false,
        title: String?,
        body: String?,
        richText: String?
    ) {
        // A message without an id is never stored.
        if (messageId == null) return

        val db = CurvesDatabase.getInstance(applicationContext)
        // memberNo tags the row with the user name saved in preferences.
        val messageList = arrayOf(
            MessageInfo(
                memberNo = SharedPreferenceManager.loadUserName(applicationContext),
                messageId = messageId,
                sendDateTime = sendDateTime ?: "",
                isRead = isRead,
                title = title ?: "",
                body = body ?: "",
                richText = richText ?: "",
            )
        )
        db.messageInfoDao().insertAll(*messageList)
        Log.d(TAG, "update messageList from FCM")
    }

    // Incoming messages are handled in handleIntent
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
    }

    companion object {
        private const val TAG = "FCMService";
    }
}
