/*
 * Room data access for per-month visit counts and measurement periods keyed by ym, including
 * single-month lookup.
 */
package com.zalrevia.jp.memberapp.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface CurvesCalendarMonthDao {
    @Query("SELECT * FROM curves_calendar_month")
    fun getAll(): List<CurvesCalendarMonth>

    /**
     * Returns null when no row matches; a null ym never matches, since ym = NULL is never true in
     * SQL.
     */
    @Query("SELECT * FROM curves_calendar_month WHERE ym = :ym")
    fun get(ym: String?): CurvesCalendarMonth?

    @Update
    fun update(calendar: CurvesCalendarMonth)

    /**
     * REPLACE removes any row with the same ym before inserting, so this acts as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg calendar: CurvesCalendarMonth)

    @Query("DELETE FROM curves_calendar_month WHERE ym = :ym")
    fun delete(ym: String?)

    /**
     * 全件削除
     */
    @Query("DELETE FROM curves_calendar_month")
    fun deleteAll()
}
