/*
 * Error callback for visibility-change posts: logs the failure under the view model's tag, then
 * publishes LoadedError carrying the error to the main UI state.
 */
package com.zalrevia.jp.memberapp.ui.postresults.viewmodel

import android.util.Log
import com.zalrevia.jp.memberapp.CurvesError

/**
 * Visibilityの切り替えをpost-dataするときのエラー処理
 */
class PostDataVisibilityChangeErrorHandler(
    private val model: PostResultsSharedViewModel
) : (CurvesError) -> Unit {
    override fun invoke(error: CurvesError) {
        Log.e(model.logTag, "表示/非表示切り替え失敗")
        model._mainUiState.postValue(PostResultsMainUiState.LoadedError(error))
    }
}
