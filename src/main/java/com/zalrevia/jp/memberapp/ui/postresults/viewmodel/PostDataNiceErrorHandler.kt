/*
 * Handles a failed like registration by logging it and choosing the next main UI state by error
 * kind.
 */
package com.zalrevia.jp.memberapp.ui.postresults.viewmodel

import android.util.Log

import com.zalrevia.jp.memberapp.CurvesError

// いいね登録時のエラー時の処理
internal class PostDataNiceErrorHandler(private val viewModel: PostResultsSharedViewModel) :
    (CurvesError) -> Unit {
    override fun invoke(error: CurvesError) {
        Log.e(viewModel.logTag, "いいね登録失敗")
        // Only INVALID_ACCESS_TOKEN shows up as LoadedError; every other error posts Finish
        // instead.
        when (error) {
            CurvesError.INVALID_ACCESS_TOKEN -> {
                viewModel._mainUiState.postValue(PostResultsMainUiState.LoadedError(error))
            }
            else -> {
                viewModel._mainUiState.postValue(PostResultsMainUiState.Finish)
            }
        }
    }
}
