/*
 * Moshi maps kisu_ym, kisu_tgt and del_flg, the same keys and defaults that CalendarRaitenKaisu
 * uses.
 */
package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

data class CalendarOuchiRaitenKaisu(
	@Json(name = "kisu_ym") val ym: String = "",
	@Json(name = "kisu_tgt") val kaisu: String = "0",
    @Json(name = "del_flg") val del: Boolean = false
)
