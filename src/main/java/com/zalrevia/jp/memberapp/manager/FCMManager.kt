/*
 * Wraps Firebase Cloud Messaging token and topic calls and blocks on each Task with Tasks.await,
 * so these methods must run off the main thread. The current token is kept through
 * SharedPreferenceManager. Whenever a different token arrives, the previous one is saved as the
 * old token before the new one is stored.
 */
package com.zalrevia.jp.memberapp.manager

import android.content.Context
import android.util.Log

import com.google.android.gms.tasks.Tasks
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.ktx.messaging

class FCMManager {
    private val TAG = this.javaClass.simpleName
    fun getToken(ctx: Context):String {
        // Starts empty, so any failure returns an empty string instead of throwing.
        var token = ""
        val task = Firebase.messaging.token
        try {
            token = Tasks.await(task)
            val fcmToken = SharedPreferenceManager.loadFCMToken(ctx)
            // When nothing was saved before, only the current token is written. The old token is
            // stored only when a different one was already saved.
            if (fcmToken.isNullOrBlank()) {
                SharedPreferenceManager.saveFCMToken(ctx, token)
            } else {
                if (token != fcmToken) {
                    SharedPreferenceManager.saveFCMTokenOld(ctx, fcmToken)
                    SharedPreferenceManager.saveFCMToken(ctx, token)
                }
            }
            Log.d(TAG, token)

        } catch (e: Exception) {
            Log.e(TAG, "FCMエラー", e)
        }
        return token
    }

    fun subscribe(topic: String): Boolean {
        try {
            val task = Firebase.messaging.subscribeToTopic(topic)
            Tasks.await(task)
            if (task.isSuccessful) {
                return true
            }
        } catch (e: Exception) {
            Log.e(TAG, "FCMエラー", e)
        }
        // Any failure is logged rather than thrown and reported as false.
        return false
    }

    fun refreshToken(context: Context) {
        val messaging = FirebaseMessaging.getInstance()
        val oldToken = SharedPreferenceManager.loadFCMToken(context).orEmpty()
        // Deleting first makes the next token request issue a new one. Unlike getToken, this
        // method catches nothing, so errors reach the caller.
        Tasks.await(messaging.deleteToken())
        val newToken = Tasks.await(messaging.token)
        SharedPreferenceManager.apply {
            // The previous value is saved even when it is empty or the same as the new token.
            saveFCMTokenOld(context, oldToken)
            saveFCMToken(context, newToken)
        }
        Log.d(TAG, """
            |oldToken: $oldToken
            |newToken: $newToken
        """.trimMargin())
    }
}
