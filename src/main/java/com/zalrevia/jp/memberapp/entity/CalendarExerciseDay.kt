/*
 * Moshi maps a date string and del flag, defaulting absent fields.
 */
package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

data class CalendarExerciseDay(
  @Json(name = "yti_ymd")  val ymd: String = "",
  @Json(name = "del_flg")  val del: Boolean = false
)
