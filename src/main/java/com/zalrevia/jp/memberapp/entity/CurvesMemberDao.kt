package com.zalrevia.jp.memberapp.entity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface CurvesMemberDao {
    @Query("SELECT * FROM curvesmember")
    fun getAll(): List<CurvesMember>

    /**
     * member_no is the key, so the list holds at most one row.
     */
    @Query("SELECT * FROM curvesmember WHERE member_no IN (:memberNo)")
    fun findByMemberNo(memberNo: String): List<CurvesMember>

    /**
     * An existing member_no is replaced, so a refresh overwrites the stored member.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg curvesMember: CurvesMember)

    @Update
    fun update(curvesMember: CurvesMember)

    @Delete
    fun delete(curvesMember: CurvesMember)

    @Query("DELETE FROM curvesmember")
    fun deleteAll()
}
