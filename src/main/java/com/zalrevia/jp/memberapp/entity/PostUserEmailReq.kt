package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * Eメールアドレス設定 Eメールアドレス
 * @property eMailAddress
 */
data class PostUserEmailReq(
    @Json(name = "e_mail_adr")
    val eMailAddress: String
)
