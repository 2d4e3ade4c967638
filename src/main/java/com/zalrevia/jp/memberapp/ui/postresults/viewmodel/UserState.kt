package com.zalrevia.jp.memberapp.ui.postresults.viewmodel

/**
 * ユーザ情報の状態
 */
data class UserState(
    val penName: String,
    val iconNo: Int,
    val age: Int,
    val history: Int
)
