/*
 * Moshi maps ymd, cups and del_flg; cups is an Int, while the other count fields are Strings.
 */
package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

data class CalendarProteinDay(
	@Json(name = "ymd") val ymd: String = "",
	@Json(name = "cups") val cups: Int = 0,
    @Json(name = "del_flg") val del: Boolean = false
)
