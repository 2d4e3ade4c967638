/*
 * Stores each received error into the shared holder, overwriting the last, for later reading.
 */
package com.zalrevia.jp.memberapp

import kotlin.jvm.internal.Ref

internal class RequestCalendarErrorSetter(private val requestCalendarError: Ref.ObjectRef<CurvesError>) : (CurvesError) -> Unit
{
    override fun invoke(err: CurvesError)
    {
        requestCalendarError.element = err
    }
}
