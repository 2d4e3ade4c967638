package com.zalrevia.jp.memberapp.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 当月の計測テーブル
 */
@Entity(tableName = "curves_calendar_keisoku")
data class CurvesCalendarKeisoku(
    /** 年月 */
    @PrimaryKey val ym: String,
    /** 入会 */
    var nyukai: String = "",
    /** 2ウエスト */
    var kmk02Uesuto: String = "",
    /** 3お腹 */
    var kmk03Onaka: String = "",
    /** 4ヒップ */
    var kmk04Hippu: String = "",
    /** 5計測値 */
    var kmk05Kenmawari: String = "",
    /** 7体重 */
    var kmk07Taiju: String = "",
    /** 8体脂肪 */
    var kmk08Taishibou: String = "",
    /** 9骨格筋 */
    var kmk09Kokkakukin: String = "",
    /** 10身体年齢 */
    var kmk10KaradaNenrei: String = "",
    /** 体組成更新日 */
    var updateYmd: String = ""
)
