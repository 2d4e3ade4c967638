/*
 * Saves fetched protein scores and then reloads them. When the list is null or insertData reports
 * failure, it shows an error dialog on the main thread instead and skips loadData.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

import android.util.Log
import com.zalrevia.jp.memberapp.MessageConst
import com.zalrevia.jp.memberapp.ui.dialog.CustomDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun ProteinScoreEditDialog.loadScores(
    proteinScoreList: List<ProteinScoreData>?,
    fragment: ProteinScoreEditDialog
) {
    // A null list short-circuits, so insertData is never called with null.
    if (proteinScoreList == null || !insertData(proteinScoreList)) {
        coroutineScope.launch(Dispatchers.Main) {
            try {
                CustomDialog.show(fragment, MessageConst.ERROR, onOkOnly = {
                    Log.i(tagName, "たんぱく点数更新処理(DB) エラー")
                })
            } catch (e: NotImplementedError) {
                Log.e(tagName, "ダイアログ表示", e)
            }
        }
        return
    }
    loadData()
}
