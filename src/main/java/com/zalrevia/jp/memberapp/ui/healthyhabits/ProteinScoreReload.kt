/*
 * Lets coroutine code call reloadData as a suspending step; it adds no work of its own.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

internal suspend fun ProteinScoreFragment.reloadDataAndWait() {
    reloadData()
}
