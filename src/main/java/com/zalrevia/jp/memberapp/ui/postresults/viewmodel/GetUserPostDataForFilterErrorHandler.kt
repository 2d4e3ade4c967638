/*
 * Handles a failed post-data fetch after a filter change. It posts LoadedError with the error to
 * the main UI state, then re-posts the current filter state so observers receive it again. Any age
 * or history the state lacks is replaced by the all-values option.
 */
package com.zalrevia.jp.memberapp.ui.postresults.viewmodel

import android.util.Log

import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.ui.postresults.model.CurvesHistorySearchCondition
import com.zalrevia.jp.memberapp.ui.postresults.model.EraSearchCondition

// 絞込み条件変更投稿データ取得時にエラーが発生した場合の処理
internal class GetUserPostDataForFilterErrorHandler(private val viewModel: PostResultsSharedViewModel) :
    (CurvesError) -> Unit {
    /**
     * GetUserPostDataForFilterRequest passes this handler to getPostData as its error callback,
     * and the handler updates the state only through postValue.
     */
    override fun invoke(error: CurvesError) {
        Log.d(viewModel.logTag, "投稿データ取得失敗")
        viewModel._mainUiState.postValue(PostResultsMainUiState.LoadedError(error))
        // 現在のフィルタ状態を再通知（未設定の項目は「すべて」）
        viewModel._filterState.postValue(
            FilterState(
                viewModel.filterState.value?.age ?: EraSearchCondition.ERA_ALL,
                viewModel.filterState.value?.history ?: CurvesHistorySearchCondition.CURVES_HISTORY_ALL
            )
        )

    }
}
