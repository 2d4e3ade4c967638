package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * 目標保存
 * @property targetYM
 * @property appTargetNumber
 */
data class PostUserObjectiveReq(
    @Json(name = "mkhy_ym")
    val targetYM: String,
    @Json(name = "app_mkhy_kisu")
    val appTargetNumber: Int
)
