/*
 * Moshi-mapped contract response with goods name, number, delivery and next-delivery dates,
 * delivery interval and desired time slot, all held as strings.
 */
package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * Each field is nullable with an empty-string default, so callers must handle both null and empty.
 */
data class ProteinContractRes(
    @Json(name="syhn_nm")
    val goodsName: String? = "",

    @Json(name="suryo")
    val number: String? = "",

    /**
     * 配送日
     */
    @Json(name="sisy_otdk_ymd")
    val deliveryYMD: String? = "",

    /**
     * 次回配送日
     */
    @Json(name="jki_otdk_ymd")
    val nextDeliveryYMD: String? = "",

    /**
     * 配送間隔
     */
    @Json(name="his_knkk")
    val interval: String? = "",

    /**
     * 希望時間帯
     */
    @Json(name="his_kbu_time")
    val desiredTime: String? = ""
)
