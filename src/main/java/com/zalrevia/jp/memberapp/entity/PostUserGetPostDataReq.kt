package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * 取り組み内容リスト取得リクエスト
 * @property age
 * @property history
 * @property page
 * @property self
 */
data class PostUserGetPostDataReq (
    @Json(name = "age")
    val age: Int?,
    @Json(name = "history")
    val history: Int?,
    @Json(name = "page")
    val page: Int?,
    @Json(name = "self")
    val self: Boolean?
)
