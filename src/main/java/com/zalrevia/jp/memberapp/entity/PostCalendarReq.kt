/*
 * Moshi-mapped request body with a year, optional last_update and ksk flag.
 */
package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

data class PostCalendarReq (
    @Json(name = "year") val year: String = "",
    @Json(name = "last_update") val lastUpdate: String? = null,
    @Json(name = "ksk") val ksk: Boolean = false
)
