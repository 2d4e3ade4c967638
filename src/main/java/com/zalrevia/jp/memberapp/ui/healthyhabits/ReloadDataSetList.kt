/*
 * Suspend callback that, when invoked, passes its stored ProteinScoreData list to the fragment's
 * view model through setList.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

import kotlinx.coroutines.CoroutineScope

/*** 取得したデータで一覧を更新する*/
private class ReloadDataSetList(private val fragment: ProteinScoreFragment,
private val items:ArrayList<ProteinScoreData>): suspend (CoroutineScope) -> Unit {
override suspend fun invoke(scope: CoroutineScope){
fragment.viewModel.setList(items)
}
}
