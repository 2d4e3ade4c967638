package com.zalrevia.jp.memberapp.ui.postresults.viewmodel

import com.zalrevia.jp.memberapp.CurvesError

/**
 * 投稿・投稿結果画面のUIState
 */
sealed class PostInputUiState {
    /**
     * 初期UiState
     */
    object Initialized: PostInputUiState()
    /**
     * 接続中UiState
     */
    object Connecting: PostInputUiState()
    /**
     * 接続完了(成功)UiState
     */
    object ConnectedSuccess: PostInputUiState()
    /**
     * 接続完了・サーバーエラーUiState
     */
    object ConfirmedServerError: PostInputUiState()
    /**
     * 接続完了・接続エラーUiState
     *
     * @param error CurvesError エラーの種類
     */
    data class ConnectedError(val error: CurvesError): PostInputUiState()
}
