/*
 * Maps an error response's result, errorCode and errorMessage from JSON through Moshi names.
 */
package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

data class ErrorRes(
    @Json(name = "result") val result: Boolean = false,
    @Json(name = "errorCode") val errorCode: String? = null,
    @Json(name = "errorMessage") val errorMessage: String? = null
)
