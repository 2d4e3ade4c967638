/*
 * After loadData returns, updates the shown target date on the main dispatcher and decides whether
 * previous navigation is allowed. It compares the target date with a limit date built from
 * calcDate(pastDate, 1). Next and the view are enabled on each call, and the launched block is not
 * awaited.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

import java.time.LocalDate
import java.time.ZoneId
import java.time.chrono.ChronoLocalDate
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*** データ読み込み後に前へ・次への表示状態を更新する */
internal class OnViewCreatedLoadThenCheckPrev(private val fragment: ProteinScoreFragment,
private val pastDate:Date): suspend (CoroutineScope) -> Unit {
override suspend fun invoke(scope: CoroutineScope) {
fragment.loadData()
fragment.coroutineScope.launch(Dispatchers.Main) {
fragment.viewModel.setTargetDate(fragment.curveUtil.formatNengappi(fragment.targetDate))
fragment.curveUtil.formatYmd(fragment.targetDate)
// Both values become LocalDate in the system default zone, so the comparison ignores time of day.
// A target on the same day as the limit therefore disables previous.
val selectedDate: LocalDate = fragment.targetDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
val limitDate: ChronoLocalDate = fragment.calcDate(pastDate, 1).toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
// 選択日が limitDate より後の場合のみ前へ移動できる
if (!selectedDate.isEqual(limitDate) && !selectedDate.isBefore(limitDate)) {
fragment.textViewPrevState(true)
} else {
fragment.textViewPrevState(false)
}
fragment.textViewNextState(true)
fragment.viewState(true)
}
}
}
