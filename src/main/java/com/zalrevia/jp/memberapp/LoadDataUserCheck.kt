/*
 * Hides loading, then acts on the error stored in the shared holder; any other error value is
 * ignored.
 */
package com.zalrevia.jp.memberapp

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun MainActivity.checkLoadDataUser(getUserError: Ref.ObjectRef<CurvesError>)
{
    showLoading(false)
    when (getUserError.element)
    {
        CurvesError.MEMBERSHIP_CANCEL -> transitionMembershipCancelError()
        // Posted to the main dispatcher through the activity's coroutine scope.
        CurvesError.INVALID_ACCESS_TOKEN -> coroutineScope.launch(Dispatchers.Main) { finishLoadData() }
        CurvesError.UPDATE_REQUIRED -> appUpdate()
        else -> {}
    }
}
