package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * 会員情報取得ＡＰＩ　応答
 */
data class PostGetUserRes(
    // Http通信内容
    var httpCode: Int = -1,

    // アプリアップデートあり
    var xAppUpdate: Boolean = false,

    // false:ログイン失敗, true:ログイン成功
    @Json(name = "result") var result: Boolean = false,
    // エラーコード
    @Json(name = "error_code") var errorCode: String? = null,
    // エラーメッセージ
    @Json(name = "error_message") var errorMessage: String? = null,

    // 顧客番号
    @Json(name = "mb_no") val memberNo: String = "",
    // 生年月日
    @Json(name = "birth_ymd") val birthYMD: String = "",
    // 所属チェーン企業コード
    @Json(name = "own_kgy_cd") val ownerCompanyCode: String = "",
    // 所属店舗コード
    @Json(name = "sp_cd") val storeCode: String = "",
    // 所属店舗名称
    @Json(name = "sp_nm") val storeName: String = "",
    // 顧客ロール
    @Json(name = "role") val role: String = "",
    // 顧客名カナ
    @Json(name = "mb_nm_kn") val memberNameKana: String = "",
    // メールアドレス
    @Json(name = "e_mail_adr") val eMailAddress: String = "",
    // プロテイン最新数値取得日
    @Json(name = "jki_otdk_ymd") val proteinYMD: String = "",
    // 入会年月日
    @Json(name = "nk_ymd") val nyukaiYMD: String? = "",
    // プロテイン最新数値：１／１０
    @Json(name = "protein_score") val proteinScore: String? = "",
    // CVCS連携日
    @Json(name = "cvcs_link_date") val cvcsLinkDate: String? = "",
    // 解約フラグ
    @Json(name = "is_cancel") val isCancel: Boolean = false,
    // 統計マップURL
    @Json(name = "stats_map_url") val statsMapUrl: String = "",
    @Json(name = "risk_zisk_tksu") val riskZiskTksu:Int,
    // ペンネーム
    @Json(name = "penname") val penName:String,
    // アイコン番号
    @Json(name = "icon_no") val iconNo:Int,
)
