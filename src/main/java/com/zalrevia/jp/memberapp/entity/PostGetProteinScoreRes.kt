package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
* タンパク質算出希望刻み取得レスポンス
*/
data class PostGetProteinScoreRes(
    /** プロテインリスト */
    @Json(name = "protein_score") val proteinScore: List<ProteinScore>
)
