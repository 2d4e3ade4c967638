/*
 * Reads and writes per-day total rows and averages a member's pointTotal over the current month.
 */
package com.zalrevia.jp.memberapp.entity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * getAvg keeps this month's rows, by a yyyy-mm prefix on ymd in local time, whose ingested flags
 * all differ from '1', then divides their summed pointTotal by their count; with none it returns
 * null.
 */
@Dao
interface CurvesProteinScoreTotalDao {

    @Query("SELECT * FROM curves_protein_score_total")
    fun getAll(): List<CurvesProteinScoreTotal>

    /** Average of the member's daily total score in the current month */
    @Query("SELECT SUM(pointTotal) / COUNT(pointTotal) as pointTotal FROM curves_protein_score_total WHERE ymd LIKE strftime('%Y-%m', 'now', 'localtime') || '%' AND (ingestedMorning <> '1' AND ingestedNoon <> '1' AND ingestedNight <> '1') AND memberNo = :memberNo")
    fun getAvg(memberNo: String): String?

    @Query("SELECT * FROM curves_protein_score_total WHERE memberNo = :memberNo AND ymd = :ymd")
    fun findByPrimaryKey(memberNo: String, ymd: String): List<CurvesProteinScoreTotal>

    /**
     * REPLACE overwrites the row with the same memberNo and ymd instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg curvesProteinScoreTotal: CurvesProteinScoreTotal)

    @Delete
    fun delete(curvesProteinScoreTotal: CurvesProteinScoreTotal)

    @Query("DELETE FROM curves_protein_score_total")
    fun deleteAll()

    @Query("DELETE FROM curves_protein_score_total WHERE memberNo = :memberNo AND ymd = :ymd")
    fun deleteByPrimaryKey(memberNo: String, ymd: String)

}
