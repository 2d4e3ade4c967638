/*
 * Calls showLoading(false) before transitionInvalidAccessTokenError, in that order.
 */
package com.zalrevia.jp.memberapp

suspend fun MainActivity.reportInvalidAccessToken() {
    showLoading(false)
    transitionInvalidAccessTokenError()
}
