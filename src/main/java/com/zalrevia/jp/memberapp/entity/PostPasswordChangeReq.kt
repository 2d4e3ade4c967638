/*
 * Holds the current password, a new password and its confirmation, which Moshi writes under the
 * annotated JSON keys.
 */
package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

data class PostPasswordChangeReq(
    @Json(name = "mb_secret")  val password: String? = null,
    @Json(name = "new_mb_secret")  val newPassword: String? = null,
    @Json(name = "new_mb_secret_confirm")  val newPasswordConfirm: String? = null
)
