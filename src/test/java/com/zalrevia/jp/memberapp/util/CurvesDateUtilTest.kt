package com.zalrevia.jp.memberapp.util

import com.zalrevia.jp.memberapp.AppHost
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** The day keys: "yyyyMMdd", formatted and parsed back by the date helpers the app uses. */
@RunWith(RobolectricTestRunner::class)
class CurvesDateUtilTest {

    @Test
    fun formatsAndParsesDayKeys() {
        val day = LocalDate.of(2026, 3, 5)
        val util = CurvesDateUtil()
        assertEquals("20260305", util.dateToYYYYMMDD(day))
        assertEquals("20260305", day.toYMDString())
        assertEquals(day, util.parseYYYYMMDD("20260305"))
        assertEquals(day, "20260305".toLocalDate())
        // strict: no 30 February
        assertNull("20260230".toLocalDateOrNull())
        // the application stores the protein-score start date under today's key
        val stored = SharedPreferenceManager.loadUpdatedDateInV3(AppHost().app)
        assertEquals(LocalDate.now(), stored.toLocalDate())
    }
}
