package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * カレンダー 計測日日付検索 計測結果データ
 * @property keisoku
 */
data class PostUserGetMeasureDataRes(
    @Json(name = "ksk")
    val keisoku: List<CalendarKeisoku>
)
