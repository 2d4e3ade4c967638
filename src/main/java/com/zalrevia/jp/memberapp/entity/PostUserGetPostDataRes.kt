package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * 取り組み記録情報取得
 * @property everyoneCnt
 * @property everyonePage
 * @property everyone
 * @property selfCnt
 * @property selfPage
 * @property self
 * @property coachComment
 */
data class PostUserGetPostDataRes (
    @Json(name = "everyone_cnt")
    val everyoneCnt: Int?,
    @Json(name = "everyone_page")
    val everyonePage: Int?,
    @Json(name = "everyone")
    val everyone: List<PostDataEveryone>?,
    @Json(name = "self_cnt")
    val selfCnt: Int?,
    @Json(name = "self_page")
    val selfPage: Int?,
    @Json(name = "self")
    val self: List<PostDataSelf>?,
    @Json(name = "coach_comment")
    val coachComment: String?
)
