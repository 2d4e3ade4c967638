/*
 * Hides loading first, then runs the invalid access token error transition.
 */
package com.zalrevia.jp.memberapp

internal fun MainActivity.finishForceUpdate()
{
    showLoading(false)
    transitionInvalidAccessTokenError()
}
