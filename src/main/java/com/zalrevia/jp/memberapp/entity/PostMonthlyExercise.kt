package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * 運動予定 削除 リクエスト用
 * */
data class PostMonthlyExercise(
    @Json(name = "yti_ymd") val undoYoteiYMD: String = "",
    @Json(name = "del_flg") val del: Boolean = false
)
