/*
 * Carries a new password and its confirmation; both default to null when not given.
 */
package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

data class PostPasswordSettingReq(
    @Json(name = "mb_secret") val newPassword: String? = null,
    @Json(name = "mb_secret_confirm")  val newPasswordConfirm: String? = null
)
