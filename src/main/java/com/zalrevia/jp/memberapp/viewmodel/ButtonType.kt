/*
 * Sealed set of button states, each carrying one level or a before-and-after level pair.
 */
package com.zalrevia.jp.memberapp.viewmodel

sealed class ButtonType {
    data class Result(val beforeLevel: Int, val afterLevel: Int) : ButtonType()
    data class Before(val level: Int) : ButtonType()
    data class After(val level: Int) : ButtonType()
    data class Clear(val beforeLevel: Int, val afterLevel: Int) : ButtonType()
}
