/*
 * Error callback that records the latest error in a shared object reference.
 */
package com.zalrevia.jp.memberapp

import kotlin.jvm.internal.Ref

internal class ResultErrorSetter(private val error: Ref.ObjectRef<CurvesError>) : (CurvesError) -> Unit
{
    override fun invoke(err: CurvesError)
    {
        error.element = err
    }
}
