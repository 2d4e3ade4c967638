package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * ログインレスポンス
 */
data class PostLoginRes (
    var httpCode: Int = -1,
    var xAppUpdate: Boolean = false,
    @Json(name = "result")
    var result: Boolean = false,
    @Json(name = "error_code")
    var errorCode: String? = null,
    @Json(name = "error_message")
    var errorMessage: String? = null,
    @Json(name = "token")
    val token: String? = null,
    val user: LoginUserRes? = null,
    @Json(name = "is_first")
    val isFirst: Boolean = true,
    @Json(name = "is_cancel")
    val isCancel: Boolean = false,
    @Json(name = "cvcs_link_date")
    val cvcsLinkDate: String = "",
    @Json(name = "is_init")
    val isInit: Boolean = false,
    @Json(name = "stats_map_url")
    val statsMapUrl: String = "",
)
