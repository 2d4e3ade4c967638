package com.zalrevia.jp.memberapp.entity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface CurvesMemberDao {
    @Query("SELECT * FROM curvesmember")
    fun getAll(): List<CurvesMember>

    /**
     * Returns a list because member_no is not the key and may repeat.
     */
    @Query("SELECT * FROM curvesmember WHERE member_no IN (:memberNo)")
    fun findByMemberNo(memberNo: String): List<CurvesMember>

    /**
     * Inserting an existing penName aborts and throws.
     */
    @Insert
    fun insertAll(vararg curvesMember: CurvesMember)

    @Update
    fun update(curvesMember: CurvesMember)

    @Delete
    fun delete(curvesMember: CurvesMember)

    @Query("DELETE FROM curvesmember")
    fun deleteAll()
}
