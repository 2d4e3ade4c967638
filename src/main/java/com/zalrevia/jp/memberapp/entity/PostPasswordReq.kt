/*
 * Request body pairing a member number with an email address; both default to null.
 */
package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

data class PostPasswordReq(
    @Json(name = "mb_no") val memberNo: String? = null,
    @Json(name = "e_mail_adr") val eMailAddress: String? = null
)
