/*
 * Rewrites the local measurement table from a server list as an extension on CurvesManager. It
 * snapshots the current rows, clears the table, then inserts each entry not flagged as deleted,
 * using the same db DAO for every step.
 */
package com.zalrevia.jp.memberapp.manager

import android.util.Log

import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.entity.CalendarKeisoku
import com.zalrevia.jp.memberapp.entity.CurvesCalendarKeisoku

// Replaces the stored measure data; on failure the previous rows are restored.
internal fun CurvesManager.replaceMeasureData(dataList: List<CalendarKeisoku>?): CurvesError? {
    // A null list means nothing to do, so the table is left untouched and no error is reported.
    dataList ?: return null
    // The snapshot is taken before anything is deleted, so the catch block has the old rows to put
    // back.
    val oldMeasures = db.curvesCalendarKeisokuDao().getAll()
    try {
        db.curvesCalendarKeisokuDao().deleteAll()

        dataList.forEach {
            // Entries with del set are skipped, so deleteAll has already removed them for good.
            if (!it.del) {
                db.curvesCalendarKeisokuDao().insertAll(
                    CurvesCalendarKeisoku(
                        it.ym,
                        it.nyukai,
                        it.kmk02Uesuto,
                        it.kmk03Onaka,
                        it.kmk04Hippu,
                        it.kmk05Kenmawari,
                        it.kmk07Taiju,
                        it.kmk08Taishibou,
                        it.kmk09Kokkakukin,
                        it.kmk10KaradaNenrei,
                        it.updateYmd
                    )
                )
            }
        }
    } catch (e: Exception) {
        Log.e(tagName, "計測データ置き換え失敗")
        // Clearing again drops rows inserted before the failure, so the restore holds only old
        // data. An exception here is not caught.
        db.curvesCalendarKeisokuDao().deleteAll()
        oldMeasures.forEach {
            db.curvesCalendarKeisokuDao().insertAll(it)
        }

        return CurvesError.SYSTEM_ERROR
    }

    return null
}
