package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * カレンダー用の測定期間
 */
data class CalendarKeisokuKikan(
  @Json(name = "ksk_tisy_ym")  val ym: String = "",
  @Json(name = "ksk_st_ymd")  val start: String = "",
  @Json(name = "ksk_end_ymd")  val end: String = "",
  @Json(name = "del_flg")  val del: Boolean = false
)
