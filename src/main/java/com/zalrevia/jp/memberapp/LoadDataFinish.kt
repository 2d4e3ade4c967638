/*
 * Stops the loading indicator before the invalid access token error transition.
 */
package com.zalrevia.jp.memberapp

internal fun MainActivity.finishLoadData()
{
    showLoading(false)
    transitionInvalidAccessTokenError()
}
