/*
 * One protein score record: two resource strings, a name, three messages, a float point and a sort
 * key.
 */
package com.zalrevia.jp.memberapp.util

data class ProteinScoreCsvData
    (
    val classification: String,
    val imageResource: String,
    val backgroundResource: String,
    val name: String,
    val message1: String,
    val message2: String,
    val message3: String,
    val point: Float,
    val sort: Int
    )
