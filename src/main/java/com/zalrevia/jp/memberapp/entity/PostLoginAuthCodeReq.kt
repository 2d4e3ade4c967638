package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * 認証コード送信リクエスト
 */
data class PostLoginAuthCodeReq (
    @Json(name = "auth_code")
    val authCode: String? = null
)
