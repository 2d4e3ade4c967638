/*
 * Pairs an Int illustration identifier with a message string; both values are read-only.
 */
package com.zalrevia.jp.memberapp.util

class CurvesChanMessage(illust: Int, message: String) {
    val illustId = illust
    val messageText = message
}
