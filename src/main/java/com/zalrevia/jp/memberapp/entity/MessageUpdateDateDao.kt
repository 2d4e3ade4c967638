/*
 * Reads and writes the latest message update date-time for each member through Room, keyed by
 * member number.
 */
package com.zalrevia.jp.memberapp.entity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * メッセージ最新更新日管理
 */
@Dao
interface MessageUpdateDateDao {

  @Query("SELECT * FROM tb_messageupdatedate")
  fun getAll(): List<MessageUpdateDate>

  /**
   * Yields at most one row because memberno is the primary key; an empty list means no date is
   * stored for that member.
   */
  @Query("SELECT * FROM tb_messageupdatedate where memberno = :memberNo")
  fun findByMemberNo(memberNo: String): List<MessageUpdateDate>

  /**
   * An existing memberno is replaced, so each save keeps one row per member.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertAll(vararg messageUpdateDate: MessageUpdateDate)

  @Delete
  fun delete(messageUpdateDate: MessageUpdateDate)

  @Query("delete from tb_messageupdatedate")
  fun deleteAll()
}
