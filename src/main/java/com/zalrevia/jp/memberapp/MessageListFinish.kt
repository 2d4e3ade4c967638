/*
 * Clears loading and then triggers the invalid access token error transition.
 */
package com.zalrevia.jp.memberapp

internal fun MainActivity.finishMessageList()
{
    showLoading(false)
    transitionInvalidAccessTokenError()
}
