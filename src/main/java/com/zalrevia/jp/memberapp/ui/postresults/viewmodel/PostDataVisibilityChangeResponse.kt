/*
 * Re-posts an existing result item with only its visibility replaced by reqVisible, and returns
 * the server response or null. Every other field comes unchanged from the item, and failures go to
 * PostDataVisibilityChangeErrorHandler, which sets the main UI state to LoadedError.
 */
package com.zalrevia.jp.memberapp.ui.postresults.viewmodel

import android.content.Context
import com.zalrevia.jp.memberapp.entity.PostUserPostDataRes
import com.zalrevia.jp.memberapp.manager.CurvesManager
import com.zalrevia.jp.memberapp.ui.postresults.model.PostResultItem

/**
 *  表示/非表示切り替え post-dataレスポンス
 */
suspend fun postDataVisibilityChangeResponse(
    context: Context,
    message: PostResultItem,
    reqVisible: Boolean,
    sharedViewModel: PostResultsSharedViewModel
): PostUserPostDataRes? {
    // Built fresh from the supplied context; nothing is kept between calls.
    val curvesManager = CurvesManager(context)

    // レスポンスを返す
    return curvesManager.postData(
        id = message.id,
        postDate = message.postDate,
        postTime = message.postTime,
        age = message.age,
        history = message.history,
        comment = message.comment,
        visible = reqVisible,
        agreement = message.agreement,
        PostDataVisibilityChangeErrorHandler(
            sharedViewModel
        )
    )
}
