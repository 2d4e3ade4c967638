/*
 * Drives the start flow under Robolectric: the splash and terms on launch, login, and the
 * first-login chain of mail address, authentication code, password and tutorial. It also covers
 * the password and mail-address changes opened by a view-mode extra. Each test types into the real
 * screens and clicks, then checks the destination, the notices, the request sent to the WebApiStub
 * server and what SharedPreferenceManager stored. openLogin, logIn and
 * firstLoginUpToPasswordSetting build on each other, so each later helper expects the screen the
 * earlier one leaves. loggedIn instead stores a session directly, as if login had happened on an
 * earlier launch.
 */
package com.zalrevia.jp.memberapp.ui.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.zalrevia.jp.memberapp.AppHost
import com.zalrevia.jp.memberapp.MainActivity
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.StartActivity
import com.zalrevia.jp.memberapp.entity.PostLoginRes
import com.zalrevia.jp.memberapp.manager.CurvesManager
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.webapi.WebApiStub
import java.time.Duration

/**
 * The launch, the terms, login and the first-login pages (e-mail, code,
 * password, tutorial), and the password and e-mail change that the drawer opens, run from
 * StartActivity against the web API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    private val server = WebApiStub()
    private val host = AppHost()
    private val app get() = host.app

    @Before
    fun setUp() {
        host.begin(server)
    }

    @After
    fun tearDown() = host.end(server)

    private fun <T : View> view(id: Int): T = host.current!!.findViewById(id)

    /**
     * Sets each EditText from (view id, text) pairs in the given order, replacing whatever the
     * field held.
     */
    private fun type(vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> view<EditText>(id).setText(text) }

    private fun click(id: Int) {
        view<View>(id).performClick()
        host.settle(300)
    }

    /**
     * Polls instead of waiting a fixed time, because pages move on only after server replies and
     * timers.
     */
    private fun shows(destination: String) = host.settleUntil { host.destination() == destination }

    /** Clicks [button] and waits for the notice with [message], then closes it on the same screen. */
    private fun rejects(button: Int, message: Int) {
        // Recorded before the click, so the final check proves that the notice left the user on
        // the same page.
        val destination = host.destination()
        click(button)
        assertTrue(host.settleUntil { host.texts().contains(app.getString(message)) })
        // Closes the latest dialog through its OK button so the form can be used again by the next
        // step.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonOk).performClick()
        host.settle(300)
        assertEquals(destination, host.destination())
    }

    /** A first launch: the splash, then the terms, agreed to. */
    private fun openLogin() {
        host.launch(host.launcherIntent())
        // On a first launch the splash leads to the terms rather than to login.
        assertTrue(shows("nav_license"))
        click(R.id.buttonAgree)
    }

    private fun logIn(member: String, password: String, next: String) {
        type(R.id.editTextUserName to member, R.id.editTextPassword to password)
        click(R.id.buttonLogin)
        // next names the page that login should lead to, which depends on the member's state on
        // the server: code input, mail input, password input or another page.
        assertTrue(shows(next))
    }

    /** A member logged in on an earlier launch, as LoginFragment stores it. */
    private fun loggedIn(member: String, password: String) {
        var res: PostLoginRes? = null
        // The login call runs on an IO thread while settleUntil advances the main looper until the
        // job finishes. The credentials must be accepted, or the token read below throws.
        val login = CoroutineScope(Dispatchers.IO).launch { res = CurvesManager(app).login(member, password) {} }
        host.settleUntil { login.isCompleted }
        SharedPreferenceManager.saveUserName(app, member)
        SharedPreferenceManager.saveAccessToken(app, res!!.token!!)
        // Marks the terms as agreed, so the next launch does not show them.
        SharedPreferenceManager.saveIsFirst(app, false)
    }

    private fun opensMainActivity() = assertTrue(host.settleUntil { host.current is MainActivity })

    /** Opens StartActivity in [mode] the way MainActivity's drawer sends it. */
    private fun openMode(mode: Int) {
        host.launch(Intent(app, StartActivity::class.java).putExtra("START_ACTIVITY_VIEW_MODE", mode))
        host.settle(300)
    }

    /** The first login of member 10000002 (role 02) up to the password setting. */
    private fun firstLoginUpToPasswordSetting() {
        openLogin()
        // Member 10000002 has role 02 on the server, so login goes straight to the code page. The
        // code typed next is one the server accepts.
        logIn("10000002", "Welcome01", "nav_authentication_code_input")
        type(R.id.editTextAuthenticationCode to "246810")
        click(R.id.buttonAdd)
        assertTrue(shows("nav_password_input"))
    }

    @Test
    fun launchShowsTermsFirstThenMainActivityWithAutoLoginElseLogin() {
        // The splash fades for 3 s, and Robolectric runs the fade while the activity becomes
        // visible; the splash moves on after 2 s.
        host.launch(host.launcherIntent())
        assertTrue(shows("nav_license"))
        assertTrue(host.texts().contains(app.getString(R.string.agree)))

        // Auto-login is on until it is turned off: the splash starts MainActivity, once.
        loggedIn("10000001", "Curves2024")
        // Updated from before V5: MainActivity refreshes the user, though the token service is out of reach.
        SharedPreferenceManager.saveUserInfoRefreshV5(app, false)
        host.launch(host.launcherIntent())
        val started = mutableListOf<Intent>()
        // 80 rounds of 50 ms give the main looper 4 s, past the 2 s after which the splash moves
        // on. The short real sleep lets other threads progress. Every started activity is
        // collected, so a second start would show up in the list.
        repeat(80) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            shadowOf(app).nextStartedActivity?.let { started += it }
        }
        assertEquals(listOf(MainActivity::class.java.name), started.map { it.component!!.className })
        // The extra tells MainActivity not to show the splash again.
        assertTrue(started.single().getBooleanExtra("SKIP_SHOW_SPLASH", false))
        host.launch(started.single())
        // The flag turns true once MainActivity has refreshed the user, and the getUser request in
        // received confirms it.
        assertTrue(host.settleUntil { SharedPreferenceManager.loadUserInfoRefreshV5(app) })
        assertTrue(server.received.any { it.first == "getUser" })

        // With auto-login off, the launch stops at login and starts no other activity.
        SharedPreferenceManager.saveAutoLogin(app, false)
        host.launch(host.launcherIntent())
        assertTrue(shows("nav_login"))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun termsAgreeGoesToLoginAndFromDrawerClose() {
        openLogin()
        assertEquals("nav_login", host.destination())

        // With the terms already agreed, mode 0 shows them without the agree button, and close
        // finishes the activity.
        SharedPreferenceManager.saveIsFirst(app, false)
        openMode(0)
        assertEquals("nav_license", host.destination())
        assertTrue(host.texts().contains(app.getString(R.string.license)))
        assertFalse(host.texts().contains(app.getString(R.string.agree)))
        click(R.id.buttonClose)
        assertTrue(host.current!!.isFinishing)
    }

    @Test
    fun loginRejectsWrongInputThenOpensMainActivity() {
        openLogin()
        // Empty fields, a wrong password and a withdrawn member are each refused on the login
        // page; the withdrawn member gets a different notice.
        rejects(R.id.buttonLogin, R.string.dialog_message_error)
        type(R.id.editTextUserName to "10000001", R.id.editTextPassword to "wrong")
        rejects(R.id.buttonLogin, R.string.dialog_message_error)
        type(R.id.editTextUserName to "10000004", R.id.editTextPassword to "Curves2024")
        rejects(R.id.buttonLogin, R.string.dialog_message1)

        // A member given a temporary password sets a new one first.
        server.member("10000001")!!["is_init"] = true
        logIn("10000001", "Curves2024", "nav_password_input")
        server.member("10000001")!!["is_init"] = false
        // Mode 1 reopens login directly, without the splash and terms.
        openMode(1)
        type(R.id.editTextUserName to "10000001", R.id.editTextPassword to "Curves2024")
        click(R.id.buttonLogin)
        opensMainActivity()
        // last { } picks the most recent login request, since other requests follow it in
        // received.
        assertEquals(mapOf("mb_no" to "10000001", "mb_secret" to "Curves2024"), server.received.last { it.first == "login" }.second)
    }

    @Test
    fun firstLoginRegistersMailAddressThenAsksForTheCode() {
        // A first login of a member whom the club has not registered (role 01).
        server.member("10000002")!!["role"] = "01"
        openLogin()
        logIn("10000002", "Welcome01", "nav_mail_address_input")
        // The header row stays hidden on this first-login page.
        assertFalse(view<View>(R.id.tableRowHeader).isShown)

        type(R.id.editTextMailAddress to "keiko@example.com", R.id.editTextMailAddressRetype to "keiko@example.org")
        // A retyped address that differs is refused with the input-error notice, and the page
        // stays.
        rejects(R.id.buttonAdd, R.string.dialog_message_input_error)
        type(R.id.editTextMailAddressRetype to "keiko@example.com")
        click(R.id.buttonAdd)
        assertTrue(shows("nav_authentication_code_input"))
        // The address is sent as e_mail_adr and also kept in shared preferences.
        assertEquals("login/authEmail" to mapOf("e_mail_adr" to "keiko@example.com"), server.received.last())
        assertEquals("keiko@example.com", SharedPreferenceManager.loadMailAddress(app))
        // For this role the code page offers a link back to the address page; the next test shows
        // it hidden for role 02.
        assertTrue(view<View>(R.id.textViewMailAddressInputLink).isShown)

        // Back to the address; a member withdrawn meanwhile goes to login with the notice.
        click(R.id.textViewMailAddressInputLink)
        assertEquals("nav_mail_address_input", host.destination())
        server.member("10000002")!!["withdrawn"] = true
        // The retype field is filled again before the address is sent a second time.
        type(R.id.editTextMailAddressRetype to "keiko@example.com")
        val mailScreen = host.current
        click(R.id.buttonAdd)
        // Waits for another activity to show login, then for the cancellation notice there.
        assertTrue(host.settleUntil { host.current !== mailScreen && host.destination() == "nav_login" })
        assertTrue(host.settleUntil { host.texts().contains(app.getString(R.string.dialog_message1)) })
    }

    @Test
    fun authenticationCodeIsCheckedThenPasswordSettingShows() {
        openLogin()
        logIn("10000002", "Welcome01", "nav_authentication_code_input")
        // The club registered this member's address (role 02): no link to enter another.
        assertFalse(view<View>(R.id.textViewMailAddressInputLink).isShown)

        // A wrong code gets its own notice and leaves the code page open.
        type(R.id.editTextAuthenticationCode to "111111")
        rejects(R.id.buttonAdd, R.string.dialog_message12)
        type(R.id.editTextAuthenticationCode to "246810")
        click(R.id.buttonAdd)
        assertTrue(shows("nav_password_input"))
        // The accepted code is sent as auth_code.
        assertEquals("login/authCode" to mapOf("auth_code" to "246810"), server.received.last())
    }

    @Test
    fun firstPasswordSettingChecksPasswordsAndKeepsTheStayLoggedInChoice() {
        firstLoginUpToPasswordSetting()
        // In first-login mode the current-password field is hidden, and the stay-logged-in box
        // starts checked.
        assertFalse(view<View>(R.id.editTextPasswordCurrent).isShown)
        assertTrue(view<CheckBox>(R.id.checkBoxPasswordInput).isChecked)

        type(R.id.editTextPasswordNew to "NewPass123", R.id.editTextPasswordRetype to "NewPass124")
        // A new password that differs from its retype is refused first, then a matching pair that
        // breaks the password policy.
        rejects(R.id.buttonAdd, R.string.dialog_message_password_new_unmatch)
        type(R.id.editTextPasswordNew to "short", R.id.editTextPasswordRetype to "short")
        rejects(R.id.buttonAdd, R.string.dialog_message_passwprd_policy_error)

        type(R.id.editTextPasswordNew to "NewPass123", R.id.editTextPasswordRetype to "NewPass123")
        // Unchecking the box before sending is saved as auto-login off once the password is set.
        view<CheckBox>(R.id.checkBoxPasswordInput).isChecked = false
        click(R.id.buttonAdd)
        assertTrue(shows("nav_tutorial"))
        // The first setting sends the new password and its confirmation, with no current password.
        assertEquals("password/setting" to mapOf("mb_secret" to "NewPass123", "mb_secret_confirm" to "NewPass123"), server.received.last())
        assertFalse(SharedPreferenceManager.loadAutoLogin(app))
    }

    @Test
    fun tutorialPagesThroughThenOpensMainActivity() {
        firstLoginUpToPasswordSetting()
        type(R.id.editTextPasswordNew to "NewPass123", R.id.editTextPasswordRetype to "NewPass123")
        click(R.id.buttonAdd)
        assertTrue(shows("nav_tutorial"))

        // Three pages show only the next label, and the fourth shows the close label on the same
        // button.
        repeat(3) {
            assertEquals(listOf(app.getString(R.string.tutorial_next)), host.texts())
            click(R.id.buttonNext)
        }
        assertEquals(listOf(app.getString(R.string.tutorial_close)), host.texts())
        // Kept to check afterwards that this activity is finishing once MainActivity opens.
        val start = host.current!!
        click(R.id.buttonNext)
        opensMainActivity()
        // The tutorial's activity closes, so back does not lead to it again.
        assertTrue(start.isFinishing)
    }

    @Test
    fun passwordChangeFromDrawerChecksTheCurrentPassword() {
        loggedIn("10000001", "Curves2024")
        openMode(2)
        assertEquals("nav_password_input", host.destination())
        // Opened from the drawer, the page asks for the current password and hides the
        // stay-logged-in box.
        assertTrue(view<View>(R.id.editTextPasswordCurrent).isShown)
        assertFalse(view<View>(R.id.checkBoxPasswordInput).isShown)

        type(R.id.editTextPasswordCurrent to "Curves2025", R.id.editTextPasswordNew to "Curves2026", R.id.editTextPasswordRetype to "Curves2026")
        // A wrong current password gets its own notice, even though the new pair matches.
        rejects(R.id.buttonAdd, R.string.dialog_message_password_unmatch)
        type(R.id.editTextPasswordCurrent to "Curves2024")
        click(R.id.buttonAdd)
        opensMainActivity()
        val change = mapOf("mb_secret" to "Curves2024", "new_mb_secret" to "Curves2026", "new_mb_secret_confirm" to "Curves2026")
        // The change request carries the current password and the new one twice.
        assertEquals(change, server.received.last { it.first == "password/change" }.second)
    }

    @Test
    fun mailAddressChangeFromDrawerSendsTheNewAddress() {
        loggedIn("10000001", "Curves2024")
        openMode(3)
        assertEquals("nav_mail_address_input", host.destination())
        // In change mode the page shows the change title and its own top message.
        assertTrue(host.texts().containsAll(listOf(
            app.getString(R.string.mail_address_change_title), app.getString(R.string.mail_address_message_top_change)
        )))

        type(R.id.editTextMailAddress to "hanako@example.org", R.id.editTextMailAddressRetype to "hanako@example.org")
        click(R.id.buttonAdd)
        opensMainActivity()
        // The new address is sent as e_mail_adr in a user/email request.
        assertEquals(mapOf("e_mail_adr" to "hanako@example.org"), server.received.last { it.first == "user/email" }.second)
    }
}
