/*
 * Pairs optional age and history filter values as nullable Ints.
 */
package com.zalrevia.jp.memberapp.ui.postresults.model

data class SearchConditions(
    val age: Int?,
    val history: Int?
)
