/*
 * Suspending wrapper that only calls appUpdate on MainActivity.
 */
package com.zalrevia.jp.memberapp

suspend fun MainActivity.reportAppUpdate() {
    appUpdate()
}
