package com.zalrevia.jp.memberapp.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * メッセージ最新更新日管理クラス
 */
@Entity(tableName = "tb_messageupdatedate")
data class MessageUpdateDate(
        //会員コード
        @PrimaryKey
        @ColumnInfo(name = "memberno")
        val memberNo:String,
        //最新更新日時
        @ColumnInfo(name = "updatedate")
        val updateDate:String
)
