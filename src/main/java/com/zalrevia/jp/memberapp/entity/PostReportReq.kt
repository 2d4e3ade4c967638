package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * レポート 登録 リクエスト用
 * */
data class PostReportReq(
    @Json(name = "ymd") val ymd: String,
    @Json(name = "memo") val memo: String? = null,
    @Json(name = "del_flg") val delFlg: Boolean = false
)
