/*
 * Room entity storing one access token per member number, plus creation time.
 */
package com.zalrevia.jp.memberapp.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AccessToken(
  @PrimaryKey
  val memberNo: String,
  val accessToken: String,
  val createDate: Long // 作成日時
)
