package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * 運動予定 削除 Request
 * */
data class PostMonthlyExerciseReq(
    @Json(name = "exercise") var exerciseList: List<PostMonthlyExercise>
)
