/*
 * Moshi maps kisu_ym, kisu_tgt and del_flg; kaisu stays a String that defaults to "0".
 */
package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

data class CalendarRaitenKaisu(
	@Json(name = "kisu_ym") val ym: String = "",
	@Json(name = "kisu_tgt") val kaisu: String = "0",
    @Json(name = "del_flg") val del: Boolean = false
)
