package com.zalrevia.jp.memberapp.ui.postresults.viewmodel

import com.zalrevia.jp.memberapp.CurvesError

/**
 * ユーザ情報のUIの状態
 */
sealed class UserInfoUiState {
    // 初期状態
    object Initialized : UserInfoUiState()

    // 接続中
    object Connecting : UserInfoUiState()

    // 接続に失敗
    data class ConnectedError(
        val error: CurvesError
    ) : UserInfoUiState()

    // サーバ側のエラー
    object ConfirmedServerError: UserInfoUiState()

    // 接続に成功
    object ConnectedSuccess : UserInfoUiState()
}
