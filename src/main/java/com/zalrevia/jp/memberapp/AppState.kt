/*
 * The three app-wide states the event bus can report.
 */
package com.zalrevia.jp.memberapp

enum class AppState {
    FOREGROUND,
    BACKGROUND,
    NONE,
}
