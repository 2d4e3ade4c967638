package com.zalrevia.jp.memberapp.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * カレンダーの月テーブル
 */
@Entity(tableName = "curves_calendar_month")
data class CurvesCalendarMonth(
    /** 年月 */
    @PrimaryKey val ym: String,
    /** 対象月の店舗来店回数 */
    var tenpoRaitenKaisu: Int = 0,
    /** 対象月のおうち来店回数 */
    var ouchiRaitenKaisu: Int = 0,
    /** 店舗来店累計 */
    var tenpoRaitenRuikei: Int = 0,
    /** おうち来店累計 */
    var ouchiRaitenRuikei: Int = 0,
    /** 当月運動目標回数 */
    var undoMokuhyoKaisu: Int = 0,
    /** 計測期間開始日 */
    var keisokuStart: String = "",
    /** 計測期間終了日 */
    var keisokuEnd: String = ""
)
