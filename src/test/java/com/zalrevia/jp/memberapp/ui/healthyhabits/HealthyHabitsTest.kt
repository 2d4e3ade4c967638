/*
 * Drives MainActivity's healthy-habits and congestion tabs under Robolectric after
 * host.logInThroughStart. The tests check screens, drawables, sent requests and what the Room
 * database and SharedPreferenceManager hold. seedScore puts protein-score records into the
 * member's server data before the page opens. The protein tests then compare the shown points, the
 * day totals written to the database and the score request that the entry dialog sends. Database
 * checks go through onDb, which runs each query on its own thread and waits for it.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.zalrevia.jp.memberapp.AppHost
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.entity.CurvesDatabase
import com.zalrevia.jp.memberapp.entity.PainLevel
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.zalrevia.jp.memberapp.util.CurvesUtil
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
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

/**
 * The healthy-habits tab of MainActivity (menu, measurement record, protein score
 * and its entry dialog, joint pain check) and the congestion tab, against the web API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HealthyHabitsTest {
    private val server = WebApiStub()
    private val host = AppHost()
    private val app get() = host.app
    /**
     * Taken once per test instance, so ymd and dateShown count back from the same day.
     */
    private val today = LocalDate.now()

    @Before
    fun setUp() {
        host.begin(server)
    }

    @After
    fun tearDown() = host.end(server)

    private fun openHealthyHabits() {
        host.logInThroughStart()
        host.click(R.id.nav_healthy_habits)
        assertEquals("nav_healthy_habits", host.destination())
    }

    private fun text(id: Int) = host.view<TextView>(id).text.toString()

    /**
     * Robolectric records which resource a drawable was created from, so lit and grey icons are
     * told apart by resource id.
     */
    private fun resId(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /** A view in row [row] of the list [list] of the open dialog, or of the screen. */
    private fun <T : View> rowView(list: Int, row: Int, id: Int, inDialog: Boolean = false): T {
        // Dialog rows live in the latest dialog's window, not the activity's, so the search must
        // start from the matching decor view.
        val root = if (inDialog) ShadowDialog.getLatestDialog().window!!.decorView else host.current!!.window.decorView
        // getChildAt counts the list's laid-out child views, so row is a position among the rows
        // shown.
        return root.findViewById<ListView>(list).getChildAt(row).findViewById(id)
    }

    private fun dialogClick(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        host.settle(300)
    }

    /**
     * BASIC_ISO_DATE gives the yyyyMMdd form that the server records use for ymd.
     */
    private fun ymd(daysBack: Long = 0) = today.minusDays(daysBack).format(DateTimeFormatter.BASIC_ISO_DATE)

    /**
     * The date as the page shows it, formatted from the start of that day in the system time zone.
     */
    private fun dateShown(daysBack: Long) =
        CurvesUtil().formatNengappi(Date.from(today.minusDays(daysBack).atStartOfDay(ZoneId.systemDefault()).toInstant()))

    /** The member's score of a meal of today on the server: kbn "0" morning, "1" noon, "2" night. */
    private fun seedScore(kbn: String, gokei: String, vararg details: Pair<String, String>) {
        // list() returns the member's mutable list, so the record is in place before the page asks
        // the server. gokei is the meal total and the details hold points per food.
        server.member("10000001")!!.list("protein_scores") +=
            mutableMapOf<String, Any?>("ymd" to ymd(), "kbn" to kbn, "tnpkst_mss_flg" to "0", "gokei" to gokei).apply { putAll(details) }
    }

    private fun openProteinScore() {
        openHealthyHabits()
        host.click(R.id.buttonProteinScoreCheck)
        assertEquals("nav_protein_score_check", host.destination())
        // The day counts as loaded once the morning button is enabled and the meat list has an
        // adapter.
        assertTrue(host.settleUntil { host.view<View>(R.id.buttonMorning).isEnabled && host.view<ListView>(R.id.listViewMeet).adapter != null })
    }

    private fun <T> onDb(query: (CurvesDatabase) -> T): T {
        var result: T? = null
        // The query runs on a new thread and join waits for it, so the caller gets the value at
        // once without querying on the main thread.
        Thread { result = query(CurvesDatabase.getInstance(app)) }.apply { start(); join() }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    @Test
    fun menuEntriesOpenTheirPagesAndTheReferralTicket() {
        openHealthyHabits()
        for ((button, page) in listOf(
            R.id.buttonMeasurementRecord to "nav_measurement_record_check",
            R.id.buttonProteinScoreCheck to "nav_protein_score_check",
            R.id.buttonJointPointCheck to "nav_joint_point_check"
        )) {
            // Each entry opens its page and buck_button returns to the menu, so every round starts
            // from the menu.
            host.click(button)
            assertEquals(page, host.destination())
            host.click(R.id.buck_button)
            assertEquals("nav_healthy_habits", host.destination())
        }

        // The referral page opens in a Custom Tab that MainActivity launches for a result.
        host.view<View>(R.id.buttonSyoukaiTicket).performClick()
        // shadowOf records the intent started for a result, which carries the referral address and
        // the Custom Tabs session extra.
        val started = shadowOf(host.current).nextStartedActivityForResult.intent
        assertEquals("https://invite.example/invite?rid=app&rid2=push&rid3=202401", started.dataString)
        assertTrue(started.hasExtra("android.support.customtabs.extra.SESSION"))

        // Only that the post results page opens is checked here; its own tests cover the rest.
        host.view<View>(R.id.buttonEveryonesAchievements).performClick()
        assertEquals("nav_post_results_main", host.destination())
    }

    @Test
    fun measurementRecordStoresTheMonthsShowsThemAndGoesBack() {
        openHealthyHabits()
        host.click(R.id.buttonMeasurementRecord)
        val web = host.view<WebView>(R.id.webViewHealth)
        // The table is loaded as HTML data only after the measurement data has arrived.
        assertTrue(host.settleUntil { shadowOf(web).lastLoadDataWithBaseURL != null })

        val table = shadowOf(web).lastLoadDataWithBaseURL.data
        // Both months must be present with the earlier one first; a missing month gives -1, which
        // falls outside the range.
        assertTrue(table.indexOf("<td>202610</td>") in 0 until table.indexOf("<td>202612</td>"))
        assertTrue(table.contains("<td>71.2</td><td>85.0</td><td>94.5</td><td>97.5</td><td>57.6</td>"))
        assertTrue(server.received.any { it.first == "user/getMeasureData" })
        // The months are also stored in the database, sorted here so the DAO's order does not
        // matter.
        assertEquals(listOf("202610", "202612"), onDb { db -> db.curvesCalendarKeisokuDao().getAll().map { it.ym }.sorted() })

        host.click(R.id.buck_button)
        assertEquals("nav_healthy_habits", host.destination())
    }

    @Test
    fun proteinScoreShowsTheDayFromTheServerWithMealAndDayTotals() {
        // Morning 3.5 is made of 1.5 for sliced meat and 2 for an egg; noon 1 comes from a dairy
        // item.
        seedScore("0", "3.5", "detail11" to "1.5", "detail41" to "2")
        seedScore("1", "1", "detail31" to "1")
        openProteinScore()
        // The total is 3.5 + 1 = 4.5 once the day's scores have loaded.
        assertTrue(host.settleUntil { text(R.id.textViewTotalScore) == "4.5" })

        assertEquals(dateShown(0), text(R.id.textViewTargetDate))
        assertEquals("3.5 pt", text(R.id.textViewScoreMorningValue))
        assertEquals("1 pt", text(R.id.textViewScoreNoonValue))
        // A meal with no entry shows 0 pt.
        assertEquals("0 pt", text(R.id.textViewScoreNightValue))
        // Entered meals are lit; the night has no entry.
        assertEquals(R.drawable.asa_p_ldpi, resId(host.view(R.id.buttonMorning)))
        assertEquals(R.drawable.hiru_p_ldpi, resId(host.view(R.id.buttonNoon)))
        assertEquals(R.drawable.yoru_g_ldpi, resId(host.view(R.id.buttonNight)))
        // Each food with its points per meal, the defaults from proteinScore.csv.
        assertEquals("Sliced meat", rowView<TextView>(R.id.listViewMeet, 0, R.id.textViewMessage1).text)
        assertEquals("1.5", rowView<TextView>(R.id.listViewMeet, 0, R.id.textViewPointMorning).text)
        assertEquals("2", rowView<TextView>(R.id.listViewEgg, 0, R.id.textViewPointMorning).text)
        assertEquals("1", rowView<TextView>(R.id.listViewDairyProducts, 0, R.id.textViewPointNoon).text)
        assertEquals(2, host.view<ListView>(R.id.listViewEtc).adapter.count)

        val total = onDb { db -> db.curvesProteinScoreTotalDao().findByPrimaryKey("10000001", ymd()).single() }
        // In the stored total the night without an entry is -1 while the page shows 0, and the day
        // total 4.5 counts only the entered meals.
        assertEquals(listOf(3.5f, 1f, -1f, 4.5f), listOf(total.pointMorning, total.pointNoon, total.pointNight, total.pointTotal))
    }

    @Test
    fun proteinScoreDaysGoBackThirtyDaysAndNotPastToday() {
        openProteinScore()
        val prev = host.view<TextView>(R.id.textViewPrev)
        val next = host.view<TextView>(R.id.textViewNext)
        // Today is the latest day, so next starts disabled.
        assertFalse(next.isEnabled)

        // 29 steps back reach the oldest day, so today and 29 earlier days can be shown.
        for (day in 1L..29L) {
            prev.performClick()
            // Neither arrow works while the day loads.
            assertFalse(prev.isEnabled || next.isEnabled)
            assertTrue(host.settleUntil { next.isEnabled && text(R.id.textViewTargetDate) == dateShown(day) })
            // prev stays enabled until day 29, where it turns off.
            assertEquals(day < 29, prev.isEnabled)
        }
        // An earlier day without records shows the defaults with no points.
        assertEquals("0", rowView<TextView>(R.id.listViewMeet, 0, R.id.textViewPointMorning).text)

        // One step forward reaches day 28 and enables both arrows again.
        next.performClick()
        assertFalse(prev.isEnabled || next.isEnabled)
        assertTrue(host.settleUntil { prev.isEnabled && text(R.id.textViewTargetDate) == dateShown(28) })
        assertTrue(next.isEnabled)
    }

    @Test
    fun mealEntrySendsTheScoreAndUpdatesTheDayTotals() {
        // Morning already holds 2 points, so the day total after the noon entry adds to them.
        seedScore("0", "2", "detail21" to "2")
        openProteinScore()
        host.click(R.id.buttonNoon)
        // isShow is read from the dialog class; the wait also needs its rows to be filled.
        assertTrue(host.settleUntil { ProteinScoreEditDialog.isShow && host.texts().contains("Sliced meat") })
        // The dialog's heading shows today's date and the label of the noon meal.
        assertTrue(host.texts().containsAll(listOf(dateShown(0), "昼")))

        // Sliced meat goes up by 1.5 a tap, the egg by 0.5.
        repeat(2) {
            // Two taps of 1.5 give sliced meat 3.
            rowView<View>(R.id.listViewMeetEdit, 0, R.id.buttonPlus, true).performClick()
            host.settle(300)
        }
        rowView<View>(R.id.listViewEggEdit, 0, R.id.buttonPlus, true).performClick()
        host.settle(300)
        assertEquals("3", rowView<TextView>(R.id.listViewMeetEdit, 0, R.id.textViewPointNoon, true).text)
        dialogClick(R.id.buttonAdd)
        // Noon becomes 3 + 0.5 = 3.5, and the day total becomes 2 + 3.5 = 5.5.
        assertTrue(host.settleUntil { !ProteinScoreEditDialog.isShow && text(R.id.textViewTotalScore) == "5.5" })

        @Suppress("UNCHECKED_CAST")
        val sent = (server.received.last { it.first == "user/proteinScore" }.second as Map<String, List<Map<String, Any?>>>)["protein_score"]!!.single()
        // kbn "1" is noon and flag "0" marks the meal as eaten; detail11 and detail41 carry the
        // meat and egg points.
        assertEquals(listOf(ymd(), "1", "0", "3", "0.5"), listOf(sent["ymd"], sent["kbn"], sent["tnpkst_mss_flg"], sent["detail11"], sent["detail41"]))
        assertEquals("3.5 pt", text(R.id.textViewScoreNoonValue))
        assertEquals("2 pt", text(R.id.textViewScoreMorningValue))
        assertEquals(R.drawable.hiru_p_ldpi, resId(host.view(R.id.buttonNoon)))
        assertEquals("3", rowView<TextView>(R.id.listViewMeet, 0, R.id.textViewPointNoon).text)
    }

    @Test
    fun mealEntryStepsStayBetweenZeroAndNineAndDidNotEatSendsZero() {
        openProteinScore()
        host.click(R.id.buttonNight)
        assertTrue(host.settleUntil { ProteinScoreEditDialog.isShow && host.texts().contains("Sliced meat") })
        val points = { rowView<TextView>(R.id.listViewMeetEdit, 0, R.id.textViewPointNight, true).text.toString() }
        // Minus at 0 keeps the value at 0.
        rowView<View>(R.id.listViewMeetEdit, 0, R.id.buttonMinus, true).performClick()
        host.settle(300)
        assertEquals("0", points())
        // Seven taps of 1.5 would give 10.5, but the value stops at 9.
        repeat(7) {
            rowView<View>(R.id.listViewMeetEdit, 0, R.id.buttonPlus, true).performClick()
            host.settle(300)
        }
        assertEquals("9", points())

        // "Did not eat" clears the meal and marks it as skipped.
        dialogClick(R.id.textViewDidNotEat)
        assertEquals("0", points())
        dialogClick(R.id.buttonAdd)
        // The night icon turns lit even with 0 points, because the meal now has an entry.
        assertTrue(host.settleUntil { resId(host.view(R.id.buttonNight)) == R.drawable.yoru_p_ldpi })
        assertEquals("0 pt", text(R.id.textViewScoreNightValue))
        @Suppress("UNCHECKED_CAST")
        val sent = (server.received.last { it.first == "user/proteinScore" }.second as Map<String, List<Map<String, Any?>>>)["protein_score"]!!.single()
        // kbn "2" is night, flag "1" marks the meal as skipped, and the meat is sent as 0.
        assertEquals(listOf("2", "1", "0"), listOf(sent["kbn"], sent["tnpkst_mss_flg"], sent["detail11"]))
    }

    @Test
    fun jointPainCheckShowsTheResultAndKeepsTheLevelsBetweenVisits() {
        openHealthyHabits()
        host.click(R.id.buttonJointPointCheck)
        host.click(R.id.before_button_7)
        host.click(R.id.after_button_3)
        assertEquals(R.drawable.suuji_button_7_p_ldpi, resId(host.view(R.id.before_button_7)))
        assertEquals(R.drawable.suuji_button_3_p_ldpi, resId(host.view(R.id.after_button_3)))
        // Only the chosen button in a row is lit; the others keep the grey drawable.
        assertEquals(R.drawable.suuji_button_3_g_ldpi, resId(host.view(R.id.before_button_3)))

        host.click(R.id.result_button)
        // Before 7 and after 3 give the good result, with no error message.
        assertTrue(host.texts().containsAll(listOf(app.getString(R.string.pain_good_title), app.getString(R.string.pain_good_message))))
        assertFalse(host.texts().contains(app.getString(R.string.pain_error_message)))
        dialogClick(R.id.close_button)

        host.click(R.id.buck_button)
        // Leaving the page stores both levels in shared preferences.
        assertEquals(listOf(7, 3), listOf(SharedPreferenceManager.loadBeforeLevel(app), SharedPreferenceManager.loadAfterLevel(app)))
        host.click(R.id.buttonJointPointCheck)
        // The page restores the levels after it opens, so it is given time before the check.
        host.settle(500)
        assertEquals(R.drawable.suuji_button_7_p_ldpi, resId(host.view(R.id.before_button_7)))
        assertEquals(R.drawable.suuji_button_3_p_ldpi, resId(host.view(R.id.after_button_3)))
    }

    @Test
    fun jointPainResultComparesBeforeAndAfterAndTakesOverOldRecords() {
        // A level kept in Room by an earlier version wins once and is then removed.
        onDb { db -> db.painLevelDao().insertAll(PainLevel("10000001", "20240101", 4, 4)) }
        openHealthyHabits()
        host.click(R.id.buttonJointPointCheck)
        host.settle(500)
        // The old record's level 4 lights its button, and the record is then deleted from Room.
        assertEquals(R.drawable.suuji_button_4_p_ldpi, resId(host.view(R.id.after_button_4)))
        assertTrue(onDb { db -> db.painLevelDao().findByPrimaryKey("10000001") }.isEmpty())

        // 4 and 4, then 4 and 6, then none chosen.
        for ((button, message) in listOf(null to R.string.pain_normal_title,
            R.id.after_button_6 to R.string.pain_bad_message2, R.id.clear_button to R.string.pain_error_message)) {
            // A null button keeps the current choice; clear_button leaves no level chosen.
            button?.let { host.click(it) }
            host.click(R.id.result_button)
            assertTrue(host.texts().contains(app.getString(message)))
            dialogClick(R.id.close_button)
        }
    }

    @Test
    fun congestionTabLoadsThePageThatLoginStored() {
        host.logInThroughStart()
        host.click(R.id.nav_congestion_situation)
        assertEquals("nav_congestion_situation", host.destination())
        val url = shadowOf(host.view<WebView>(R.id.wevViewCongestionSituation)).lastLoadedUrl
        // The congestion page's address is the API base address from the system property with a
        // path appended.
        assertEquals(System.getProperty("org.openapitools.client.baseUrl") + "stats/0101", url)
        // The page loads the same address that login stored in shared preferences.
        assertEquals(url, SharedPreferenceManager.loadStatsMapUrl(app))
    }
}
