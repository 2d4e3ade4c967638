/*
 * Hides loading after a fetch and, in foreground, calls mightTransitionToTop.
 */
package com.zalrevia.jp.memberapp

suspend fun MainActivity.finishNewMessageFetch(isFetch: Boolean, isForeground: Boolean) {
    if (isFetch) {
        showLoading(false)
    }
    if (isForeground) {
        mightTransitionToTop()
    }
}
