package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * プロテイン契約 APIレスポンス
 * */
data class PostProteinContractRes(
    var httpCode: Int = -1,

    var xAppUpdate: Boolean = false,

    @Json(name = "result")
    var result: Boolean = false,

    @Json(name = "error_code")
    var errorCode: String? = null,

    @Json(name = "error_message")
    var errorMessage: String? = null,

    @Json(name = "prtkyk_list")
    val proteinContractRes: List<ProteinContractRes>? = null,

    @Json(name = "zn_point")
    val point: String? = null
)
