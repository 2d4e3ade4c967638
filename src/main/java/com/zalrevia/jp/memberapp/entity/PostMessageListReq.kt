package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * メッセージ一覧リクエスト
 * @property yearMonth 年月
 * @property sendDateTime 送信日時
 */
data class PostMessageListReq (
    @Json(name = "year_month")
    val yearMonth: String? = null,
    @Json(name = "send_date_time")
    val sendDateTime: String? = null
)
