package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 *　タンパク質算出希望刻み取得パラメータ
 */
data class PostGetProteinScoreReq(
    /** タンパク質数値取得月：yyyyMMddのフォーマット */
    @Json(name = "ymd") val ymd: String
)
