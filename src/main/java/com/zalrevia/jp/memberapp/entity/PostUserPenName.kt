/*
 * Moshi request body pairing a pen name with an icon number.
 */
package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

data class PostUserPenName(
    @Json(name = "penname")
    val penName: String,
    @Json(name = "icon_no")
    val iconNo: Int
)
