/*
 * Room queries over MessageInfo, each scoped to one member number: lists come newest first by
 * sendDateTime, inserts overwrite on messageId, and deleteOver100 trims storage to the newest
 * hundred.
 */
package com.zalrevia.jp.memberapp.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface MessageInfoDao {
    @Query("SELECT * FROM MessageInfo WHERE memberNo = :memberNo ORDER BY sendDateTime DESC")
    fun findByMemberNo(memberNo: String): List<MessageInfo>

    @Query("SELECT * FROM MessageInfo WHERE memberNo = :memberNo AND messageId = :messageId")
    fun get(memberNo: String, messageId: String): MessageInfo

    /**
     * Room stores the Boolean as an integer, so unread rows match isRead = 0.
     */
    @Query("SELECT COUNT(*) FROM MessageInfo WHERE memberNo = :memberNo AND isRead = 0")
    fun countNotRead(memberNo: String): Int

    /**
     * REPLACE overwrites a row with the same messageId, so an incoming copy resets isRead to the
     * value it carries.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg messageInfo: MessageInfo)

    @Update
    fun update(messageInfo: MessageInfo)

    @Query("DELETE FROM MessageInfo WHERE memberNo = :memberNo")
    fun deleteAll(memberNo: String)

    @Query("DELETE FROM MessageInfo WHERE memberNo = :memberNo AND messageId = :messageId")
    fun deleteRecord(memberNo: String, messageId: String)

    /**
     * Deletes all but the newest 100 rows; with 105 stored, the 5 oldest go. sendDateTime is
     * compared as text, so its format must sort chronologically.
     */
    @Query("" +
            "DELETE FROM MessageInfo " +
            "WHERE memberNo = :memberNo AND " +
            "messageId NOT IN " +
            "(SELECT messageId FROM MessageInfo WHERE memberNo = :memberNo " +
            "ORDER BY sendDateTime DESC LIMIT 100)")
    fun deleteOver100(memberNo: String)

}
