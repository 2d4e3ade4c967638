/*
 * Room table of one row per calendar day, keyed by the ymd string, so the primary key and the
 * unique index each allow only one row per date.
 */
package com.zalrevia.jp.memberapp.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * カレンダー1日の情報(RoomDB)
 *
 */
@Entity(tableName = "curves_calendar_day",
        indices = arrayOf(Index(value = ["ymd"],name = "pk_curves_calendar_day", unique = true)))
/**
 * All fields but ymd have defaults, so a new day row can be built from its ymd alone.
 */
data class CurvesCalendarDay(
        @PrimaryKey
        val ymd:String
        ,var isUndoYotei:Boolean = false //運動タイムの予定
        ,var isShopRaitenYotei:Boolean = false //店舗来店の予定
        ,var isOuchiRaitenYotei:Boolean = false //自宅来店の予定
        ,var isShopRaiten:Boolean = false //店舗来店した
        ,var isOuchiRaiten:Boolean = false //自宅から来店した
        ,var isProtein:Boolean = false //プロテイン
        ,var cups:Int = 0 //お水何杯
        ,var memo:String = "" //めも
)
