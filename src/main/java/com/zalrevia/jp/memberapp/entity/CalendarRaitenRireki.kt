/*
 * Moshi maps rtn_ymd and del_flg onto ymd and del, and both have defaults.
 */
package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

data class CalendarRaitenRireki(
	@Json(name = "rtn_ymd") val ymd: String = "",
    @Json(name = "del_flg") val del: Boolean = false
)
