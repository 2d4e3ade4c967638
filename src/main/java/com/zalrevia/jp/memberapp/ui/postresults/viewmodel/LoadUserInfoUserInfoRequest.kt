/*
 * Wraps a single getUserForDb lookup on a manager the caller supplies and returns its nullable
 * member unchanged; unlike the fetch requests, it builds no manager and does not suspend.
 */
package com.zalrevia.jp.memberapp.ui.postresults.viewmodel

import com.zalrevia.jp.memberapp.entity.CurvesMember
import com.zalrevia.jp.memberapp.manager.CurvesManager

// ユーザの情報取得リクエスト
internal class LoadUserInfoUserInfoRequest(private val manager: CurvesManager, private val memberNumber: String) {
    operator fun invoke(): CurvesMember? {
        return manager.getUserForDb(memberNumber)
    }
}
