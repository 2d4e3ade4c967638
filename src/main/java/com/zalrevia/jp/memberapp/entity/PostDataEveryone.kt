/*
 * Maps one post record from JSON: author details, comment text, like state and visibility flags.
 */
package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * No property is nullable or defaulted, so Moshi rejects any missing or null key; backticks let
 * public be used as a name.
 */
data class PostDataEveryone(
    @Json(name = "id")
    val id: String,
    @Json(name = "post_date")
    val postDate: String,
    @Json(name = "post_time")
    val postTime: String,
    @Json(name = "penname")
    val penName: String,
    @Json(name = "icon_no")
    val iconNo: Int,
    @Json(name = "age")
    val age: Int,
    @Json(name = "history")
    val history: Int,
    @Json(name = "comment")
    val comment: String,
    @Json(name = "nice")
    val nice: Boolean,
    @Json(name = "nice_cnt")
    val niceCnt: Int,
    @Json(name = "visible")
    val visible: Boolean,
    @Json(name = "public")
    val `public`: Boolean,
    @Json(name = "agreement")
    val agreement: Boolean
)
