package com.zalrevia.jp.memberapp.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * テンポラリテーブル
 * 痛みレベルを一時的に保管するテーブル
 * 痛みレベルとは
 * 深夜の痛みレベル、日中の痛みレベル
 */
@Entity(tableName = "tb_painlevel")
data class PainLevel(
        @PrimaryKey
        @ColumnInfo(name = "member_no")
        val memberNo: String = "",
        //年月日
        @ColumnInfo(name = "ymd")
        var ymd: String = "",
        //日中の痛みレベル
        @ColumnInfo(name = "before_level")
        var beforeLevel:Int = -1,
        //深夜の痛みレベル
        @ColumnInfo(name = "after_level")
        var afterLevel:Int = -1
)
