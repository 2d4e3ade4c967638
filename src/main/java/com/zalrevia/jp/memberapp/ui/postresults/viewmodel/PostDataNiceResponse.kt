/*
 * Sends the given list of local likes to the server through a CurvesManager and returns its
 * ResultRes or null, handing failures to a PostDataNiceErrorHandler built from the shared view
 * model.
 */
package com.zalrevia.jp.memberapp.ui.postresults.viewmodel

import android.content.Context
import com.zalrevia.jp.memberapp.entity.ResultRes
import com.zalrevia.jp.memberapp.manager.CurvesManager
import com.zalrevia.jp.memberapp.ui.postresults.model.LocalNice

/**
 *「いいね」post-dataレスポンス
 */
suspend fun postDataNiceResponse(
    context: Context,
    postDataNiceList: List<LocalNice>,
    sharedViewModel: PostResultsSharedViewModel
): ResultRes? {
    // A new manager is built from the given context on each call.
    val curvesManager = CurvesManager(context)
    return curvesManager.postDataNice(
        postDataNiceList,
        PostDataNiceErrorHandler(
            sharedViewModel
        )
    )
}
