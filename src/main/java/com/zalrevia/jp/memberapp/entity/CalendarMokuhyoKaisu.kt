/*
 * Moshi maps the JSON keys mkhy_ym, mkhy_kisu and del_flg onto ym, kaisu and del.
 */
package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

data class CalendarMokuhyoKaisu(
	@Json(name = "mkhy_ym") val ym: String = "",
	@Json(name = "mkhy_kisu") val kaisu: String = "0",
    @Json(name = "del_flg") val del: Boolean = false
)
