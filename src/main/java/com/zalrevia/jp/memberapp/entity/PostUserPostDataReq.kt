/*
 * Moshi request body for saving a post with age, history, comment, visibility and agreement.
 */
package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * Only postDate and postTime are nullable; every other field must have a value.
 */
data class PostUserPostDataReq(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "post_date")
    val postDate: String?,
    @Json(name = "post_time")
    val postTime: String?,
    @Json(name = "age")
    val age: Int,
    @Json(name = "history")
    val history: Int,
    @Json(name = "comment")
    val comment: String,
    @Json(name = "visible")
    val visible: Boolean,
    @Json(name = "agreement")
    val agreement: Boolean
)
