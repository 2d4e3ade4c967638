/*
 * Writes one fixed error-level log entry under the activity's tagName.
 */
package com.zalrevia.jp.memberapp

import android.util.Log

fun MainActivity.logNewMessageReadError(error: CurvesError) {
    Log.e(tagName, "最新のお知らせ未読読み出し失敗")
}
