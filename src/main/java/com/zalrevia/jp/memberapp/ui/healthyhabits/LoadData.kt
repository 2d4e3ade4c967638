/*
 * Three helpers drive the loading state of ProteinScoreFragment. startLoading posts true to the
 * loading LiveData and disables the screen. handleLoadError and showLoadedData both end by posting
 * false, so one of them closes a load that startLoading opened. Only showLoadedData re-enables the
 * views and refreshes the data state. The error path instead shows the first element of the
 * database pair and does not read its Boolean.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.MainActivity
import com.zalrevia.jp.memberapp.MessageConst

import kotlin.Pair

//-------------------------------------  関数定義  -------------------------------------

/**
 * ローディング開始
 */
internal fun startLoading(f: ProteinScoreFragment) {
    // ローディング表示
    f.viewModel.isLoadingVisibility().postValue(true)
    // プロテインスコアの各種非活性化
    f.viewState(false)
}

/**
 * エラー時の処理
 */
internal fun handleLoadError(
    f: ProteinScoreFragment,
    curvesError: CurvesError?,
    dbData: Pair<ArrayList<ProteinScoreData>, Boolean>
) {

    // The two navigation errors do nothing when the host activity is not a MainActivity. A null
    // error falls to else and is shown as SYSTEM_ERROR. The cached list is shown and loading is
    // hidden after every branch.
    when (curvesError) {
        // 退会済のエラー
        CurvesError.MEMBERSHIP_CANCEL -> {
            // 画面遷移
            (f.activity as? MainActivity)?.transitionMembershipCancelError()
        }
        // アクセストークン無効化のエラー
        CurvesError.INVALID_ACCESS_TOKEN -> {
            // 画面遷移
            (f.activity as? MainActivity)?.transitionInvalidAccessTokenError()
        }
        // アップデートエラーの場合
        CurvesError.UPDATE_REQUIRED -> {
            // ダイアログを表示する
            f.showUpdateDialog()
        }
        // その他のエラー
        else -> {
            // エラーダイアログ表示
            f.showErrorDialog(
                f,
                curvesError?.messageConst ?: MessageConst.SYSTEM_ERROR,
                curvesError ?: CurvesError.SYSTEM_ERROR
            )
        }
    }
    // DBデータを表示する（失敗時）
    f.viewModel.setList(dbData.first)
    // ローディング非表示
    f.viewModel.isLoadingVisibility().postValue(false)
}

/**
 * データの正常取得時処理
 */
internal fun showLoadedData(
    f: ProteinScoreFragment,
    proteinScoreList: List<ProteinScoreData>
) {
    // データをセット
    f.viewModel.setList(proteinScoreList)
    // ViewStateを変化させる
    f.viewState(true)
    // データ状態を更新する
    f.setDataState()
    // ローディング非表示
    f.viewModel.isLoadingVisibility().postValue(false)
}
