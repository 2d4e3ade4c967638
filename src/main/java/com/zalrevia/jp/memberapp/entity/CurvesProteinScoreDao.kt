package com.zalrevia.jp.memberapp.entity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CurvesProteinScoreDao {

    @Query("SELECT * FROM curves_protein_score")
    fun getAll(): List<CurvesProteinScore>

    /**
     * Returns every named row the member has for that day.
     */
    @Query("SELECT * FROM curves_protein_score WHERE memberNo = :memberNo AND ymd = :ymd")
    fun findByPrimaryKey(memberNo: String, ymd: String): List<CurvesProteinScore>

    /**
     * REPLACE overwrites a row with the same memberNo, ymd and name rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg curvesProteinScore: CurvesProteinScore)

    @Delete
    fun delete(curvesProteinScore: CurvesProteinScore)

    @Query("DELETE FROM curves_protein_score")
    fun deleteAll()

    @Query("DELETE FROM curves_protein_score WHERE memberNo = :memberNo AND ymd = :ymd")
    fun deleteByPrimaryKey(memberNo: String, ymd: String)

}
