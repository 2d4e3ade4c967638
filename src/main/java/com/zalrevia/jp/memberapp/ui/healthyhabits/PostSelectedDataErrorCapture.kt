/*
 * Failure callback that stores each CurvesError passed to invoke into the shared reference,
 * overwriting the previous one.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

import com.zalrevia.jp.memberapp.CurvesError
import kotlin.jvm.internal.Ref

private class PostSelectedDataErrorCapture(private val error: Ref.ObjectRef<CurvesError>) :
(CurvesError) -> Unit {
override fun invoke(responseError: CurvesError) {
error.element = responseError
}
}
