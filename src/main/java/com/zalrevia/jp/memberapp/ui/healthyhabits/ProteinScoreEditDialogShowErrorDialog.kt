/*
 * Shows the error dialog, which logs when OK is tapped; a NotImplementedError is logged instead,
 * so the result is Unit or Log.e's Int.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

import android.util.Log
import com.zalrevia.jp.memberapp.MessageConst
import com.zalrevia.jp.memberapp.ui.dialog.CustomDialog

internal fun ProteinScoreEditDialog.showErrorDialogOrLog(): Any =
    try {
        CustomDialog.show(this, MessageConst.ERROR, onOkOnly = {
            Log.i(tagName, "たんぱく点数更新処理(DB) エラー")
        })
        Unit
    } catch (e: NotImplementedError) {
        Log.e(tagName, "ダイアログ表示", e)
    }
