/*
 * Registers a pen name and icon number through CurvesManager and returns its ResultRes or null. On
 * failure, PostPenNameErrorHandler sets the user-info state to ConnectedError.
 */
package com.zalrevia.jp.memberapp.ui.postresults.viewmodel

import android.content.Context
import com.zalrevia.jp.memberapp.entity.ResultRes
import com.zalrevia.jp.memberapp.manager.CurvesManager

/**
 * penName post レスポンス
 */
suspend fun postPenNameResponse(
    context: Context,
    penName: String,
    iconNo: Int,
    sharedViewModel: PostResultsSharedViewModel
): ResultRes? {
    val curvesManager = CurvesManager(context)
    // ペンネーム登録
    return curvesManager.penName(
        penName, iconNo,
        PostPenNameErrorHandler(
            sharedViewModel
        )
    )
}
