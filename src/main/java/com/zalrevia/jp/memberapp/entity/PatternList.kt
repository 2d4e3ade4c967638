package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * タイミング表パターンリスト
 * タイミング表の切り替えを管理
 */
data class PatternList(
        @Json(name = "pattern")
        val pattern: String = "",
        @Json(name = "ym")
        val ym:List<String>? = null
)
