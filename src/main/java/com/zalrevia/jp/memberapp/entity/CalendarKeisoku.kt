package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * カレンダー用の測定情報
 */
data class CalendarKeisoku(
  @Json(name = "ksk_tisy_ym")  val ym: String = "",
  @Json(name = "nk_flg")  val nyukai: String = "", // 入会月をフラグ編集したもの
  @Json(name = "ksk_kmk02")  val kmk02Uesuto: String = "", // ウエスト
  @Json(name = "ksk_kmk03")  val kmk03Onaka: String = "", // お腹周り
  @Json(name = "ksk_kmk04")  val kmk04Hippu: String = "", // ヒップ
  @Json(name = "ksk_kmk05")  val kmk05Kenmawari: String = "", // 肩回り
  @Json(name = "ksk_kmk07")  val kmk07Taiju: String = "", // 体重
  @Json(name = "ksk_kmk08")  val kmk08Taishibou: String = "", // 体脂肪
  @Json(name = "ksk_kmk09")  val kmk09Kokkakukin: String = "", // 骨格筋
  @Json(name = "ksk_kmk10")  val kmk10KaradaNenrei: String = "", // カラダ年齢
  @Json(name = "upd_ymd")  val updateYmd: String = "",
  @Json(name = "del_flg")  val del: Boolean = false
)
