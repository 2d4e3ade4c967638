/*
 * Exercises MainActivity end to end under Robolectric. Each test logs in through the start flow
 * against WebApiStub, then taps views and drawer items and asserts on destinations, dialogs,
 * preferences and the requests the server recorded. AppHost does the driving: begin and end wrap
 * each test around the server; settle and settleUntil run the looper for a time or until a
 * condition holds; destination and texts read what the current screen shows. The helpers encode
 * timing rules the app keeps, such as the 300 ms tap guard on the tabs. Server settings and
 * members are changed before the step that should see them.
 */
package com.zalrevia.jp.memberapp

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.zalrevia.jp.memberapp.entity.CurvesCalendarDay
import com.zalrevia.jp.memberapp.entity.CurvesDatabase
import com.zalrevia.jp.memberapp.entity.CurvesMember
import com.zalrevia.jp.memberapp.entity.MessageInfo
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.zalrevia.jp.memberapp.ui.dialog.CurvesChanDialog
import com.zalrevia.jp.memberapp.ui.dialog.CustomDialog
import com.zalrevia.jp.memberapp.ui.dialog.HowToUseDialog
import com.zalrevia.jp.memberapp.ui.dialog.MemberIdDialog
import com.zalrevia.jp.memberapp.util.CurvesChanUtil
import com.zalrevia.jp.memberapp.util.toISOLocalDateTimeString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.webapi.WebApiStub
import stub.webapi.list
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.concurrent.thread

/**
 * MainActivity's drawer, member card, menu bar, Curves-chan and account
 * exits, after logging in through the start flow, against the web API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server and host.
     */
    private val server = WebApiStub()
    private val host = AppHost()
    /**
     * This is read through host on each use rather than captured when the instance is built.
     */
    private val app get() = host.app

    @Before
    fun setUp() {
        host.begin(server)
        // The new-message popup was shown earlier today, so the screens show alone.
        SharedPreferenceManager.saveMessagePopupDisplayedTime(app, LocalDateTime.now().toISOLocalDateTimeString())
    }

    @After
    fun tearDown() = host.end(server)

    /**
     * The default member, 10000001, is the one whose number, name and barcode the other tests
     * expect.
     */
    private fun logIn(member: String = "10000001"): MainActivity = host.logInThroughStart(member)

    private fun toLoginScreen() {
        // A launcher start shows the license screen first, and agreeing leads to login. Each
        // settleUntil is wrapped in assertTrue, so a screen that never appears fails here rather
        // than at a later step.
        host.launch(host.launcherIntent())
        assertTrue(host.settleUntil { host.destination() == "nav_license" })
        host.click(R.id.buttonAgree)
        assertTrue(host.settleUntil { host.destination() == "nav_login" })
    }

    /** Logs in on the login screen that StartActivity shows. */
    private fun logInOnLoginScreen(member: String): MainActivity {
        // The same password is used for every member number the tests log in with.
        host.view<EditText>(R.id.editTextUserName).setText(member)
        host.view<EditText>(R.id.editTextPassword).setText("Curves2024")
        host.click(R.id.buttonLogin)
        // Login counts as done only when MainActivity is current and on the member card. The extra
        // second lets the card finish loading before callers inspect it.
        assertTrue(host.settleUntil { host.current is MainActivity && host.destination() == "nav_top_member" })
        host.settle(1000)
        return host.current as MainActivity
    }

    /** Taps a bottom tab and waits until its screen has replaced the one before. */
    private fun tab(main: MainActivity, item: Int) {
        // Taps less than 300 ms apart count as one.
        host.settle(350)
        // Both the looper clock (settle) and wall time (sleep) are moved past 300 ms, so the tap
        // below is not merged with an earlier one, whichever clock the guard reads.
        Thread.sleep(350)
        main.findViewById<View>(item).performClick()
        val navHost = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        // This passes only when the controller's destination is the tapped item and the single
        // child fragment is that destination's class, so a replacement still holding two fragments
        // does not count.
        assertTrue(host.settleUntil {
            val destination = navHost.navController.currentDestination as FragmentNavigator.Destination
            destination.id == item && navHost.childFragmentManager.fragments.singleOrNull()?.javaClass?.name == destination.className
        })
    }

    /** The calendar tab, over which the menu bar and Curves-chan show, once it has loaded the member and the month. */
    private fun loadCalendar(main: MainActivity) {
        tab(main, R.id.nav_home)
        // settleUntil returns false on timeout, and the assertTrue turns that into a failure here
        // instead of at a later null.
        assertTrue(host.settleUntil { main.viewModel.curveMember.value != null && main.viewModel.calendarDays.value != null })
    }

    private fun openDrawerItem(main: MainActivity, item: Int) {
        // The drawer is opened through its menu button, then the item's action is run as a tap
        // would run it. The settle lets the resulting activity start or dialog appear.
        main.findViewById<View>(R.id.menuMenu).performClick()
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        host.settle(300)
    }

    /**
     * This is the latest dialog shown in the process, so every helper built on it assumes the
     * dialog of interest was the last one opened.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Waits until the current screen's texts include the string resource, and returns whether that
     * happened before the timeout.
     */
    private fun shows(message: Int) = host.settleUntil { host.texts().contains(app.getString(message)) }

    private fun clickInDialog(id: Int) {
        dialog().findViewById<View>(id).performClick()
        host.settle(300)
    }

    /** The process comes back to the foreground: ProcessLifecycleOwner calls the application's onStart. */
    private fun returnToForeground() {
        (app as CurvesApplication).onStart(ProcessLifecycleOwner.get())
        // The test never sends the process to the background, so onStart is called directly with
        // the shared ProcessLifecycleOwner. The settle lets the calls it triggers run.
        host.settle(300)
    }

    private fun decode(image: ImageView): String {
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // This throws ZXing's NotFoundException when no barcode is found in the image; one test
        // relies on that to show a hidden barcode.
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun drawerItemsOpenStartActivityInTheirModesAndShowTheVersion() {
        val main = logIn()
        // The expected title comes from the installed package's versionName, so the check holds
        // for any version.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        val drawer = main.findViewById<NavigationView>(R.id.nav_view).menu
        assertEquals("Version $version", drawer.findItem(R.id.drawerMenuVersion).title.toString())

        val pages = listOf(
            R.id.drawerMenuTermsOfUse to "nav_license", R.id.drawerMenuTutorial to "nav_tutorial",
            R.id.drawerMenuAutoLogin to "nav_auto_login_input",
            R.id.drawerMenuProteinContractInfo to "nav_protein_contract_info",
            R.id.drawerMenuPasswordChange to "nav_password_input",
            R.id.drawerMenuMailAddressChange to "nav_mail_address_input",
            R.id.drawerMenuCurvesRelatedSite to "nav_curves_related_site", R.id.drawerMenuRights to "nav_rights",
        )
        // Each listed item leaves MainActivity for StartActivity at its own destination. The same
        // main instance is used to open the next item, and logout and the version entry are not in
        // the list.
        for ((item, destination) in pages) {
            openDrawerItem(main, item)
            assertTrue(host.current is StartActivity)
            assertEquals(destination, host.destination())
        }
    }

    @Test
    fun memberCardShowsNumberBarcodeAndCurvesChanGif() {
        val main = logIn()
        val gif = main.findViewById<ImageView>(R.id.gif)
        val barcode = main.findViewById<ImageView>(R.id.barcode)
        assertTrue(host.settleUntil { gif.drawable != null && barcode.drawable is BitmapDrawable })

        assertTrue(host.texts().containsAll(listOf(app.getString(R.string.member_id), "10000001")))
        assertEquals("10000001", decode(barcode))
        // A screenBrightness of 1.0 is full brightness for this window while the card shows.
        assertEquals(1.0f, main.window.attributes.screenBrightness)
    }

    @Test
    fun memberCardHidesTheBarcodeForRole03AndWhenTheServerHidesIt() {
        // Role 03 has no barcode: the card shows none of its parts.
        var main = logIn("10000005")
        // For member 10000005 the card background, barcode and number view are all GONE, not just
        // the barcode.
        for (part in listOf(R.id.card_bg, R.id.barcode, R.id.member_id)) {
            assertEquals(View.GONE, main.findViewById<View>(part).visibility)
        }

        // A member whose responses carry x-cancel: the barcode is hidden too.
        openDrawerItem(main, R.id.drawerMenuLogout)
        clickInDialog(R.id.buttonOk)
        assertTrue(host.settleUntil { host.destination() == "nav_login" })
        main = logInOnLoginScreen("10000003")
        // The hide flag is kept in preferences, so the member ID dialog opened later sees it as
        // well.
        assertTrue(SharedPreferenceManager.loadIsHideBarcode(app))
        assertEquals(View.GONE, main.findViewById<View>(R.id.barcode).visibility)

        // Its member ID dialog shows neither the barcode nor the number.
        loadCalendar(main)
        main.findViewById<View>(R.id.menuCurves).performClick()
        host.settle(300)
        assertEquals(View.INVISIBLE, dialog().findViewById<View>(R.id.textViewBarcodeNo).visibility)
        // The number view is INVISIBLE, which keeps its space, and the dialog's image holds no
        // barcode that ZXing can find.
        assertThrows(NotFoundException::class.java) { decode(dialog().findViewById(R.id.imageViewBarcode)) }
    }

    @Test
    fun memberButtonShowsTheMemberIdDialogAndForRole03ItsMessage() {
        val main = logIn()
        loadCalendar(main)
        main.findViewById<View>(R.id.menuCurves).performClick()
        host.settle(300)
        assertTrue(MemberIdDialog.isShow())
        // The number shows both as text and encoded in the image. The update section stays GONE
        // because this server does not ask for an update, unlike the update test.
        assertEquals("10000001", dialog().findViewById<TextView>(R.id.textViewBarcodeNo).text.toString())
        assertEquals("10000001", decode(dialog().findViewById(R.id.imageViewBarcode)))
        assertEquals(View.GONE, dialog().findViewById<View>(R.id.linearLayoutUpdate).visibility)
        clickInDialog(R.id.buttonClose)
        assertFalse(MemberIdDialog.isShow())

        openDrawerItem(main, R.id.drawerMenuLogout)
        clickInDialog(R.id.buttonOk)
        assertTrue(host.settleUntil { host.destination() == "nav_login" })
        val other = logInOnLoginScreen("10000005")
        loadCalendar(other)
        other.findViewById<View>(R.id.menuCurves).performClick()
        // For member 10000005 the same button shows dialog_message3, and the member ID dialog
        // never opens.
        assertTrue(shows(R.string.dialog_message3))
        assertFalse(MemberIdDialog.isShow())
    }

    @Test
    fun responseAskingForAnUpdateOpensTheUpdateDialog() {
        // This is set before login, so the very first response after tapping login already asks
        // for the update.
        server.settings["app_update_required"] = true
        toLoginScreen()
        host.view<EditText>(R.id.editTextUserName).setText("10000001")
        host.view<EditText>(R.id.editTextPassword).setText("Curves2024")
        host.click(R.id.buttonLogin)

        assertTrue(host.settleUntil { MemberIdDialog.isShow() })
        assertTrue(host.texts().contains(app.getString(R.string.dialog_message_update)))
        assertTrue(MemberIdDialog.isShow())
        // In update mode the dialog's close button is GONE; confirmation is the button the test
        // uses.
        assertEquals(View.GONE, dialog().findViewById<View>(R.id.buttonClose).visibility)
        dialog().findViewById<View>(R.id.buttonConfirmation).performClick()
        // The VIEW intent for URL_APP_STORE is recorded by Robolectric instead of being opened,
        // and nextStartedActivity reads it back.
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(URL_APP_STORE, store.dataString)
    }

    @Test
    fun curvesChanButtonShowsTheBirthdayMessageOnTheMembersBirthday() {
        val today = LocalDate.now()
        // Birth year 1962 with today's month and day makes today the birthday whenever the test
        // runs.
        server.member("10000001")!!["birth_ymd"] = "1962" + today.format(DateTimeFormatter.ofPattern("MMdd"))
        val main = logIn()
        loadCalendar(main)

        main.findViewById<View>(R.id.floating_curves).performClick()
        host.settle(300)
        assertTrue(CurvesChanDialog.isShow())
        // The message is the member's name from the server followed by the birthday string, shown
        // with the cvc13 illustration.
        assertTrue(host.texts().contains("YAMADA HANAKO" + app.getString(R.string.curveschan_message_birth)))
        val illustration = dialog().findViewById<ImageView>(R.id.imageCurvesChan).drawable
        assertEquals(R.drawable.cvc13_ldpi, shadowOf(illustration).createdFromResId)
        clickInDialog(R.id.buttonClose)
        assertFalse(CurvesChanDialog.isShow())
    }

    @Test
    fun curvesChanPicksTheMessageForTheDay() {
        // getCurvesMessage is called directly with fixed dates. Its two unnamed flags stay false,
        // and wellProtein and random are set per case.
        val util = CurvesChanUtil(app)
        val member = CurvesMember(
            memberNo = "10000001", birthYMD = "19620415", memberNameKana = "HANAKO", proteinYMD = "20261110",
            penName = "", enrollmentPeriod = 24, iconNo = 1
        )
        // Returns the illustration and text as a pair, or null when no message applies to that
        // day.
        fun message(day: String, wellProtein: Boolean = false, random: Boolean = false) =
            util.getCurvesMessage(member, LocalDate.parse(day), false, wellProtein, false, random)
                ?.let { it.illustId to it.messageText }
        // Every expected text starts with memberNameKana, since the member is built here with no
        // pen name.
        fun text(id: Int, vararg args: Any) = "HANAKO" + app.getString(id, *args)

        // The birthday comes before the first of a month; there, 24 months make two years.
        assertEquals(R.drawable.cvc13_ldpi to text(R.string.curveschan_message_birth), message("2027-04-15"))
        // The argument is enrollmentPeriod / 12: a period of 24 gives 2 with the 1year string, and
        // below, 72 gives 6 with the 5year string.
        assertEquals(R.drawable.cvc13_ldpi to text(R.string.curveschan_message_1year, 2), message("2027-02-01"))
        member.enrollmentPeriod = 72
        assertEquals(R.drawable.cvc13_ldpi to text(R.string.curveschan_message_5year, 6), message("2027-02-01"))
        // The first month is marked once; a new member, or one past it, hears nothing on the first.
        member.enrollmentPeriod = 1
        // A period of 1 gets the month1 message with cvc19, while 0 and 25 match no case and give
        // null. The date 2026-11-10 equals proteinYMD, so it gets the protein message.
        assertEquals(R.drawable.cvc19_ldpi to text(R.string.curveschan_message_month1), message("2027-02-01"))
        member.enrollmentPeriod = 0
        assertNull(message("2027-02-01"))
        member.enrollmentPeriod = 25
        assertNull(message("2027-02-01"))
        assertEquals(R.drawable.cvc24_ldpi to text(R.string.curveschan_message_protein), message("2026-11-10"))
        // With wellProtein set, 2026-12-19 gives the protein10 message instead.
        assertEquals(R.drawable.cvc24_ldpi to text(R.string.curveschan_message_protein10), message("2026-12-19", wellProtein = true))

        // Protein on seven of the days 1 to 9 is well taken, on six it is not.
        val days = HashMap((1..7).associate { "2026120$it" to CurvesCalendarDay("2026120$it", isProtein = true, cups = 1) })
        // Removing day 1 below drops the count from seven to six and flips the result, so seven is
        // the smallest count that passes for the 9th.
        assertTrue(util.isWellProtein(LocalDate.parse("2026-12-09"), days))
        days.remove("20261201")
        assertFalse(util.isWellProtein(LocalDate.parse("2026-12-09"), days))

        // An ordinary day says nothing unless asked for a random message, which stays the same all day.
        assertNull(message("2027-02-03"))
        // The saved value is today's BASIC_ISO_DATE key and an index, separated by a comma.
        // Because the key is today, index 3 is reused, and entry 3 of the array comes with cvc4.
        val todayKey = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
        SharedPreferenceManager.saveCurvesChanDateRandomMessage(app, "$todayKey,3")
        val random = app.resources.getStringArray(R.array.ARRAY_CURVES_CHAN_RANDOM)
        assertEquals(R.drawable.cvc4_ldpi to "HANAKO" + random[3], message("2027-02-03", random = true))
        // On a new day any of them may come, the last one too.
        val picked = (1..200).map {
            // Clearing the saved value before each call forces a new pick. The set comparison
            // below then needs every array entry, the last included, to appear at least once in
            // 200 picks.
            SharedPreferenceManager.saveCurvesChanDateRandomMessage(app, "")
            util.getRandomMessage().messageText
        }
        assertEquals(random.map { "HANAKO$it" }.toSet(), picked.toSet())
    }

    @Test
    fun howToUseShowsThePageAndClosingItMarksANoticeThatArrived() {
        // With the server's message list emptied, nothing from the server can set the badge before
        // the notice below is inserted.
        server.data.list("messages").clear()
        val main = logIn()
        main.findViewById<View>(R.id.menuHowToUse).performClick()
        host.settle(300)
        assertTrue(HowToUseDialog.isShow())
        assertEquals(URL_HOW_TO, shadowOf(dialog().findViewById<WebView>(R.id.wevViewHowToUse)).lastLoadedUrl)

        // A notice arrives while the page is open.
        thread {
            // The insert goes straight into the database rather than through the server. It runs
            // on its own thread and is joined, because Room refuses queries on the main thread.
            CurvesDatabase.getInstance(app).messageInfoDao()
                .insertAll(MessageInfo("10000001", "M9001", "202612160900", false, "Notice", "Body", ""))
        }.join()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        assertNull(tabs.getBadge(R.id.nav_message))
        clickInDialog(R.id.buttonClose)
        assertFalse(HowToUseDialog.isShow())
        // The row exists before the close, yet the badge is still null, so it is closing the
        // dialog that lets the badge appear.
        assertTrue(host.settleUntil { tabs.getBadge(R.id.nav_message) != null })
    }

    @Test
    fun logoutAsksFirstThenEndsTheSessionAndShowsLogin() {
        val main = logIn()
        openDrawerItem(main, R.id.drawerMenuLogout)
        assertTrue(shows(R.string.dialog_message11))
        clickInDialog(R.id.buttonCancel)
        assertTrue(host.current === main)
        assertEquals("10000001", SharedPreferenceManager.loadUserName(app))
        // After Cancel, the activity and the stored user name are unchanged, and no logout request
        // reached the server.
        assertFalse(server.received.any { it.first == "logout" })

        // Turned while it asks, the screen comes back without the question, whose answers were lost.
        openDrawerItem(main, R.id.drawerMenuLogout)
        // recreate rebuilds the activity as a rotation would. From here the new instance must be
        // used, because main is no longer current.
        host.recreate()
        assertFalse(CustomDialog.isShow())
        val turned = host.current as MainActivity

        openDrawerItem(turned, R.id.drawerMenuLogout)
        clickInDialog(R.id.buttonOk)
        // Confirming both reaches the login screen and sends a logout request, which appears in
        // server.received.
        assertTrue(host.settleUntil { host.destination() == "nav_login" && server.received.any { it.first == "logout" } })
        // The token is waited for separately, so it may be cleared after the login screen appears;
        // the user name is emptied too.
        assertTrue(host.settleUntil { SharedPreferenceManager.loadAccessToken(app).isEmpty() })
        assertEquals("", SharedPreferenceManager.loadUserName(app))
        assertTrue(turned.isFinishing)
    }

    @Test
    fun invalidTokenAndCancelledMembershipLeadBackToLogin() {
        val main = logIn()
        // The session ended on the server: the next call, on the return to the foreground, is refused.
        server.revokeToken(SharedPreferenceManager.loadAccessToken(app))
        // Revoking the stored token makes the next call fail, and returnToForeground is what
        // triggers that call.
        returnToForeground()
        assertTrue(shows(R.string.dialog_message_invalid_access_token))
        clickInDialog(R.id.buttonOk)
        assertTrue(host.settleUntil { host.current !== main && host.destination() == "nav_login" })
        // OK on the invalid-token message moves to login in a new activity and finishes the old
        // MainActivity.
        assertTrue(main.isFinishing)

        // The membership was cancelled since logging in: login, with its message.
        val again = logInOnLoginScreen("10000001")
        // withdrawn is set after login, so only the next foreground call sees it. Here login shows
        // without any OK tap, and the message then appears there.
        server.member("10000001")!!["withdrawn"] = true
        returnToForeground()
        assertTrue(host.settleUntil { host.current !== again && host.destination() == "nav_login" })
        assertTrue(shows(R.string.dialog_message1))
    }

    @Test
    fun bottomTabsOpenTheirScreens() {
        val main = logIn()
        val title = main.findViewById<TextView>(R.id.title)
        tab(main, R.id.nav_home)
        assertEquals("Home", title.text.toString())
        tab(main, R.id.nav_message)
        tab(main, R.id.nav_healthy_habits)
        tab(main, R.id.nav_congestion_situation)
        tab(main, R.id.nav_top_member)
        assertEquals("Home", title.text.toString())

        // A tap within 300 ms of the last is swallowed, and its tab is not marked either.
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        // title reads Home on the home tab and again after returning to the member card.
        host.settle(350)
        Thread.sleep(350)
        // The second tap comes within 300 ms of the first and is dropped, so home stays the
        // selected item.
        main.findViewById<View>(R.id.nav_home).performClick()
        main.findViewById<View>(R.id.nav_message).performClick()
        host.settle(300)
        assertEquals(R.id.nav_home, bar.selectedItemId)
    }

    @Test
    fun proteinButtonReportsTodayAndUpdatesTheCalendarDay() {
        val main = logIn()
        tab(main, R.id.nav_home)
        assertTrue(host.settleUntil {
            // The calendar is ready once the server has seen a getCalendar call and the loading
            // view is GONE.
            server.received.any { it.first == "schedule/getCalendar" } && main.findViewById<View>(R.id.loading_view).visibility == View.GONE
        })
        val today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
        // Today must not already be a protein day, or the later check would pass without the
        // button doing anything.
        assertFalse(main.viewModel.getCalendarDayData(today)?.isProtein == true)
        val button = main.findViewById<View>(R.id.menuProtein)
        button.performClick()
        // The wait also covers the button becoming enabled again, so the report round trip has
        // finished before the request is read.
        assertTrue(host.settleUntil { main.viewModel.getCalendarDayData(today)?.isProtein == true && button.isEnabled })
        // The last schedule/report request body is a map whose ymd is today in yyyyMMdd form.
        val report = server.received.last { it.first == "schedule/report" }.second as Map<*, *>
        assertEquals(today, report["ymd"])
    }

    @Test
    fun returnToForegroundGoesBackToTheMemberCard() {
        val main = logIn()
        tab(main, R.id.nav_home)
        // The extra second lets the home tab settle before the foreground event arrives.
        host.settle(1000)
        returnToForeground()
        // Coming back to the foreground leads to nav_top_member even from the home tab.
        assertTrue(host.settleUntil { host.destination() == "nav_top_member" })
    }
}
