/*
 * After loadData returns, the UI work is launched on the main dispatcher and is not awaited. It
 * shows the target date and sets the navigation controls. Next is enabled only when the formatted
 * target date sorts before nowDate. Previous and the view are enabled on each call.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*** データ読み込み後に前へ・次への表示状態を更新する */
internal class OnViewCreatedLoadThenCheckNext(private val fragment: ProteinScoreFragment,
private val nowDate:String): suspend (CoroutineScope) -> Unit {
override suspend fun invoke(scope: CoroutineScope) {
fragment.loadData()
fragment.coroutineScope.launch(Dispatchers.Main) {
fragment.viewModel.setTargetDate(fragment.curveUtil.formatNengappi(fragment.targetDate))
// 選択された年月度
val nextDate: String = fragment.curveUtil.formatYmd(fragment.targetDate)
// 当月
val dateComparisonResult = nextDate.compareTo(nowDate)
if (dateComparisonResult >= 0) {
fragment.textViewNextState(false)
} else if (dateComparisonResult < 0) {
fragment.textViewNextState(true)
}
fragment.textViewPrevState(true)
fragment.viewState(true)
}
}
}
