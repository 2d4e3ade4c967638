/*
 * Turns off loading, then starts the invalid access token error transition.
 */
package com.zalrevia.jp.memberapp

internal fun MainActivity.finishLoadData5()
{
    showLoading(false)
    transitionInvalidAccessTokenError()
}
