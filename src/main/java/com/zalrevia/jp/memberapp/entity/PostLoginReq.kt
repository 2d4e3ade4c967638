package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * ログインリクエスト
 */
data class PostLoginReq (
    @Json(name = "mb_no")
    val memberNo: String? = null,
    @Json(name = "mb_secret")
    val password: String? = null
)
