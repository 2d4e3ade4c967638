/*
 * One-line helper that turns off the activity's loading indicator.
 */
package com.zalrevia.jp.memberapp

internal fun MainActivity.hideForceUpdateLoading() = showLoading(false)
