/*
 * Moshi-mapped response that holds a returned id and a boolean result flag.
 */
package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

data class PostUserPostDataRes(
    @Json(name = "id")
    val id: String,

    @Json(name = "result")
    val result: Boolean
)
