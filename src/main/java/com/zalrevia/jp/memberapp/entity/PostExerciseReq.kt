/*
 * Moshi-mapped request body with yti_ymd, memo and del_flg keys; defaults are an empty string,
 * null and false.
 */
package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

data class PostExerciseReq(
    @Json(name = "yti_ymd")
    val undoYoteiYMD: String = "",
    @Json(name = "memo")
    val memo: String? = null,
    @Json(name = "del_flg")
    val del: Boolean = false
)
