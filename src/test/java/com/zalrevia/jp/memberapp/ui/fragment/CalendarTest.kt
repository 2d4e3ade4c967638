package com.zalrevia.jp.memberapp.ui.fragment

import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.kizitonwose.calendarview.CalendarView
import com.zalrevia.jp.memberapp.AppHost
import com.zalrevia.jp.memberapp.MainActivity
import com.zalrevia.jp.memberapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.webapi.WebApiStub
import stub.webapi.list
import stub.webapi.obj
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * J18-J23: the calendar tab of MainActivity against the web API stand-in: the month's load, a past
 * day's record, a future day's plan, the month's plan, the exercise goal and the month picker.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarTest {
    private val server = WebApiStub()
    private val host = AppHost()
    private val app get() = host.app
    private val today = LocalDate.now()
    private val thisMonth = YearMonth.now()
    private val ym = thisMonth.format(DateTimeFormatter.ofPattern("yyyyMM"))

    @Before
    fun setUp() {
        System.setProperty("org.openapitools.client.baseUrl", server.start())
        host.freshInstall()
        host.createProviders()
        // The seeded member's days are in December 2026: they move into the current month.
        server.member("10000001")!!.obj("calendar").values.forEach { list ->
            @Suppress("UNCHECKED_CAST")
            (list as List<MutableMap<String, Any?>>).forEach { item ->
                item.replaceAll { key, v -> if (key != "upd" && v is String && v.startsWith("202612")) ym + v.drop(6) else v }
            }
        }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The start flow up to the member card, then the calendar tab, as AppHost does it, with room for a slow machine. */
    private fun openCalendar(member: String = "10000001", password: String = "Curves2024") {
        host.launch(host.launcherIntent())
        assertTrue(host.settleUntil(60000) { host.destination() == "nav_license" })
        host.click(R.id.buttonAgree)
        assertTrue(host.settleUntil(60000) { host.destination() == "nav_login" })
        host.view<EditText>(R.id.editTextUserName).setText(member)
        host.view<EditText>(R.id.editTextPassword).setText(password)
        host.click(R.id.buttonLogin)
        assertTrue(host.settleUntil(60000) { host.current is MainActivity && host.destination() == "nav_top_member" })
        host.click(R.id.nav_home)
        assertTrue(loaded())
    }

    /** Waits until the calendar has loaded and shows its month in the header. */
    private fun loaded(): Boolean = host.settleUntil(60000) {
        host.current!!.findViewById<View>(R.id.loading_view).visibility == View.GONE &&
            host.current!!.findViewById<TextView>(R.id.headerTextMonth)?.text?.isNotEmpty() == true
    }

    private fun calendars(path: String) = server.received.filter { it.first == path }.map { it.second }

    private fun headerText(id: Int) = host.view<TextView>(id).text.toString()

    /** The cell of [day] in the month that [calendar] shows. */
    private fun cell(day: Int, calendar: CalendarView = host.view(R.id.calendarView)): View {
        val pages = calendar.layoutManager as LinearLayoutManager
        val page = pages.findViewByPosition(pages.findFirstCompletelyVisibleItemPosition()) as ViewGroup
        return page.children.flatMap { (it as ViewGroup).children }
            .first { it.findViewById<TextView>(R.id.calendarDayText).text == "$day" }
    }

    /** A finger lifted on the cell, which is what the day cells answer. */
    private fun tap(cell: View) {
        val now = SystemClock.uptimeMillis()
        cell.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        host.settle(500)
    }

    private fun mark(cell: View) = shadowOf(cell.findViewById<TextView>(R.id.calendarDayText).background).createdFromResId

    private fun shows(id: Int) = cell(1).rootView.findViewById<View>(id).visibility == View.VISIBLE

    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    private fun clickInDialog(id: Int) {
        dialogView(id).performClick()
        host.settle(500)
    }

    @Test
    fun calendarTabLoadsTheMonthOnceAndPullToRefreshForcesTheYear() {
        openCalendar()

        // J18: the whole year goes into Room and the month shows the seeded days and counts.
        assertEquals(mapOf("year" to "${thisMonth.year}", "last_update" to "", "ksk" to false), calendars("schedule/getCalendar").single())
        assertEquals("${thisMonth.monthValue}", headerText(R.id.headerTextMonth))
        assertEquals(listOf("3", "12"), listOf(R.id.jisseki, R.id.mokuhyo).map { host.current!!.findViewById<View>(R.id.workoutLayout).findViewById<TextView>(it).text.toString() })
        assertEquals("1", host.current!!.findViewById<View>(R.id.proteinLayout).findViewById<TextView>(R.id.jisseki).text.toString())
        assertEquals(R.drawable.day_circle, mark(cell(1)))
        assertEquals(R.drawable.calendar_ouchi_3x, mark(cell(2)))
        assertEquals(View.VISIBLE, cell(1).findViewById<View>(R.id.mark_text).visibility)
        assertEquals(View.VISIBLE, cell(3).findViewById<View>(R.id.triangleLayout).visibility)
        assertEquals(0xFFFDFF66.toInt(), ((cell(if (today.dayOfMonth == 8) 9 else 8).findViewById<View>(R.id.innerLayout).background) as ColorDrawable).color)

        // Back on the calendar later the same day: no second getUser, and only the year's changes.
        host.click(R.id.nav_top_member)
        host.click(R.id.nav_home)
        assertTrue(loaded())
        assertEquals(1, calendars("getUser").size)
        assertEquals(mapOf("year" to "", "last_update" to today.format(DateTimeFormatter.BASIC_ISO_DATE), "ksk" to false), calendars("schedule/getCalendar").last())

        // Pulled down, the calendar asks for the whole year again.
        val refresh = host.view<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f)
            .forEach { (action, y) -> refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0)) }
        assertTrue(refresh.isRefreshing)
        // The spinner calls the listener when its animation ends, which needs frames that this host
        // does not draw: the listener is called as that end would.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(host.settleUntil(60000) { calendars("schedule/getCalendar").size == 3 })
        assertEquals(mapOf("year" to "${thisMonth.year}", "ksk" to false), calendars("schedule/getCalendar").last())
        assertTrue(loaded())
        assertEquals(R.drawable.day_circle, mark(cell(1)))
    }
}
