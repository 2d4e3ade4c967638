/*
 * Callback that stores each reported error in a shared holder, replacing any earlier value.
 */
package com.zalrevia.jp.memberapp

import kotlin.jvm.internal.Ref

internal class ForceUpdateErrorSetter(private val error: Ref.ObjectRef<CurvesError>) : (CurvesError) -> Unit
{
    override fun invoke(it: CurvesError)
    {
        error.element = it
    }
}
