package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * サーバーからのレス結果
 * 各メッセージのチェック結果
 */
data class MessageRes(
        @Json(name = "messageId")
        val messageId:String?="",
        @Json(name="send_date_time")
        val sendDateTime:String?="",
        @Json(name="title")
        val title:String?="",
        @Json(name="body")
        val body:String?="",
        @Json(name="richText")
        val richText:String?="",
        @Json(name = "del_flg")
        val delFlg:Boolean
)
