/*
 * Derives a pen name from the member's kana name.
 */
package com.zalrevia.jp.memberapp.ui.postresults.viewmodel

import com.zalrevia.jp.memberapp.entity.CurvesMember

// ログインユーザのペンネーム取得リクエスト
internal class LoadUserInfoPenNameRequest(private val userInfo: CurvesMember) {
    operator fun invoke(): String {
        return try {
            userInfo.memberNameKana.split("\u3000").last()
        } catch (e: Exception) {
            ""
        }
    }
}
