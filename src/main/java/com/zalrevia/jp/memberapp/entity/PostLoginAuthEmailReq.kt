package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * メールアドレス送信リクエスト
 */
data class PostLoginAuthEmailReq (
    @Json(name = "e_mail_adr")
    val eMailAddress: String? = null
)
