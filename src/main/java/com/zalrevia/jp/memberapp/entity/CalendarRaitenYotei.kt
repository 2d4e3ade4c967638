/*
 * Moshi maps tnb_yti_ymd and del_flg onto ymd and del, and both have defaults.
 */
package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

data class CalendarRaitenYotei(
	@Json(name = "tnb_yti_ymd") val ymd: String = "",
    @Json(name = "del_flg") val del: Boolean = false
)
