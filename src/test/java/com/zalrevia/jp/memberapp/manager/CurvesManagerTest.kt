/*
 * Robolectric tests that log in and call CurvesManager against a local web API stub, then check
 * its result, error callback, Room tables and shared preferences. Each test starts the stub first
 * and points the generated OpenAPI client's base-URL property at it, and only then builds the
 * manager. The login helper blocks on the suspend call and keeps the last error the callback
 * reports.
 */
package com.zalrevia.jp.memberapp.manager

import android.content.Context
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.entity.PostLoginRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.webapi.WebApiStub

/** CurvesManager against the web API stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class CurvesManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val stub = WebApiStub()
    private lateinit var manager: CurvesManager

    @Before
    fun setUp() {
        // start() returns the stub's base URL, so every request the manager makes in this test
        // reaches the stub.
        System.setProperty("org.openapitools.client.baseUrl", stub.start())
        manager = CurvesManager(context)
    }

    @After
    fun tearDown() {
        stub.stop()
    }

    /** A returning member (same user name as last time), so no FCM token refresh runs. */
    private fun login(memberNo: String, password: String): Pair<PostLoginRes?, CurvesError?> {
        // Saving the member number as the last user name makes this a returning member, so the
        // manager skips the FCM token refresh.
        SharedPreferenceManager.saveUserName(context, memberNo)
        var error: CurvesError? = null
        val res = runBlocking { manager.login(memberNo, password) { error = it } }
        return res to error
    }

    @Test
    fun loginReturnsTokenAndStoresMemberAndToken() {
        val (res, error) = login("10000001", "Curves2024")
        assertNull(error)
        val token = res!!.token!!
        // Room refuses queries on the main thread by default, so both DAO reads run on
        // Dispatchers.IO.
        val (tokens, members) = runBlocking(Dispatchers.IO) { manager.db.accessTokenDao().getAll() to manager.db.curvesMemberDao().getAll() }
        // Exactly one stored token row is expected, pairing the member number with the token the
        // login returned.
        assertEquals(listOf("10000001" to token), tokens.map { it.memberNo to it.accessToken })
        assertEquals("Hanako", members.single().penName)
    }

    @Test
    fun wrongOrEmptyPasswordGivesTheLoginError() {
        assertEquals(CurvesError.UNAUTHORIZED, login("10000001", "wrong-password").second)
        assertEquals(CurvesError.BAD_REQUEST, login("10000001", "").second)
    }

    @Test
    fun refreshedXAuthReplacesStoredToken() {
        val token = login("10000001", "Curves2024").first!!.token!!
        SharedPreferenceManager.saveAccessToken(context, token)
        // With a refresh interval of zero, the stub sends a new token on the next call, and the
        // manager writes it over the saved one.
        stub.settings["token_refresh_seconds"] = 0L
        val errors = mutableListOf<CurvesError>()
        runBlocking { manager.proteinContract(token) { errors += it } }
        val rotated = SharedPreferenceManager.loadAccessToken(context)
        assertNotEquals(token, rotated)
        runBlocking { manager.proteinContract(rotated) { errors += it } }
        assertEquals(emptyList<CurvesError>(), errors)
    }

    @Test
    fun xAppUpdateGivesUpdateRequired() {
        stub.settings["app_update_required"] = true
        val (res, error) = login("10000001", "Curves2024")
        assertNull(res)
        assertEquals(CurvesError.UPDATE_REQUIRED, error)
    }

    @Test
    fun xCancelSetsHideBarcode() {
        login("10000003", "Curves2024")
        assertTrue(SharedPreferenceManager.loadIsHideBarcode(context))
    }

    @Test
    fun serverDownGivesUnreached() {
        // With the stub stopped, the connection fails and login reports UNREACHED.
        stub.stop()
        assertEquals(CurvesError.UNREACHED, login("10000001", "Curves2024").second)
    }
}
