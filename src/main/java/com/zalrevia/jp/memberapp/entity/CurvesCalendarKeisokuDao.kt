/*
 * Room data access for the monthly measurement rows keyed by ym: read all rows, update, insert,
 * and delete one month or every row.
 */
package com.zalrevia.jp.memberapp.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface CurvesCalendarKeisokuDao {

    @Query("SELECT * FROM curves_calendar_keisoku")
    fun getAll(): List<CurvesCalendarKeisoku>

    @Update
    fun update(calendar: CurvesCalendarKeisoku)

    /**
     * With the default conflict strategy, inserting a ym that is already stored throws.
     */
    @Insert
    fun insertAll(vararg calendar: CurvesCalendarKeisoku)

    @Query("DELETE FROM curves_calendar_keisoku WHERE ym = :ym")
    fun delete(ym: String)

    /**
     * 全件削除
     */
    @Query("DELETE FROM curves_calendar_keisoku")
    fun deleteAll()
}
