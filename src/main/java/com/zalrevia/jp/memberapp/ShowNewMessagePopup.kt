/*
 * Decides whether to show a new-message popup. It returns early while the drawer is open or any
 * listed dialog is showing. It then limits how often the popup appears, using the display time
 * kept in SharedPreferenceManager. When the popup is allowed, it records the current time, shows
 * the message, and finally marks the popup as displayed.
 */
package com.zalrevia.jp.memberapp

import androidx.core.view.GravityCompat
import com.zalrevia.jp.memberapp.entity.MessageInfo
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.zalrevia.jp.memberapp.ui.dialog.CalendarEditDialog
import com.zalrevia.jp.memberapp.ui.dialog.CustomDialog
import com.zalrevia.jp.memberapp.ui.dialog.ExerciseGoalDialog
import com.zalrevia.jp.memberapp.ui.dialog.HistoryDialog
import com.zalrevia.jp.memberapp.ui.dialog.HowToUseDialog
import com.zalrevia.jp.memberapp.ui.dialog.MemberIdDialog
import com.zalrevia.jp.memberapp.ui.dialog.MonthYearPickerDialog
import com.zalrevia.jp.memberapp.ui.dialog.ScheduleDialog
import com.zalrevia.jp.memberapp.ui.message.NewMessageDialog
import com.zalrevia.jp.memberapp.util.toISOLocalDateTimeString
import com.zalrevia.jp.memberapp.util.toLocalDateTime

import java.time.LocalDateTime

suspend fun MainActivity.showNewMessagePopup(message: MessageInfo) {
    // An open start-side drawer suppresses the popup entirely, and nothing is saved.
    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
        return
    }
    if (ScheduleDialog.isShow() ||
        HistoryDialog.isShow ||
        ExerciseGoalDialog.isShow ||
        HowToUseDialog.isShow() ||
        MemberIdDialog.isShow() ||
        CalendarEditDialog.isShow() ||
        MonthYearPickerDialog.isShow() ||
        CustomDialog.isShow() ||
        NewMessageDialog.isShow()
    ) {
        return
    }
    var showMessage = false
    val now = LocalDateTime.now()
    val displayedPopupTime =
        SharedPreferenceManager.loadMessagePopupDisplayedTime(applicationContext)
    // Show the popup only when the last display is more than a day away from now
    if (displayedPopupTime.isNotBlank()) {
        // Example: with a time saved at 10:00, a check at 09:00 the next day is neither after next
        // nor before yesterday, so nothing shows. A clock that has moved back more than a day also
        // shows the popup.
        val next = displayedPopupTime.toLocalDateTime().plusDays(1)
        val yesterday = displayedPopupTime.toLocalDateTime().minusDays(1)
        if (now.isAfter(next) || now.isBefore(yesterday)) {
            showMessage = true
        }
    } else {
        // A blank saved time means no display has been recorded, so the popup shows.
        showMessage = true
    }
    if (showMessage) {
        // The time is saved before showing, so the one-day window starts even if showNewMessage
        // throws.
        SharedPreferenceManager.saveMessagePopupDisplayedTime(
            applicationContext,
            now.toISOLocalDateTimeString()
        )
        showNewMessage(
            message.messageId,
            message.sendDateTime,
            message.title,
            message.body,
            message.richText
        )
        // This flag is set only after showNewMessage returns.
        SharedPreferenceManager.saveIsMessagePopupDisplayed(applicationContext, true)
    }
}
