package com.zalrevia.jp.memberapp.util

/**
 * 祝日および祝日名を保持する
 */
data class HolidayCalData(
    val ymd: String,
    val name: String
)
