/*
 * Fetches post data for a newly chosen age and history filter through a CurvesManager built for
 * each call, logging the requested values first. Failures go to
 * GetUserPostDataForFilterErrorHandler, and the result is whatever getPostData returns.
 */
package com.zalrevia.jp.memberapp.ui.postresults.viewmodel

import android.content.Context
import android.util.Log

import com.zalrevia.jp.memberapp.entity.PostUserGetPostDataRes
import com.zalrevia.jp.memberapp.manager.CurvesManager
import com.zalrevia.jp.memberapp.ui.postresults.model.CurvesHistorySearchCondition
import com.zalrevia.jp.memberapp.ui.postresults.model.EraSearchCondition

// フィルタリング用投稿データ取得リクエスト
internal class GetUserPostDataForFilterRequest(
    private val viewModel: PostResultsSharedViewModel,
    private val reqAge: Int?,
    private val reqHistory: Int?,
    private val context: Context
) {
    suspend operator fun invoke(): PostUserGetPostDataRes? {
        Log.d(
            viewModel.logTag,
            """
                        age = ${reqAge},
                        history = ${reqHistory},
                    """.trimIndent()
        )
        // A new manager is built from the given context on each invocation, so nothing is kept
        // between calls.
        val manager= CurvesManager(context)
        return manager.getPostData(
            when {
                // If reqAge equals ERA_ALL.key the age argument becomes null, so no age filter is
                // sent; any other value, null included, passes through unchanged.
                reqAge == EraSearchCondition.ERA_ALL.key -> null
                else -> reqAge
            },
            when {
                reqHistory == CurvesHistorySearchCondition.CURVES_HISTORY_ALL.key -> null
                else -> reqHistory
            },
            1,
            false,
            GetUserPostDataForFilterErrorHandler(viewModel)
        )
    }

}
