package com.zalrevia.jp.memberapp.ui.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentFactory
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.kizitonwose.calendarview.CalendarView
import com.zalrevia.jp.memberapp.AppHost
import com.zalrevia.jp.memberapp.MainActivity
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.ui.dialog.CalendarEditDialog
import com.zalrevia.jp.memberapp.ui.dialog.ExerciseGoalDialog
import com.zalrevia.jp.memberapp.ui.dialog.HistoryDialog
import com.zalrevia.jp.memberapp.ui.dialog.MonthYearPickerDialog
import com.zalrevia.jp.memberapp.ui.dialog.ScheduleDialog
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
import java.time.Duration
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * The calendar tab of MainActivity against the web API stand-in: the month's load, a past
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
    /** The days of the current month that the seeds give a record, a plan or a memo. */
    private val seeded = mutableSetOf<Int>()

    @Before
    fun setUp() {
        host.begin(server)
        // The seeded member's days are in December 2026: they move into the current month.
        server.member("10000001")!!.obj("calendar").values.forEach { list ->
            @Suppress("UNCHECKED_CAST")
            (list as List<MutableMap<String, Any?>>).forEach { item ->
                item.replaceAll { key, v -> if (key != "upd" && v is String && v.startsWith("202612")) ym + v.drop(6) else v }
                item.forEach { (key, v) -> if (key != "upd" && v is String && v.length == 8 && v.startsWith(ym)) seeded += v.drop(6).toInt() }
            }
        }
    }

    @After
    fun tearDown() = host.end(server)

    /** The start flow up to the member card, then the calendar tab. */
    private fun openCalendar(member: String = "10000001", password: String = "Curves2024") {
        host.logInThroughStart(member, password)
        host.click(R.id.nav_home)
        assertTrue(host.settleUntil { requests("schedule/getCalendar").isNotEmpty() && loaded() })
    }

    /** Waits until the calendar has loaded and shows its month in the header. */
    private fun loaded(): Boolean = host.settleUntil {
        host.current!!.findViewById<View>(R.id.loading_view).visibility == View.GONE &&
            host.current!!.findViewById<TextView>(R.id.headerTextMonth)?.text?.isNotEmpty() == true
    }

    private fun requests(path: String) = server.received.filter { it.first == path }.map { it.second }

    private fun headerText(id: Int) = host.view<TextView>(id).text.toString()

    /** The cell of [day] in the month that [calendar] shows: the page that takes most of its width. */
    private fun cell(day: Int, calendar: CalendarView = host.view(R.id.calendarView)): View {
        val page = calendar.children.maxBy { minOf(it.right, calendar.width) - maxOf(it.left, 0) } as ViewGroup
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

    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    private fun clickInDialog(id: Int) {
        dialogView(id).performClick()
        host.settle(500)
    }

    private fun ymd(day: LocalDate) = day.format(DateTimeFormatter.BASIC_ISO_DATE)

    /** The first day after today that the seeds leave free, with the calendar moved to its month when that is the next one. */
    private fun freeFutureDay(): LocalDate = generateSequence(today.plusDays(1)) { it.plusDays(1) }
        .first { it.month != today.month || it.dayOfMonth !in seeded }.also {
        if (it.month != today.month) {
            host.click(R.id.monthNext)
            assertTrue(loaded())
        }
    }

    /** Waits for the [count]th request to [path] and for the calendar to load again; returns the last. */
    private fun sent(path: String, count: Int = 1): Map<*, *> {
        assertTrue(host.settleUntil { requests(path).size == count && loaded() })
        host.settle(1000)
        return requests(path).last() as Map<*, *>
    }

    @Test
    fun calendarTabLoadsTheMonthOnceAndPullToRefreshForcesTheYear() {
        openCalendar()

        // The whole year goes into Room and the month shows the seeded days and counts.
        assertEquals(mapOf("year" to "${thisMonth.year}", "last_update" to "", "ksk" to false), requests("schedule/getCalendar").single())
        assertEquals("${thisMonth.monthValue}", headerText(R.id.headerTextMonth))
        assertEquals(listOf("3", "12"), listOf(R.id.jisseki, R.id.mokuhyo).map { host.current!!.findViewById<View>(R.id.workoutLayout).findViewById<TextView>(it).text.toString() })
        assertEquals("1", host.current!!.findViewById<View>(R.id.proteinLayout).findViewById<TextView>(R.id.jisseki).text.toString())
        assertEquals(R.drawable.day_circle, mark(cell(1)))
        assertEquals(R.drawable.calendar_ouchi_3x, mark(cell(2)))
        assertEquals(View.VISIBLE, cell(1).findViewById<View>(R.id.mark_text).visibility)
        assertEquals(View.VISIBLE, cell(3).findViewById<View>(R.id.triangleLayout).visibility)
        assertEquals(0xFFFDFF66.toInt(), ((cell(if (today.dayOfMonth == 8) 9 else 8).findViewById<View>(R.id.innerLayout).background) as ColorDrawable).color)

        // Back on the calendar later the same day: no second getUser, and only the year's changes.
        // The tabs take no second tap within 300 ms of wall-clock time.
        Thread.sleep(400)
        host.click(R.id.nav_top_member)
        Thread.sleep(400)
        host.click(R.id.nav_home)
        assertTrue(host.settleUntil { requests("schedule/getCalendar").size == 2 && loaded() })
        assertEquals(1, requests("getUser").size)
        assertEquals(mapOf("year" to "", "last_update" to today.format(DateTimeFormatter.BASIC_ISO_DATE), "ksk" to false), requests("schedule/getCalendar").last())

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
        assertTrue(host.settleUntil { requests("schedule/getCalendar").size == 3 })
        assertEquals(mapOf("year" to "${thisMonth.year}", "ksk" to false), requests("schedule/getCalendar").last())
        assertTrue(loaded())
        assertEquals(R.drawable.day_circle, mark(cell(1)))
    }

    @Test
    fun pastDayRecordSendsProteinAndMemoAndTheDayShowsThem() {
        openCalendar()
        val drank = cell(1).findViewById<View>(R.id.mark_text).visibility == View.VISIBLE

        // The first of the month, a day up to today, opens the member's record.
        tap(cell(1))
        assertTrue(HistoryDialog.isShow)
        assertEquals(null, ShadowDialog.getLatestDialog().findViewById<View>(R.id.checkBoxExerciseStore))
        clickInDialog(R.id.tableRowDrankProtein)
        (dialogView(R.id.editTextMemo) as EditText).setText("Stretched")
        clickInDialog(R.id.buttonClose)

        assertEquals(mapOf("ymd" to ymd(thisMonth.atDay(1)), "memo" to "Stretched", "del_flg" to drank), sent("schedule/report"))
        assertEquals(if (drank) View.INVISIBLE else View.VISIBLE, cell(1).findViewById<View>(R.id.mark_text).visibility)
        assertEquals(View.VISIBLE, cell(1).findViewById<View>(R.id.triangleLayout).visibility)
    }

    @Test
    fun staffRecordSendsTheVisitsAndClearingThemClearsTheDay() {
        openCalendar("10000005")

        // The staff variant: exercised at the club only goes out as both cleared, then the club.
        tap(cell(1))
        assertTrue(HistoryDialog.isShow)
        clickInDialog(R.id.tableRowExerciseStore)
        clickInDialog(R.id.buttonClose)
        sent("schedule/history", 2)
        val day = ymd(thisMonth.atDay(1))
        assertEquals(
            listOf(mapOf("rtn_ymd" to day, "rtn_kbn" to 2L, "memo" to "", "del_flg" to true), mapOf("rtn_ymd" to day, "rtn_kbn" to 0L, "memo" to "", "del_flg" to false)),
            requests("schedule/history")
        )
        assertEquals(R.drawable.day_circle, mark(cell(1)))

        // Unticked again, both visits are cleared, and the day shows none.
        tap(cell(1))
        clickInDialog(R.id.tableRowExerciseStore)
        clickInDialog(R.id.buttonClose)
        assertEquals(mapOf("rtn_ymd" to day, "rtn_kbn" to 2L, "memo" to "", "del_flg" to true), sent("schedule/history", 3))
        assertEquals(null, cell(1).findViewById<TextView>(R.id.calendarDayText).background)
    }

    @Test
    fun futureDayPlanSendsTheExerciseAndTheDayShowsThePlan() {
        openCalendar()
        val day = freeFutureDay()

        // A day after today opens the plan.
        tap(cell(day.dayOfMonth))
        assertTrue(ScheduleDialog.isShow())
        clickInDialog(R.id.tableRowExerciseSchedule)
        clickInDialog(R.id.buttonClose)

        assertEquals(mapOf("yti_ymd" to ymd(day), "memo" to "", "del_flg" to false), sent("schedule/exercise"))
        assertEquals(R.drawable.day_circle_dotted, mark(cell(day.dayOfMonth)))
    }

    @Test
    fun planRefusedForAWithdrawnMemberGoesBackToLoginWithTheNotice() {
        // The plan's error path: the server answers that the membership has ended.
        openCalendar()
        val day = freeFutureDay()
        server.member("10000001")!!["withdrawn"] = true

        tap(cell(day.dayOfMonth))
        clickInDialog(R.id.tableRowExerciseSchedule)
        // A phone's main thread runs on its own: the refusal's logout and the closing dialog's
        // message fetch start at once, and the fetch still carries the member's token.
        val fetches = requests("message/list").size
        dialogView(R.id.buttonClose).performClick()
        val deadline = System.nanoTime() + 60_000_000_000
        while (requests("message/list").size == fetches && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        }
        assertTrue(host.settleUntil { host.current !is MainActivity && host.destination() == "nav_login" })
        assertTrue(host.settleUntil { host.texts().contains(app.getString(R.string.dialog_message1)) })
    }

    @Test
    fun monthPlanTogglesFutureDaysAndRegistersThem() {
        openCalendar()
        val day = freeFutureDay()

        // The month's plan; a future day tapped becomes planned and is registered.
        host.click(R.id.monthlySchedule)
        assertTrue(CalendarEditDialog.isShow())
        tap(cell(day.dayOfMonth, dialogView(R.id.calendarView) as CalendarView))
        clickInDialog(R.id.buttonAdd)

        @Suppress("UNCHECKED_CAST")
        val plan = sent("schedule/monthlyExercise")["exercise"] as List<Map<String, Any?>>
        assertTrue(mapOf("yti_ymd" to ymd(day), "del_flg" to false) in plan)
        assertEquals(R.drawable.day_circle_dotted, mark(cell(day.dayOfMonth)))
    }

    @Test
    fun exerciseGoalIsRegisteredOnceAndOnlyForTheCurrentMonth() {
        // The current month has no goal yet.
        server.member("10000001")!!.obj("calendar").list("mkhy_kisu_rrk").clear()
        openCalendar()

        // Goals from 1 to 99; the confirmation sends it and the header shows it.
        host.click(R.id.workoutLayout)
        assertTrue(ExerciseGoalDialog.isShow)
        val goal = dialogView(R.id.editTextExerciseGoalValue) as EditText
        goal.setText("0")
        assertFalse(dialogView(R.id.buttonSetup).isEnabled)
        goal.setText("10")
        clickInDialog(R.id.buttonSetup)
        assertTrue(host.texts().contains(app.getString(R.string.exercise_goal_top_messag, "10")))
        clickInDialog(R.id.buttonAdd)
        assertEquals(mapOf("mkhy_ym" to ym, "app_mkhy_kisu" to 10L), sent("user/objective"))
        assertEquals("10", host.current!!.findViewById<View>(R.id.workoutLayout).findViewById<TextView>(R.id.mokuhyo).text.toString())

        // Once registered, the goal is locked.
        host.click(R.id.workoutLayout)
        assertFalse(dialogView(R.id.editTextExerciseGoalValue).isEnabled)
        assertEquals(app.getString(R.string.exercise_goal_registered), (dialogView(R.id.buttonSetup) as TextView).text.toString())
        clickInDialog(R.id.buttonClose)

        // Another month shows Curves-chan's word instead.
        host.click(R.id.monthNext)
        assertTrue(loaded())
        host.click(R.id.workoutLayout)
        assertFalse(ExerciseGoalDialog.isShow)
        assertTrue(host.texts().contains(app.getString(R.string.curveschan_message_schedule)))
    }

    @Test
    fun monthPickerMovesTheCalendarAndPagingLoadsOnlyNewYears() {
        openCalendar()

        // January of this year, picked, moves the calendar there; the year is loaded already,
        // so only its changes are asked for. New Year's Day shows as a holiday.
        host.click(R.id.yearMonthButton)
        assertTrue(MonthYearPickerDialog.isShow())
        (dialogView(R.id.pickerYear) as NumberPicker).value = thisMonth.year
        (dialogView(R.id.pickerMonth) as NumberPicker).value = 0
        clickInDialog(R.id.buttonOK)
        assertTrue(host.settleUntil { headerText(R.id.headerTextMonth) == "1" && requests("schedule/getCalendar").size == 2 && loaded() })
        assertEquals(mapOf("year" to "", "last_update" to ymd(today), "ksk" to false), requests("schedule/getCalendar").last())
        assertEquals(0xBBFF0000.toInt(), cell(1).findViewById<TextView>(R.id.calendarDayText).currentTextColor)

        // Paged back into last year, which is not loaded yet: the whole year is asked for.
        host.click(R.id.monthPrev)
        assertTrue(host.settleUntil { headerText(R.id.headerTextYear) == "${thisMonth.year - 1}年" && requests("schedule/getCalendar").size == 3 && loaded() })
        assertEquals("12", headerText(R.id.headerTextMonth))
        assertEquals(mapOf("year" to "${thisMonth.year - 1}", "last_update" to "", "ksk" to false), requests("schedule/getCalendar").last())
        assertEquals(3, requests("schedule/getCalendar").size)

        // A month that is over cannot be planned.
        host.click(R.id.monthlySchedule)
        assertFalse(CalendarEditDialog.isShow())
        assertTrue(host.texts().contains(app.getString(R.string.curveschan_message_schedule_cannot)))

        // The system recreates the picker, after a rotation, through the constructor without arguments.
        assertTrue(FragmentFactory().instantiate(app.classLoader, MonthYearPickerDialog::class.java.name) is MonthYearPickerDialog)
    }
}
