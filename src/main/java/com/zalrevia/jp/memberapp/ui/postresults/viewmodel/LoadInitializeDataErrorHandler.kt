/*
 * Handles an error during the initial data load by logging it at error level with the error
 * appended, then posting LoadedError to the main UI state.
 */
package com.zalrevia.jp.memberapp.ui.postresults.viewmodel

import android.util.Log

import com.zalrevia.jp.memberapp.CurvesError

// 初期データ取得時のエラー時の処理
internal class LoadInitializeDataErrorHandler(private val viewModel: PostResultsSharedViewModel) :
    (CurvesError) -> Unit {
    override fun invoke(error: CurvesError) {
        Log.e(viewModel.logTag, "投稿データ取得失\n" + error)
        viewModel._mainUiState.postValue(PostResultsMainUiState.LoadedError(error))
    }
}
