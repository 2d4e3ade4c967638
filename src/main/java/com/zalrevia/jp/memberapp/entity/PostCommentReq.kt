/*
 * Request body that sends a single year_month key.
 */
package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

data class PostCommentReq (@Json(name = "year_month") val year_month: String = "")
