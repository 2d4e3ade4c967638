/*
 * Holds one record that Moshi reads from or writes to JSON. Each @Json annotation binds a
 * snake_case or numbered key, such as "tnpkst_mss_flg" or "detail11", to a Kotlin property. All
 * twenty properties are mutable Strings, so numeric-looking values stay text and any parsing
 * happens at the caller.
 */
package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * Every property has a default, so the class can be built with no arguments. Being a data class,
 * it also gets equals, hashCode, copy and toString over all twenty properties.
 */
data class ProteinScore(
    @Json(name = "ymd")
    var ymd: String = "",
    @Json(name = "kbn")
    var kbn: String = "",
    @Json(name = "tnpkst_mss_flg")
    var tnpkstMssFlg: String = "",
    @Json(name = "gokei")
    var gokei: String = "",
    @Json(name = "detail11")
    var detail11: String = "",
    @Json(name = "detail12")
    var detail12: String = "",
    @Json(name = "detail13")
    var detail13: String = "",
    @Json(name = "detail21")
    var detail21: String = "",
    @Json(name = "detail22")
    var detail22: String = "",
    @Json(name = "detail23")
    var detail23: String = "",
    @Json(name = "detail31")
    var detail31: String = "",
    @Json(name = "detail32")
    var detail32: String = "",
    @Json(name = "detail33")
    var detail33: String = "",
    @Json(name = "detail41")
    var detail41: String = "",
    @Json(name = "detail51")
    var detail51: String = "",
    @Json(name = "detail52")
    var detail52: String = "",
    @Json(name = "detail53")
    var detail53: String = "",
    @Json(name = "detail54")
    var detail54: String = "",
    @Json(name = "detail91")
    var detail91: String = "",
    @Json(name = "detail92")
    var detail92: String = ""
)
