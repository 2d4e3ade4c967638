/*
 * Drives the post-results screens under Robolectric at w411dp-h891dp. Member 10000001 logs in
 * through AppHost's start flow and opens everyone's achievements from the healthy-habits tab. The
 * tests then check the lists, filters, likes, tutorial, visibility changes, new posts, and the
 * icon and pen name against posts seeded in WebApiStub. Helpers find each pager page by its
 * fragment tag, flatten every laid-out row into its shown texts, pause before each tap so the
 * app's double-tap guard lets it through, and find dialog views by text or id. Requests come back
 * from server.received by path, and the server's data lists show what the app changed.
 */
package com.zalrevia.jp.memberapp.ui.postresults

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrevia.jp.memberapp.AppHost
import com.zalrevia.jp.memberapp.MainActivity
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.zalrevia.jp.memberapp.ui.postresults.view.PostResultsMainFragment
import com.zalrevia.jp.memberapp.util.toISOLocalDateTimeString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stub.webapi.WebApiStub
import stub.webapi.list
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import java.time.temporal.ChronoUnit

/**
 * Everyone's achievements, opened from the healthy-habits tab after logging in through
 * the start flow, against the web API stand-in and its seeded posts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PostResultsTest {
    private val server = WebApiStub()
    private val host = AppHost()
    private val app get() = host.app

    @Before
    fun setUp() {
        host.begin(server)
        // The new-message popup was shown earlier today, so the screens show alone.
        SharedPreferenceManager.saveMessagePopupDisplayedTime(app, LocalDateTime.now().toISOLocalDateTimeString())
    }

    @After
    fun tearDown() = host.end(server)

    /** Member 10000001 logs in and opens the posts from the healthy-habits tab. */
    private fun openPostResults(tutorialDone: Boolean = true) {
        val main = host.logInThroughStart()
        // Set after login and before the screen opens, so tutorialDone = false makes the tutorial
        // run on it.
        SharedPreferenceManager.savePostTutorialFlag(app, tutorialDone)
        // Setting selectedItemId runs the navigation a tap on the tab would.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.nav_healthy_habits
        // Waits for the button as well, since the tab's fragment lays out after the destination
        // changes.
        check(host.settleUntil { host.destination() == "nav_healthy_habits" && main.findViewById<View>(R.id.buttonEveryonesAchievements) != null })
        host.click(R.id.buttonEveryonesAchievements)
        // runCatching is needed because page(0) throws until the pager has created its first
        // fragment.
        check(host.settleUntil { host.destination() == "nav_post_results_main" && runCatching { rows(0) }.getOrNull()?.isNotEmpty() == true })
    }

    private fun navHost() = (host.current as MainActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()

    /** Page 0 (everyone) or 1 (my posts) of the post results pager. */
    private fun page(index: Int): View {
        val main = navHost().childFragmentManager.fragments.filterIsInstance<PostResultsMainFragment>().single()
        // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id, which is the
        // position unless the adapter overrides it.
        return main.childFragmentManager.findFragmentByTag("f$index")!!.requireView()
    }

    /**
     * Depth first, dropping any view that is not VISIBLE together with its children, and dropping
     * blank texts. A row thus reads as its shown strings in layout order, e.g. pen name, Like,
     * comment, date.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The laid-out rows of a page's list, post rows and footer, as their texts. */
    private fun rows(index: Int): List<List<String>> {
        val list = page(index).findViewById<ViewGroup>(R.id.rvList)
        // Only children the RecyclerView has laid out count, so the tall qualifier decides how
        // many rows appear.
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    /** The row of a page's list that shows [text]. */
    private fun row(index: Int, text: String): View {
        val list = page(index).findViewById<ViewGroup>(R.id.rvList)
        // first throws if no laid-out row shows the text.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }
    }

    /** Taps [v] as a member does; the app's buttons ignore a second tap within half a second. */
    private fun tap(v: View) {
        // Sleeping before the tap rather than after spaces it from any earlier tap, including one
        // made by another helper.
        Thread.sleep(510)
        v.performClick()
        host.settle(300)
    }

    private fun tap(id: Int) = tap(host.view<View>(id))

    /**
     * The most recent dialog Robolectric saw shown.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()

    private fun tapInDialog(text: String) {
        val root = dialog().window!!.decorView
        // Searches the dialog's view tree for a TextView whose text matches exactly; !! fails the
        // test if none does.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        tap(find(root)!!)
    }

    /**
     * Each request body for the path, in the order sent.
     */
    private fun requests(path: String) = server.received.filter { it.first == path }.map { it.second }

    @Test
    fun everyonesPostsShowWithTheCoachCommentAndPageFilterAndRefresh() {
        openPostResults()

        // The coach's comment sits above the list.
        assertTrue(host.texts().contains("Keep going, everyone! Small steps add up."))
        // Newest first, each with its pen name, age band and membership; a hidden post is left out.
        assertEquals(listOf("Kazu (50代, 10か月)", "Like", "Ten visits this month!", "2026/12/08"), rows(0)[0])
        // The first fetch sends an empty body: page 1, everyone, no filters.
        assertEquals(emptyMap<String, Any?>(), requests("user/getPostData").single())

        // The arrow goes to the page footer; its second page shows the four oldest posts.
        tap(page(0).findViewById<View>(R.id.arrow_down))
        // The footer row shows the page numbers 1 and 2.
        assertTrue(rows(0).contains(listOf("1", "2")))
        tap(page(0).findViewById<View>(R.id.second_text))
        assertTrue(host.settleUntil { rows(0).firstOrNull()?.contains("My doctor was happy with my check-up.") == true })
        // Page 2 is asked for with self false.
        assertEquals(mapOf("page" to 2L, "self" to false), requests("user/getPostData").last())

        // The age filter, then the membership filter on top of it, each from page 1.
        tap(R.id.buttonEra)
        // The age choices show in a dialog, headed by its title.
        assertEquals(listOf("Age", "40s and under", "50s", "60s", "70s and over", "All ages"), host.texts())
        tapInDialog("70s and over")
        // Post rows have four texts, so this drops the footer and compares only the pen-name
        // lines.
        assertTrue(host.settleUntil { rows(0).filter { it.size == 4 }.map { it[0] } == listOf("Yoko (70代以上, 12年目)", "Noriko (70代以上, 17年目)") })
        assertEquals("70s and over", host.view<TextView>(R.id.buttonEra).text)
        tap(R.id.buttonCurvesHistory)
        tapInDialog("6th to 10th year")
        // Age and membership together leave no post rows, only shorter ones.
        assertTrue(host.settleUntil { rows(0).none { it.size > 2 } })
        // The request carries both filters and starts again from page 1.
        assertEquals(mapOf("age" to 70L, "history" to 120L, "page" to 1L, "self" to false), requests("user/getPostData").last())
        tap(R.id.buttonCurvesHistory)
        tapInDialog("Any length")
        // Clearing the membership filter leaves only the age filter.
        assertTrue(host.settleUntil { rows(0).size == 3 })

        // A post made meanwhile shows after pulling the list down.
        server.data.list("posts").add(mutableMapOf("id" to "17", "mb_no" to "10000003", "post_date" to "2026/12/16",
            "post_time" to "09:00:00", "age" to 71L, "history" to 141L, "comment" to "New today", "visible" to true, "public" to true, "agreement" to true))
        // The page fragment's root view is the SwipeRefreshLayout.
        pullDown(page(0) as SwipeRefreshLayout)
        assertTrue(host.settleUntil { rows(0).firstOrNull()?.contains("New today") == true })

        // Turned while the choices show, the screen comes back without them.
        tap(R.id.buttonEra)
        host.recreate()
        // After the activity is recreated, as on a turn of the screen, the choices dialog is not
        // shown again.
        assertFalse(host.texts().contains("40s and under"))
    }

    /** A finger drags the list down from its top, far enough to refresh it. */
    private fun pullDown(v: SwipeRefreshLayout) {
        val start = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        // Ten moves of 60 px, 20 ms apart, take the finger from y 100 to 700.
        for (i in 1..10) v.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 20, MotionEvent.ACTION_MOVE, 100f, 100f + i * 60, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(start, start + 220, MotionEvent.ACTION_UP, 100f, 700f, 0))
        // Refreshing right after ACTION_UP proves the drag passed the trigger distance.
        assertTrue(v.isRefreshing)
        // The spinner's animation, which calls the listener at its end, runs only as a screen draws.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(v)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The views of the popup windows that show, such as the tutorial's; activities' windows aside. */
    private fun popups(): List<View> = WindowManagerGlobal.getInstance().let { wm ->
        wm.viewRootNames.map { wm.getRootView(it) }.filter { it.isShown && it.javaClass.simpleName != "DecorView" }
    }

    @Test
    fun tutorialStepsThroughItsTargetsOnceThenStays() {
        openPostResults(tutorialDone = false)
        val steps = mutableListOf<String>()
        // The loop goes on while a popup with a button appears within 3000 ms, so it ends once the
        // tutorial stops.
        while (host.settleUntil(3000) { popups().any { it.findViewById<View>(R.id.button) != null } }) {
            // single requires exactly one step showing at a time.
            val step = popups().single { it.findViewById<View>(R.id.button) != null }
            steps += step.findViewById<TextView>(R.id.text).text.toString()
            tap(step.findViewById<View>(R.id.button))
        }
        // Four steps, checked by the text of the second and the fourth.
        assertEquals(4, steps.size)
        assertTrue(steps[1].contains("検索"))
        assertTrue(steps[3].contains("投稿"))
        assertTrue(popups().isEmpty())
        // Finishing the steps saves the flag, so the tutorial does not come back.
        assertTrue(SharedPreferenceManager.loadPostTutorialFlag(app))
    }

    @Test
    fun likesStayOnThePhoneUntilCloseSendsThemTogether() {
        openPostResults()
        // The row is looked up on each call, since the list may rebind its views after a tap.
        val like = { comment: String -> row(0, comment).findViewById<View>(R.id.imageViewGood) }
        // A post the member liked before comes liked; tapping it again keeps nothing new.
        assertTrue(like("Ten visits this month!").isSelected)
        tap(like("Ten visits this month!"))
        tap(like("Protein with breakfast has become a habit."))
        assertTrue(like("Protein with breakfast has become a habit.").isSelected)
        // Only the new like, on post 2, is kept locally as JSON, and nothing has been sent yet.
        assertEquals("""[{"post_id":"2","nice":true}]""", SharedPreferenceManager.loadLocalNiceList(app))
        assertTrue(requests("user/postDataNice").isEmpty())

        tap(R.id.buttonClose)
        assertTrue(host.settleUntil { host.destination() == "nav_healthy_habits" })
        // Closing sends one request holding the whole list, then empties the local copy.
        assertEquals(listOf(listOf(mapOf("post_id" to "2", "nice" to true))), requests("user/postDataNice"))
        assertEquals("", SharedPreferenceManager.loadLocalNiceList(app))
        // The server records the member's number on post 2.
        assertEquals(listOf("10000001"), server.data.list("posts")[1]["likes"])
    }

    @Test
    fun myPostsShowTheirLikeCountsAndTheVisibilityChanges() {
        openPostResults()
        // self_button switches the pager to page 1, the member's posts.
        tap(R.id.self_button)
        assertTrue(host.settleUntil { runCatching { rows(1) }.getOrNull()?.isNotEmpty() == true })
        assertTrue(texts(page(1)).contains("Hanako's results"))
        // A public post counts one like more once three hours have passed; a private one does not.
        assertEquals(listOf("2026/12/05", "I walked to the store every day this week.", "Likes", "2", "Shown (tap to hide)"), rows(1)[0])
        assertEquals(listOf("2026/11/18", "Only for me: keep going on Mondays.", "Likes", "0", "Shown (tap to hide)"), rows(1)[1])

        tap(row(1, "I walked to the store every day this week.").findViewById<View>(R.id.buttonIsVisible))
        assertTrue(host.settleUntil { rows(1)[0].last() == "Hidden (tap to show)" })
        // One request carries the post id and its new visibility; the server keeps the change.
        val sent = requests("user/postData").single() as Map<*, *>
        assertEquals(listOf("1", false), listOf(sent["id"], sent["visible"]))
        assertEquals(false, server.data.list("posts")[0]["visible"])
    }

    /** Opens the input screen from the post button of the results. */
    private fun openInput() {
        tap(R.id.buttonPost)
        assertTrue(host.settleUntil { host.destination() == "nav_post_results_input" })
    }

    private fun comment(text: String) = host.view<EditText>(R.id.editTextComment).setText(text)

    private fun tapInDialog(id: Int) = tap(dialog().findViewById<View>(id))

    @Test
    fun newPostAgreedToAndPublicSendsThenThanksAndShowsInMyPosts() {
        openPostResults()
        openInput()
        // The pen name arrives after the screen opens, so the test waits for it.
        assertTrue(host.settleUntil { host.view<EditText>(R.id.editTextPenName).text.toString() == "Hanako" })
        comment("Walked 5000 steps today.")
        // The limit is 110 characters; "Walked 5000 steps today." has 24, leaving 86.
        assertEquals("86 of 110 characters left", host.view<TextView>(R.id.textViewWordCount).text)

        // Posting asks first for the terms, then for whether to share.
        tap(R.id.buttonPost)
        assertTrue(host.texts().contains("Terms of posting"))
        tapInDialog(R.id.positive_button)
        assertTrue(host.settleUntil { host.texts().contains("Share your post?") })
        tapInDialog(R.id.positive_button)
        assertTrue(host.settleUntil { host.destination() == "nav_post_results_thanks" })
        val today = LocalDate.now()
        // The app sends the whole months since joining as history and the completed years since
        // birth as age; these dates rebuild both for today.
        val joined = ChronoUnit.MONTHS.between(LocalDate.of(2020, 6, 1), today)
        val age = Period.between(LocalDate.of(1962, 4, 15), today).years.toLong()
        assertEquals(mapOf("id" to "", "age" to age, "history" to joined, "comment" to "Walked 5000 steps today.",
            "visible" to true, "agreement" to true), requests("user/postData").single())
        // Agreeing to both dialogs makes the post public.
        assertEquals(true, server.data.list("posts").last()["public"])

        // Within three hours the new post counts its likes as they are.
        tap(R.id.to_post_self)
        assertTrue(host.settleUntil { host.destination() == "nav_post_results_main" && runCatching { rows(1) }.getOrNull()?.isNotEmpty() == true })
        assertTrue(host.view<View>(R.id.self_button).isSelected)
        // subList skips the date and reads the comment and its like count.
        assertEquals(listOf("Walked 5000 steps today.", "Likes", "0"), rows(1)[0].subList(1, 4))
    }

    @Test
    fun postInputChecksTheTextAndTheDayAndKeepsADeclinedOrPrivatePostFromEveryone() {
        openPostResults()
        openInput()
        // A blank text, a too-short one and one ending in a newline each raise their own message,
        // and OK closes it.
        for ((text, message) in listOf(" \n ", "Walk", "Walked far\n").zip(listOf(R.string.dialog_message_post_result_validate_is_blank,
                R.string.dialog_message_post_result_validate_not_min_num_of_characters, R.string.dialog_message_post_result_validate_eos_lf))) {
            comment(text)
            tap(R.id.buttonPost)
            assertTrue(host.texts().contains(app.getString(message)))
            tapInDialog(R.id.buttonOk)
        }
        comment("Walked far today")
        tap(R.id.buttonPost)
        // Declining the terms sends nothing, and the input stays.
        tapInDialog(R.id.negative_button)
        assertTrue(requests("user/postData").isEmpty())
        tap(R.id.buttonPost)
        tapInDialog(R.id.positive_button)
        assertTrue(host.settleUntil { host.texts().contains("Share your post?") })
        // Declining to share still sends the post, with agreement false, and it is not public.
        tapInDialog(R.id.negative_button)
        assertTrue(host.settleUntil { host.destination() == "nav_post_results_thanks" })
        assertEquals(false, (requests("user/postData").single() as Map<*, *>)["agreement"])
        assertEquals(false, server.data.list("posts").last()["public"])

        // One post a day.
        tap(R.id.to_post_self)
        assertTrue(host.settleUntil { host.destination() == "nav_post_results_main" })
        openInput()
        comment("Another walk today")
        tap(R.id.buttonPost)
        // A second post on the same day meets the already-posted message, and no request is made.
        assertTrue(host.texts().contains(app.getString(R.string.dialog_message_post_result_posted)))
        assertEquals(1, requests("user/postData").size)
    }

    @Test
    fun iconAndPenNameAreSavedAndShownOnTheMembersPosts() {
        openPostResults()
        openInput()
        tap(R.id.imageViewUserIcon)
        assertTrue(host.settleUntil { host.destination() == "nav_post_results_user_icon_select" })
        val icons = host.view<RecyclerView>(R.id.userIconList)
        // Icons are numbered from 1, adapter positions from 0.
        val icon = { no: Int -> icons.findViewHolderForAdapterPosition(no - 1)!!.itemView.findViewById<View>(R.id.imageViewUserIcon) }
        assertEquals(15, icons.adapter!!.itemCount)
        // The member's current icon, number 2, starts selected.
        assertTrue(icon(2).isSelected)
        tap(icon(5))
        assertTrue(host.settleUntil { icon(5).isSelected && !icon(2).isSelected })
        // A blank pen name is not sent.
        host.view<EditText>(R.id.editTextPenName).setText(" ")
        tap(R.id.buttonOk)
        assertTrue(requests("user/penname").isEmpty())

        host.view<EditText>(R.id.editTextPenName).setText("Hana")
        tap(R.id.buttonOk)
        assertTrue(host.settleUntil { host.destination() == "nav_post_results_input" })
        // The pen name and the chosen icon are sent together.
        assertEquals(mapOf("penname" to "Hana", "icon_no" to 5L), requests("user/penname").single())
        assertEquals("Hana", host.view<EditText>(R.id.editTextPenName).text.toString())

        tap(R.id.buttonClose)
        assertTrue(host.settleUntil { host.destination() == "nav_post_results_main" })
        tap(R.id.self_button)
        assertTrue(host.settleUntil { runCatching { texts(page(1)) }.getOrNull()?.contains("Hana's results") == true })
        tap(R.id.everyone_button)
        pullDown(page(0) as SwipeRefreshLayout)
        // After a refresh the member's post in everyone's list shows the new pen name.
        assertTrue(host.settleUntil { row(0, "I walked to the store every day this week.").let { texts(it)[0] } == "Hana (60代, 7年目)" })
    }
}
