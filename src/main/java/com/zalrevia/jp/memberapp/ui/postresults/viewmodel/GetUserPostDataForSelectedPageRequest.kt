/*
 * Fetches one page of post data, building the age and history arguments from the view model's
 * current filter state. The page number and the self flag go straight to getPostData, and failures
 * go to GetUserPostDataForSelectedPageErrorHandler.
 */
package com.zalrevia.jp.memberapp.ui.postresults.viewmodel

import android.content.Context

import com.zalrevia.jp.memberapp.entity.PostUserGetPostDataRes
import com.zalrevia.jp.memberapp.manager.CurvesManager
import com.zalrevia.jp.memberapp.ui.postresults.model.CurvesHistorySearchCondition
import com.zalrevia.jp.memberapp.ui.postresults.model.EraSearchCondition

// 選択済みページ用投稿データ取得リクエスト
internal class GetUserPostDataForSelectedPageRequest(
    private val self: Boolean,
    private val viewModel: PostResultsSharedViewModel,
    private val context: Context,
    private val selectedPage: Int
) {
    suspend operator fun invoke(): PostUserGetPostDataRes? {
        val manager = CurvesManager(context)
        return manager.getPostData(
            when {
                // When self is true both filters are dropped. Otherwise ERA_ALL and ERA_DEFAULT
                // both become null, and any other age sends its key.
                self -> null
                // If filterState has no value, each comparison fails and the safe-call chain in
                // the else branch yields null, so an unset state also sends no filter.
                viewModel.filterState.value?.age == EraSearchCondition.ERA_ALL -> null
                viewModel.filterState.value?.age == EraSearchCondition.ERA_DEFAULT -> null
                else -> viewModel.filterState.value?.age?.key
            },
            when {
                self -> null
                viewModel.filterState.value?.history == CurvesHistorySearchCondition.CURVES_HISTORY_ALL -> null
                viewModel.filterState.value?.history == CurvesHistorySearchCondition.CURVES_HISTORY_DEFAULT -> null
                else -> viewModel.filterState.value?.history?.key
            },
            selectedPage,
            self,
            GetUserPostDataForSelectedPageErrorHandler(viewModel)
        )
    }
}
