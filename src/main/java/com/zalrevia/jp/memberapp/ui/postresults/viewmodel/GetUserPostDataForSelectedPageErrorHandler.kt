/*
 * Reports a failed fetch of a selected page by logging it and posting LoadedError to the main UI
 * state; unlike the filter handler, it leaves the filter state alone.
 */
package com.zalrevia.jp.memberapp.ui.postresults.viewmodel

import android.util.Log

import com.zalrevia.jp.memberapp.CurvesError

// 選択済みページの投稿データ取得時にエラーが発生した場合の処理
internal class GetUserPostDataForSelectedPageErrorHandler(private val viewModel: PostResultsSharedViewModel) :
    (CurvesError) -> Unit {
    override fun invoke(error: CurvesError) {
        Log.d(viewModel.logTag, "投稿データ取得失敗")
        viewModel._mainUiState.postValue(PostResultsMainUiState.LoadedError(error))
    }
}
