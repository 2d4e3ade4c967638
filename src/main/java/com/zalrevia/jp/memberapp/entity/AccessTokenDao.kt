/*
 * Room data access for stored access tokens: list all, look up by member, insert, delete one, or
 * clear all.
 */
package com.zalrevia.jp.memberapp.entity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface AccessTokenDao {

  @Query("SELECT * FROM AccessToken")
  fun getAll(): List<AccessToken>

  @Query("SELECT * FROM AccessToken WHERE memberNo=:memberNo")
  fun findByMemberNo(memberNo: String): List<AccessToken>

  /**
   * The default conflict strategy aborts, so inserting an existing memberNo throws.
   */
  @Insert
  fun insertAll(vararg accessToken: AccessToken)

  @Delete
  fun delete(accessToken: AccessToken)

  @Query("DELETE FROM AccessToken")
  fun deleteAll()
}
