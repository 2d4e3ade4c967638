package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * プロテインスコア登録 リクエスト用
 * */
data class PostProteinScoreReq(
    @Json(name = "protein_score") val proteinScore: List<ProteinScore>
)
