/*
 * Handles a failed post submission by logging it at error level and posting ConnectedError to the
 * post-input UI state, leaving the main UI state untouched.
 */
package com.zalrevia.jp.memberapp.ui.postresults.viewmodel

import android.util.Log

import com.zalrevia.jp.memberapp.CurvesError

// 投稿時のエラー時の処理
internal class PostDataErrorHandler(private val viewModel: PostResultsSharedViewModel) :
    (CurvesError) -> Unit {
    override fun invoke(error: CurvesError) {
        Log.e(viewModel.logTag, "投稿データ登録失敗")
        viewModel._postInputUiState.postValue(PostInputUiState.ConnectedError(error))
    }
}
