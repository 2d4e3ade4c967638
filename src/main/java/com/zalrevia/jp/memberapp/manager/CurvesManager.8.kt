package com.zalrevia.jp.memberapp.manager

import android.util.Log
import com.zalrevia.jp.memberapp.entity.CurvesCalendarDay
import com.zalrevia.jp.memberapp.entity.CurvesCalendarHolder
import com.zalrevia.jp.memberapp.entity.CurvesCalendarKeisoku
import com.zalrevia.jp.memberapp.entity.CurvesCalendarMonth
import com.zalrevia.jp.memberapp.entity.CurvesDatabase
import com.zalrevia.jp.memberapp.entity.MessageUpdateDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CurvesManager {
    private val tagName: String

    private val db: CurvesDatabase

    fun updateMessageUpdateDate(info: MessageUpdateDate) {
        val dao = db.messageUpdateDateDao()
        // A failed insert is only logged, so the caller gets no signal that it failed.
        try {
            dao.insertAll(info)
        } catch (e: Exception) {
            Log.e(tagName, "お知らせ更新日時更新失敗", e)
        }
    }

    // Loads the calendar data from the local database on the IO dispatcher.
    suspend fun requestCalendarFromDB(): CurvesCalendarHolder {
        return withContext(Dispatchers.IO) {
            val monthList = db.curvesCalendarMonthDao().all
            val dayList = db.curvesCalendarDayDao().all
            val keisokuList = db.curvesCalendarKeisokuDao().all

            val monthMap = mutableMapOf<String, CurvesCalendarMonth>()
            val dayMap = mutableMapOf<String, CurvesCalendarDay>()
            val keisokuMap = mutableMapOf<String, CurvesCalendarKeisoku>()

            // Each map keeps one entry per key, so when rows share a key, the row later in the
            // list replaces the earlier one.
            monthList.forEach {
                monthMap[it.ym] = it
            }

            dayList.forEach {
                dayMap[it.ymd] = it
            }

            // Keisoku rows are keyed by month, not day, so only one row per ym is kept.
            keisokuList.forEach {
                keisokuMap[it.ym] = it
            }

            // Empty tables give empty maps rather than null.
            return@withContext CurvesCalendarHolder(
                dayMap, monthMap, keisokuMap
            )
        }
    }

}
