/*
 * Drives a returning member's start straight into MainActivity. A real login against WebApiStub
 * supplies the token and role, and the preferences are then written as after a login. The activity
 * is launched with the splash skipped. The test then checks the member card's text, decodes its
 * barcode image back to the member number, and counts the drawer and bottom-navigation items. The
 * server starts first so the base-URL system property is set before the app is created, and it is
 * stopped in finally even when an assertion fails.
 */
package com.zalrevia.jp.memberapp

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.zalrevia.jp.memberapp.entity.PostLoginRes
import com.zalrevia.jp.memberapp.manager.CurvesManager
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.zalrevia.jp.memberapp.util.toISOLocalDateTimeString
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.webapi.WebApiStub

/** An auto-login start opens MainActivity on the member card with its drawer and tabs. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun autoLoginStartShowsMemberCardDrawerAndBottomNavigation() {
        val server = WebApiStub()
        System.setProperty("org.openapitools.client.baseUrl", server.start())
        try {
            val host = AppHost()
            host.freshInstall()
            host.createProviders()
            val app = host.app
            // A returning member logs in; LoginFragment keeps the name, token and role, and
            // auto-login is on, so the splash starts MainActivity.
            SharedPreferenceManager.saveUserName(app, "10000001")
            // res stays null until the coroutine below has finished; the `!!` on token and user
            // then make the test fail if the login response lacks either.
            var res: PostLoginRes? = null
            // The login runs on Dispatchers.IO while settleUntil keeps the main looper turning, so
            // res is read only after the job has completed.
            val login = CoroutineScope(Dispatchers.IO).launch {
                res = CurvesManager(app).login("10000001", "Curves2024") {}
            }
            host.settleUntil { login.isCompleted }
            SharedPreferenceManager.saveAccessToken(app, res!!.token!!)
            SharedPreferenceManager.saveRole(app, res!!.user!!.role)
            SharedPreferenceManager.saveAutoLogin(app, true)
            // The new-message popup was shown earlier today, so the card shows alone.
            SharedPreferenceManager.saveMessagePopupDisplayedTime(app, LocalDateTime.now().toISOLocalDateTimeString())

            // With these two extras the launch is expected to land directly on nav_top_member,
            // which is asserted below.
            val intent = Intent(app, MainActivity::class.java)
                .putExtra("SKIP_SHOW_SPLASH", true).putExtra("SHOW_NEW_MESSAGE", false)
            val activity = host.launch(intent)
            val barcode = activity.findViewById<ImageView>(R.id.barcode)
            // The barcode image is set some time after launch. Waiting for a BitmapDrawable keeps
            // the pixel read below from seeing an empty or placeholder drawable.
            host.settleUntil { barcode.drawable is BitmapDrawable }

            assertEquals("nav_top_member", host.destination())
            assertTrue(host.texts().containsAll(listOf("Member number", "10000001")))
            val bitmap = (barcode.drawable as BitmapDrawable).bitmap
            // getPixels fills one ARGB int per pixel, width × height in row order, as
            // RGBLuminanceSource expects. MultiFormatReader tries every format it supports, so
            // only the encoded text is pinned, not the barcode type.
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            assertEquals("10000001", MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text)

            val drawer = activity.findViewById<NavigationView>(R.id.nav_view).menu
            // The drawer has ten items with the version entry last, at index 9. Its title carries
            // the versionName, so only the prefix is checked.
            assertEquals(10, drawer.size())
            assertEquals(R.id.drawerMenuVersion, drawer.getItem(9).itemId)
            assertTrue(drawer.getItem(9).title!!.startsWith("Version "))
            val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).menu
            // The bar has five tabs with the message tab in the middle, at index 2.
            assertEquals(5, tabs.size())
            assertEquals(R.id.nav_message, tabs.getItem(2).itemId)
        } finally {
            server.stop()
        }
    }
}
