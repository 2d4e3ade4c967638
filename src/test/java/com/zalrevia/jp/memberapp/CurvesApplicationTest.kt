/*
 * Checks that AppHost's application is a CurvesApplication whose resources resolve to this
 * package's names, and that after a fresh install, starting any activity moves the shared
 * ApplicationEventBus state to FOREGROUND.
 */
package com.zalrevia.jp.memberapp

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CurvesApplicationTest {

    @Test
    fun startsWithThePinnedResourcesAndPostsForeground() {
        val host = AppHost()
        assertTrue(host.app is CurvesApplication)
        val res = host.app.resources
        // getResourceName returns package:type/entry, so each check pins both the R constant and
        // the package that resources load under.
        assertEquals("com.zalrevia.jp.memberapp:layout/activity_start", res.getResourceName(R.layout.activity_start))
        assertEquals("com.zalrevia.jp.memberapp:string/app_name", res.getResourceName(R.string.app_name))
        assertEquals("com.zalrevia.jp.memberapp:style/Theme.CurvesApp", res.getResourceName(R.style.Theme_CurvesApp))

        // the process lifecycle reaches the application once an activity starts
        host.freshInstall()
        host.createProviders()
        // A plain Activity is enough, since the check reads the bus and not any app screen. The
        // settle gives the lifecycle change time to arrive.
        Robolectric.buildActivity(Activity::class.java).setup()
        host.settle(1000)
        assertEquals(AppState.FOREGROUND, ApplicationEventBus.sharedInstance().appStateLiveData.value)
    }
}
