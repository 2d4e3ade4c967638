/*
 * Failure callback that writes each received CurvesError into the shared Ref.ObjectRef, replacing
 * any earlier value, so the holder can read it afterwards.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

import com.zalrevia.jp.memberapp.CurvesError
import kotlin.jvm.internal.Ref

/*** 受け取ったエラーを error に保持する */
private class LoadDataResponseErrorCapture internal constructor(private val error: Ref
.ObjectRef<CurvesError>) : (CurvesError) -> Unit {
override fun invoke(response: CurvesError) {
error.element = response
}
}
