/*
 * Drives the member app under Robolectric through login, the messages tab, a message's detail, the
 * new-message popup and a Firebase push, with AppHost running the activities and WebApiStub
 * answering each web API call and recording it in server.received. Every test logs in first,
 * because MainActivity fetches the messages then and raises the popup. Helpers read the popup's
 * texts, the laid-out list rows and the nav badge back out of the views. A push goes in as the
 * broadcast the Firebase library receives. The test then finds the service start the library asks
 * for and runs FCMService itself. Read state is checked in the app's database.
 */
package com.zalrevia.jp.memberapp.ui.message

import android.app.Instrumentation
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.zalrevia.jp.memberapp.AppHost
import com.zalrevia.jp.memberapp.AppState
import com.zalrevia.jp.memberapp.ApplicationEventBus
import com.zalrevia.jp.memberapp.MainActivity
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.entity.CurvesDatabase
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.zalrevia.jp.memberapp.service.FCMService
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.webapi.WebApiStub
import stub.webapi.list

/**
 * The messages tab, a message's detail, the new-message popup and a push, run from the
 * start flow and MainActivity against the web API stand-in; and the rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    private val server = WebApiStub()
    private val host = AppHost()
    /**
     * A getter, so each use reads the application AppHost holds once begin has run, not one fixed
     * when the test object is built.
     */
    private val app get() = host.app
    /**
     * Today as yyyyMMdd, the form the fetch sends and the prefix of the stub's send_date_time;
     * todayInList is the same day as the list's date column prints it, e.g. 26/12/10.
     */
    private val today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
    private val todayInList = LocalDate.now().format(DateTimeFormatter.ofPattern("yy/MM/dd"))

    @Before
    fun setUp() {
        host.begin(server)
    }

    @After
    fun tearDown() = host.end(server)

    /** A first launch through the terms and login screens; MainActivity then fetches the messages. */
    private fun logIn() {
        host.logInThroughStart()
        // settleUntil reports whether its condition came true. Waiting for the popup also proves
        // that the login's first message fetch has finished.
        assertTrue(host.settleUntil { NewMessageDialog.isShow() })
    }

    private fun popupClick(id: Int) {
        // The popup lives statically on NewMessageDialog, so this works whichever screen shows.
        // The settle gives the looper a second for the navigation or state change the click
        // starts.
        NewMessageDialog.alertDialog!!.findViewById<View>(id)!!.performClick()
        host.settle(1000)
    }

    private fun popupTexts() = listOf(R.id.textViewMessageTitle, R.id.textViewMessageContent)
        .map { NewMessageDialog.alertDialog!!.findViewById<TextView>(it)!!.text.toString() }

    private fun badge() = host.view<BottomNavigationView>(R.id.bottom_navigation_view).getBadge(R.id.nav_message)

    private fun list(): ListView? = host.current?.findViewById(R.id.listView)

    /**
     * Only rows the ListView has laid out as children are read, so positions are on-screen ones.
     * Each row gives its date text, its title and the drawable resource its icon was built from.
     * In these tests that is oshirase_midoku before a message is read and oshirase_kidoku after.
     */
    private fun rows() = list()!!.let { l ->
        (0 until l.childCount).map { l.getChildAt(it) }.map {
            Triple(it.findViewById<TextView>(R.id.textViewSendDate).text.toString(),
                it.findViewById<TextView>(R.id.textViewMessageTitle).text.toString(),
                shadowOf(it.findViewById<ImageView>(R.id.imageViewItem).drawable).createdFromResId)
        }
    }

    private fun openRow(position: Int) {
        // Passing the child view, position and id runs the list's item listener as a tap would.
        list()!!.performItemClick(list()!!.getChildAt(position), position, position.toLong())
        assertTrue(host.settleUntil { host.destination() == "nav_message_detail" })
        // The extra half second lets the detail screen load its message after the destination
        // changes.
        host.settle(500)
    }

    private fun back() {
        host.click(R.id.buck_button)
        // Also waits for rows, since the list fills again only after the screen returns.
        assertTrue(host.settleUntil { host.destination() == "nav_message" && (list()?.childCount ?: 0) > 0 })
    }

    /**
     * Pulls the list down as a finger does, past the refresh distance, and lets the fetch run. The
     * spinner calls back when its animation ends, which advances as the view is drawn.
     */
    private fun pullToRefresh() {
        val layout = host.view<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        val now = SystemClock.uptimeMillis()
        // The finger goes from y 10 to 800 with all events at one timestamp, so the drag is far
        // past the refresh distance when ACTION_UP lands.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 400f,
            MotionEvent.ACTION_MOVE to 800f, MotionEvent.ACTION_UP to 800f).forEach { (action, y) ->
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100f, y, 0))
        }
        // A bitmap the size of the layout gives draw a real target.
        val canvas = Canvas(Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888))
        // mAttachInfo.mDrawingTime is the clock the view's animations read while drawing. Setting
        // it to now before each draw moves the spinner's animation forward until it ends and calls
        // the refresh listener.
        val attachInfo = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(layout)
        val drawingTime = attachInfo.javaClass.getDeclaredField("mDrawingTime").apply { isAccessible = true }
        // Counting earlier fetches first makes the wait end only on a new message/list request.
        val fetches = server.received.count { it.first == "message/list" }
        assertTrue(host.settleUntil {
            drawingTime.setLong(attachInfo, SystemClock.uptimeMillis())
            layout.draw(canvas)
            server.received.count { it.first == "message/list" } > fetches
        })
        // After the request is seen, the response still has to reach the list.
        host.settle(1000)
    }

    private fun isRead(messageId: String): Boolean {
        var read = false
        // The query runs on its own thread and join waits for it, so the flag is set before it is
        // returned. It reads the row for member 10000001.
        thread { read = CurvesDatabase.getInstance(app).messageInfoDao().get("10000001", messageId).isRead }.join()
        return read
    }

    /** The club sends a message today: the server keeps it, and Google's service pushes it. */
    private fun clubSends(messageId: String, title: String, body: String) {
        // message/list answers from this list, so the message comes back on the next fetch; its
        // time is today plus 1000.
        server.data.list("messages").add(mutableMapOf("messageId" to messageId, "send_date_time" to today + "1000",
            "title" to title, "body" to body, "richText" to "<p>$body</p>", "del_flg" to false))
        // As Google Play services delivers a push: a broadcast to the library's receiver.
        app.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
            .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtra("from", "1").putExtra("google.message_id", "0:$messageId")
            .putExtra("pushMessageId", messageId).putExtra("gcm.notification.title", title)
            .putExtra("gcm.notification.body", body).putExtra("richText", "<p>$body</p>")
            .putExtra("send_date_time", "${LocalDate.now()} 10:00:00"))
        // The broadcast only makes the library ask for its service, and the test runs that
        // service.
        runMessagingService()
    }

    /** The OS starts the service that the library asked for: the manifest's MESSAGING_EVENT one. */
    private fun runMessagingService() {
        var started: Intent? = null
        assertTrue(host.settleUntil {
            // nextStartedService removes each start it returns, and the sequence ends at null.
            // Keeping the first MESSAGING_EVENT start across tries stops a later try from losing
            // it.
            started = started ?: generateSequence { shadowOf(app).nextStartedService }
                .firstOrNull { it.action == "com.google.firebase.MESSAGING_EVENT" }
            started != null
        })
        // Checks that the manifest resolves the intent to FCMService, then builds that service
        // with the same intent; startCommand hands it the message.
        assertEquals(FCMService::class.java.name, app.packageManager.resolveService(started!!, 0)!!.serviceInfo.name)
        Robolectric.buildService(FCMService::class.java, started).create().startCommand(0, 1)
        host.settle(1000)
    }

    @Test
    fun messagesTabListsStoredMessagesNewestFirstAndPullToRefreshFetchesNewOnes() {
        logIn()
        popupClick(R.id.buttonClose)
        assertNotNull(badge())
        host.click(R.id.nav_message)
        // Three seeded messages, so the list must show exactly three rows.
        assertTrue(host.settleUntil { host.destination() == "nav_message" && list()?.childCount == 3 })
        val unread = R.drawable.oshirase_midoku_ldpi
        // Newest first by send date, all unread after the popup was closed without reading.
        assertEquals(listOf(Triple("26/12/10", "Year-end hours", unread), Triple("26/12/01", "Measurement weeks", unread),
            Triple("26/11/01", "Welcome to the app", unread)), rows())
        // The first fetch asks from the join date, later ones from the day of the last fetch.
        assertEquals(mapOf("year_month" to "", "send_date_time" to "20200601"), server.received.last { it.first == "message/list" }.second)

        // Added after the first fetch and dated today, so only a refresh can bring it.
        server.data.list("messages").add(mutableMapOf("messageId" to "M0004", "send_date_time" to today + "0800",
            "title" to "Pool closed", "body" to "The pool is closed today.", "richText" to "", "del_flg" to false))
        pullToRefresh()
        // The refresh asks from today, the day of the previous fetch, instead of the join date.
        assertEquals(today, (server.received.last { it.first == "message/list" }.second as Map<*, *>)["send_date_time"])
        // The new message leads the list, and the list grows from three rows to four.
        assertEquals(Triple(todayInList, "Pool closed", unread), rows().first())
        assertEquals(4, list()?.childCount)
    }

    @Test
    fun popupShowsNewestUnreadAndReadMoreOpensItsDetailThatMarksItReadUntilTheBadgeGoes() {
        logIn()
        // The popup offers M0003, the newest of the unread seeded messages.
        assertEquals(listOf("Year-end hours", "The store closes from December 29 to January 3."), popupTexts())
        popupClick(R.id.textViewReadMore)
        assertTrue(host.settleUntil { host.destination() == "nav_message_detail" })
        host.settle(500)
        assertTrue(host.texts().containsAll(listOf("Notice", "2026年12月10日", "Year-end hours")))
        // Opening the detail marks the message read and closes the popup.
        assertTrue(isRead("M0003"))
        assertFalse(NewMessageDialog.isShow())

        back()
        // Only the message just opened turns to the read icon; the next row stays unread.
        assertEquals(R.drawable.oshirase_kidoku_ldpi, rows()[0].third)
        assertEquals(R.drawable.oshirase_midoku_ldpi, rows()[1].third)
        openRow(1)
        assertTrue(host.texts().containsAll(listOf("2026年12月1日", "Measurement weeks")))
        val web = shadowOf(host.view<WebView>(R.id.webViewMessageContent)).lastLoadData
        // The detail loads the message's richText into the WebView as base64 data, decoded here to
        // compare the markup.
        assertEquals("<p>Measurements run from <b>December 7 to 19</b>.</p>",
            String(Base64.decode(web.data, Base64.DEFAULT)))
        // One unread message is left, so the badge stays.
        assertNotNull(badge())
        back()
        openRow(2)
        // The system back key returns to the list too.
        host.current!!.onBackPressed()
        assertTrue(host.settleUntil { host.destination() == "nav_message" && list()?.childCount == 3 })
        // With all three read the badge is removed, and every row shows the read icon.
        assertTrue(host.settleUntil { badge() == null })
        assertEquals(setOf(R.drawable.oshirase_kidoku_ldpi), rows().map { it.third }.toSet())
    }

    @Test
    fun popupShowsAMessageOnceNotAgainOnTheNextFetch() {
        logIn()
        popupClick(R.id.buttonClose)
        assertFalse(NewMessageDialog.isShow())
        val fetches = server.received.count { it.first == "message/list" }

        // Back in the foreground, the app fetches again; the unread message is not offered again.
        ApplicationEventBus.sharedInstance().postAppState(AppState.FOREGROUND)
        assertTrue(host.settleUntil { server.received.count { it.first == "message/list" } > fetches })
        // Gives the popup two seconds to appear, if it would, before the check.
        host.settle(2000)
        assertFalse(NewMessageDialog.isShow())
        // The message stays unread and the badge stays, so only the offer was dropped.
        assertFalse(isRead("M0003"))
        assertNotNull(badge())
    }

    @Test
    fun pushStoresTheMessageNotifiesAndItsTapShowsThePopupWhoseMessageStaysReadAfterARefresh() {
        logIn()
        popupClick(R.id.buttonClose)
        host.click(R.id.nav_message)
        assertTrue(host.settleUntil { list()?.childCount == 3 })
        clubSends("M0005", "Holiday event", "Join us on Sunday.")

        // The library hands the message to the service on its own thread.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The service posts its notification under id 10 on the library's thread, so the test
        // waits for it.
        assertTrue(host.settleUntil { notifications.getNotification(10) != null })
        assertFalse(isRead("M0005"))
        val notification = notifications.getNotification(10)
        // The channel id, small icon and title all come from the push's data.
        assertEquals(app.getString(R.string.default_notification_channel_id), notification.channelId)
        assertEquals(R.drawable.cvchan_white_xxhdpi, notification.smallIcon.resId)
        assertEquals("Holiday event", notification.extras.getString("android.title"))

        // The member taps it: the OS hands its intent to the running single-top MainActivity.
        val tapped = shadowOf(notification.contentIntent).savedIntent
        // As with a single-top activity, the intent reaches the running MainActivity through
        // onNewIntent and does not start a new one.
        Instrumentation().callActivityOnNewIntent(host.current, tapped)
        assertTrue(host.settleUntil { NewMessageDialog.isShow() })
        assertEquals(listOf("Holiday event", "Join us on Sunday."), popupTexts())
        popupClick(R.id.textViewReadMore)
        assertTrue(host.settleUntil { host.destination() == "nav_message_detail" })
        host.settle(500)
        assertTrue(host.texts().contains("Holiday event"))
        assertTrue(isRead("M0005"))
        back()

        // The refresh brings the message again from the server; it stays read.
        pullToRefresh()
        // The server's copy of M0005 replaces the stored row, but the read flag set from the popup
        // survives the refresh.
        assertEquals(Triple(todayInList, "Holiday event", R.drawable.oshirase_kidoku_ldpi), rows().first())
        assertTrue(isRead("M0005"))
    }

    @Test
    fun startCarriesOnWithoutAPushTokenAndANewTokenIsSentWithTheOldOne() {
        logIn()
        // The token fetch needs Google's service, out of reach here: no token, and the app runs.
        assertEquals("", SharedPreferenceManager.loadFCMToken(app))
        popupClick(R.id.buttonClose)
        host.click(R.id.nav_message)
        assertTrue(host.settleUntil { list()?.childCount == 3 })

        // The library hands each new token to the service it binds, the manifest's MESSAGING_EVENT one.
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // Resolving the intent through the package manager proves the manifest maps it to
        // FCMService.
        val component = app.packageManager.resolveService(event, 0)!!.serviceInfo.let { ComponentName(it.packageName, it.name) }
        assertEquals(FCMService::class.java.name, component.className)
        // The created service's own binder is registered for that intent. The library's
        // bindService call then reaches FCMService and returns this binder.
        val binder = Robolectric.buildService(FCMService::class.java, event).create().get().onBind(event)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(event, component, binder)
        fun newToken(token: String) {
            // Processes the NEW_TOKEN intent as Google's broadcast would; the token travels in the
            // "token" extra.
            FcmBroadcastProcessor(app).process(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token))
            assertTrue(host.settleUntil { SharedPreferenceManager.loadFCMToken(app) == token })
        }
        newToken("token-1")
        // The token reaches the server only with a later request, which the refresh supplies.
        pullToRefresh()
        assertEquals(listOf("token-1"), server.member("10000001")!!["devices"])
        newToken("token-2")
        // The new token moves the previous one into the old-token slot, and both are sent.
        assertEquals("token-1", SharedPreferenceManager.loadFCMTokenOld(app))
        pullToRefresh()
        // The member's devices list holds only the new token, since the old one replaced it.
        assertEquals(listOf("token-2"), server.member("10000001")!!["devices"])
    }
}
