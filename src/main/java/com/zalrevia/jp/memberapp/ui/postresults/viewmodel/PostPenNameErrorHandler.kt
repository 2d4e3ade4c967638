/*
 * Error callback for pen-name registration: logs the failure and publishes ConnectedError to the
 * user-info UI state, not the main one.
 */
package com.zalrevia.jp.memberapp.ui.postresults.viewmodel

import android.util.Log
import com.zalrevia.jp.memberapp.CurvesError

/**
 * ペンネーム登録失敗時の処理
 */
class PostPenNameErrorHandler(
    private val model: PostResultsSharedViewModel
) : (CurvesError) -> Unit {
    override fun invoke(error: CurvesError) {
        Log.e(model.logTag, "ペンネーム登録失敗")
        model._userInfoUiState.postValue(UserInfoUiState.ConnectedError(error))
    }
}
