/*
 * Room access to the per-day calendar table: whole rows are written by insertAll or update, read
 * by ymd or all together, and deleted by date or all at once.
 */
package com.zalrevia.jp.memberapp.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface CurvesCalendarDayDao {
    /**
     * With REPLACE, inserting a ymd that already exists overwrites that day's row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg calendar: CurvesCalendarDay)

    @Query("SELECT * FROM curves_calendar_day")
    fun getAll(): List<CurvesCalendarDay>

    /**
     * 入力された日付のカレンダー情報を取得。
     *
     * @param ymd yyyyMMdd
     */
    @Query("SELECT * FROM curves_calendar_day where ymd = :ymd")
    fun get(ymd: String): CurvesCalendarDay?

    /**
     * 情報を更新。
     *
     */
    @Update
    fun update(calendar: CurvesCalendarDay)

    @Query("delete from curves_calendar_day where ymd = :ymd")
    fun delete(ymd: String)

    @Query("delete from curves_calendar_day")
    fun deleteAll()
}
