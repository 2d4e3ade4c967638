package com.zalrevia.jp.memberapp.ui.healthyhabits

/**
 * One row of the protein score title list. The first row holds empty fields plus the three meal
 * labels.
 */
data class ProteinScoreTitleData(
    val ymd: String,
    val name: String,
    val classification: String,
    val message1: String,
    val point: String,
    val pointMorning: String,
    val pointNoon: String,
    val pointNight: String
)
