/*
 * Failure callback that accepts a CurvesError and discards it, since invoke has an empty body.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

import com.zalrevia.jp.memberapp.CurvesError

/*** 非同期実行結果を受けるコールバック（失敗時）。エラーは無視する */
private object LoadDataProteinScoreListErrorIgnoreA : (CurvesError) -> Unit {
override fun invoke(error: CurvesError) {
}
}
