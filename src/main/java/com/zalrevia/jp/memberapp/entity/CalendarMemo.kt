package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * カレンダー用のメモ
 */
data class CalendarMemo(
  @Json(name = "ymd")  val ymd: String = "",
  @Json(name = "memo_text")  val text: String? = "",
  @Json(name = "del_flg")  val del: Boolean = false
)
