/*
 * Turns the loading indicator on via showLoading(true); nothing else happens.
 */
package com.zalrevia.jp.memberapp

suspend fun MainActivity.showNewMessageLoading() {
    showLoading(true)
}
