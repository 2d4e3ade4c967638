/*
 * Maps the result, error_code and error_message keys. httpCode and xAppUpdate carry no @Json
 * annotation, so Moshi matches them by property name.
 */
package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

data class ResultRes(
    @Json(name = "result")
    var result: Boolean = false,
    @Json(name = "error_code")
    var errorCode: String? = null,
    @Json(name = "error_message")
    var errorMessage: String? = null,
    var httpCode: Int = -1,
    var xAppUpdate: Boolean = false
)
