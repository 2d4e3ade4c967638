/*
 * Moshi-serialized request body for a measurement-history record, keyed by date and result kind.
 */
package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * Only date and kind are required; memo defaults to null and delFlg to false.
 */
data class PostHistoryReq(
    /** 測定日 */
    @Json(name = "rtn_ymd") val rtn_ymd: String,
    /** 0: 体組成測定結果, 1：プロテイン測定結果 */
    @Json(name = "rtn_kbn") val rtn_kbn: Int,
    /** メモ */
    @Json(name = "memo") val memo: String? = null,
    /** 削除フラグ */
    @Json(name = "del_flg") val delFlg: Boolean = false
)
