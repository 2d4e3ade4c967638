/*
 * Drives StartActivity under Robolectric through the forgotten-password page and through the pages
 * opened by a view-mode extra: auto-login setting, rights, related sites and protein contract.
 * Each test checks what the screen shows and what the WebApiStub server received or now holds.
 * setUp calls host.begin with the server and marks the terms as agreed, and tearDown ends each
 * test with host.end on the same server. The click helpers then run the main looper for 300 ms, so
 * the next assertion sees the screen after the click's work. Dialog checks instead poll
 * host.texts() until the message appears.
 */
package com.zalrevia.jp.memberapp.ui.fragment

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import com.zalrevia.jp.memberapp.AppHost
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.StartActivity
import com.zalrevia.jp.memberapp.URL_INSTAGRAM
import com.zalrevia.jp.memberapp.entity.PostLoginRes
import com.zalrevia.jp.memberapp.manager.CurvesManager
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.webapi.WebApiStub

/**
 * The forgotten-password page reached from the login link, and the pages that
 * MainActivity's drawer opens in StartActivity, against the web API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DrawerPagesTest {
    private val server = WebApiStub()
    private val host = AppHost()
    /**
     * A getter, so app is read through host on every use rather than captured when the test object
     * is built.
     */
    private val app get() = host.app

    @Before
    fun setUp() {
        host.begin(server)
        // The terms were agreed to on an earlier launch.
        SharedPreferenceManager.saveIsFirst(app, false)
    }

    @After
    fun tearDown() = host.end(server)

    /** Opens StartActivity in [mode] the way MainActivity's drawer sends it. */
    private fun openMode(mode: Int) {
        // The extra's mode number decides which page StartActivity opens; the tests below assert
        // the destination each mode leads to.
        host.launch(Intent(app, StartActivity::class.java).putExtra("START_ACTIVITY_VIEW_MODE", mode))
        host.settle(300)
    }

    /** Logs the member in as LoginFragment stores it. */
    private fun logIn(member: String, password: String) {
        SharedPreferenceManager.saveUserName(app, member)
        var res: PostLoginRes? = null
        // The login call runs on an IO thread while settleUntil keeps advancing the main looper,
        // and the wait ends once the job has completed with res set.
        val login = CoroutineScope(Dispatchers.IO).launch { res = CurvesManager(app).login(member, password) {} }
        host.settleUntil { login.isCompleted }
        // Throws if the server refused the login or sent no token, so callers must pass
        // credentials the server accepts.
        SharedPreferenceManager.saveAccessToken(app, res!!.token!!)
    }

    private fun <T : View> view(id: Int): T = host.current!!.findViewById(id)

    private fun click(id: Int) {
        view<View>(id).performClick()
        host.settle(300)
    }

    /**
     * Polls rather than waiting a fixed time, because the message appears only after the request
     * returns; the result says whether it appeared within settleUntil's wait.
     */
    private fun dialogShows(message: Int) = host.settleUntil { host.texts().contains(app.getString(message)) }

    private fun clickDialogOk() {
        // Takes the most recently shown dialog, so this closes the notice that the previous step
        // opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonOk).performClick()
        host.settle(300)
    }

    private fun sendForgotForm(member: String, mailAddress: String) {
        view<EditText>(R.id.editTextUserName).setText(member)
        view<EditText>(R.id.editTextMailAddress).setText(mailAddress)
        click(R.id.buttonSend)
    }

    @Test
    fun forgottenPasswordFromLoginLinkSendsAndReopensLogin() {
        host.launch(host.launcherIntent())
        assertTrue(host.settleUntil { host.destination() == "nav_login" })
        click(R.id.textViewPasswordChangeLink)
        assertEquals("nav_password_forgot", host.destination())
        // Kept so the wait below can tell that a new activity shows login, which the destination
        // name alone cannot show.
        val forgotScreen = host.current

        sendForgotForm("10000001", "hanako@example.com")

        // The new activity must be on login, and the last request must carry exactly the member
        // number and address from the form.
        assertTrue(host.settleUntil { host.current !== forgotScreen && host.destination() == "nav_login" })
        assertEquals("password/forget" to mapOf("mb_no" to "10000001", "e_mail_adr" to "hanako@example.com"), server.received.last())
        // The reset request changes the member's password on the server, so the old one no longer
        // matches.
        assertNotEquals("Curves2024", server.member("10000001")!!["password"])
    }

    @Test
    fun forgottenPasswordWrongInputShowsItsMessage() {
        openMode(1)
        click(R.id.textViewPasswordChangeLink)
        // An address that is not the member's: the notice, and the form stays.
        sendForgotForm("10000001", "other@example.com")
        assertTrue(dialogShows(R.string.dialog_message2))
        clickDialogOk()
        assertEquals("nav_password_forgot", host.destination())
        // A mismatched address leaves the password on the server unchanged.
        assertEquals("Curves2024", server.member("10000001")!!["password"])

        // A withdrawn member goes back to login, which tells that the membership is cancelled.
        val forgotScreen = host.current
        sendForgotForm("10000004", "michiko@example.com")
        assertTrue(host.settleUntil { host.current !== forgotScreen && host.destination() == "nav_login" })
        assertTrue(dialogShows(R.string.dialog_message1))
    }

    @Test
    fun autoLoginSettingSavesTheBoxAndTellsWhenTurnedOn() {
        openMode(7)
        assertEquals("nav_auto_login_input", host.destination())
        // Auto-login counts as on until it is turned off.
        assertTrue(view<CheckBox>(R.id.checkBoxPasswordInput).isChecked)

        // Turning auto-login off saves false at once and opens no notice.
        click(R.id.checkBoxPasswordInput)
        assertFalse(SharedPreferenceManager.loadAutoLogin(app))
        assertFalse(host.texts().contains(app.getString(R.string.dialog_message_auto_login)))

        // Turning it back on saves true and shows the auto-login notice, which is closed before
        // the page's close button is used.
        click(R.id.checkBoxPasswordInput)
        assertTrue(SharedPreferenceManager.loadAutoLogin(app))
        assertTrue(dialogShows(R.string.dialog_message_auto_login))
        clickDialogOk()
        click(R.id.buttonClose)
        // Close finishes StartActivity rather than moving to another page within it.
        assertTrue(host.current!!.isFinishing)
    }

    @Test
    fun rightsPageLoadsTheLicenceAsset() {
        openMode(4)
        assertEquals("nav_rights", host.destination())
        // The licence page loads a bundled asset into the WebView, and shadowOf exposes the last
        // address loaded.
        val url = shadowOf(view<WebView>(R.id.wevViewLicense)).lastLoadedUrl
        assertEquals("file:///android_asset/OSSLicense.html", url)
        // Reads the same asset straight from the app's assets to check that it holds the licence
        // text.
        assertTrue(app.assets.open("OSSLicense.html").reader().readText().contains("Open-source licences"))
    }

    @Test
    fun relatedSiteOpensInTheWebViewAndCloses() {
        openMode(5)
        assertEquals("nav_curves_related_site", host.destination())

        // The button moves to the shared web-view page and loads URL_INSTAGRAM there. Close then
        // returns to the related-site list.
        click(R.id.buttonInstagram)
        assertEquals("nav_web_view", host.destination())
        assertEquals(URL_INSTAGRAM, shadowOf(view<WebView>(R.id.wevViewWebSite)).lastLoadedUrl)

        click(R.id.buttonClose)
        assertEquals("nav_curves_related_site", host.destination())
    }

    @Test
    fun proteinContractShowsPointsContractsAndMessageRow() {
        // The contract page needs a valid access token, so the member logs in first.
        logIn("10000001", "Curves2024")
        openMode(6)
        assertEquals("nav_protein_contract_info", host.destination())

        val message4 = app.getString(R.string.protein_contract_message4)
        // The message row is shown once the contract data has arrived, so it marks the end of
        // loading.
        assertTrue(host.settleUntil { host.texts().contains(message4) })
        // The points appear with a thousands separator, next to the contract's product, dates,
        // period, time slot and the first message.
        assertTrue(host.texts().containsAll(listOf(
            "1,200", "Protein Shake Plain x 2", "20261110", "20261210", "1 month", "Morning",
            app.getString(R.string.protein_contract_message1)
        )))
        // received holds (endpoint, parameters) pairs in order; the last one here is the contract
        // request.
        assertEquals("user/proteinContract", server.received.last().first)
    }

    @Test
    fun proteinContractErrorsGoBackToLogin() {
        // A token the server never issued: the notice, then login.
        SharedPreferenceManager.saveAccessToken(app, "not-a-token")
        openMode(6)
        assertTrue(dialogShows(R.string.dialog_message_invalid_access_token))
        // Kept so the wait below can tell that a new activity, not this one, shows login.
        val contractScreen = host.current
        clickDialogOk()
        assertTrue(host.settleUntil { host.current !== contractScreen && host.destination() == "nav_login" })

        // A member withdrawn since logging in: login with the cancellation notice.
        logIn("10000001", "Curves2024")
        // member() returns the server's live record, so setting the flag changes the next reply
        // without a new login.
        server.member("10000001")!!["withdrawn"] = true
        openMode(6)
        assertTrue(host.settleUntil { host.destination() == "nav_login" })
        assertTrue(dialogShows(R.string.dialog_message1))
    }
}
