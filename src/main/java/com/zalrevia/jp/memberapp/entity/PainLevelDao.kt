/*
 * Room access to the temporary pain-level table, keyed by member number, one row per member.
 */
package com.zalrevia.jp.memberapp.entity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface PainLevelDao{
    @Query("select * from tb_painlevel where member_no = :memberNo")
    fun findByPrimaryKey(memberNo:String):List<PainLevel>

    @Query("delete from tb_painlevel where member_no = :memberNo")
    fun deleteByPrimaryKey(memberNo: String)

    @Query("delete from tb_painlevel")
    fun deleteAll()

    /**
     * Default abort conflict strategy: inserting an existing member number fails, so update or
     * delete that row first.
     */
    @Insert
    fun insertAll(vararg painLevel: PainLevel)

    @Delete
    fun delete(pain: PainLevel)

    @Update
    fun update(pain:PainLevel)
}
