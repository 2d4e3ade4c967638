/*
 * Holds one row per member and day, keyed by memberNo and ymd, with stored meal points and three
 * ingested flags; pointTotal is not derived from the other points here.
 */
package com.zalrevia.jp.memberapp.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Each ingested flag defaults to "1", so a row built with defaults is left out of getAvg until all
 * three flags change.
 */
@Entity(tableName = "curves_protein_score_total", primaryKeys = arrayOf("memberNo", "ymd"))
data class CurvesProteinScoreTotal(
    @ColumnInfo(name = "memberNo")
    @NonNull
    val memberNo: String = "",

    @ColumnInfo(name = "ymd")
    @NonNull
    val ymd: String = "",

    @ColumnInfo(name = "pointMorning")
    @NonNull
    val pointMorning: Float = 0.0f,

    @ColumnInfo(name = "pointNoon")
    @NonNull
    val pointNoon: Float = 0.0f,

    @ColumnInfo(name = "pointNight")
    @NonNull
    val pointNight: Float = 0.0f,

    @ColumnInfo(name = "pointTotal")
    @NonNull
    val pointTotal: Float = 0.0f,

    @ColumnInfo(name = "ingestedMorning")
    @NonNull
    val ingestedMorning: String = "1",

    @ColumnInfo(name = "ingestedNoon")
    @NonNull
    val ingestedNoon: String = "1",

    @ColumnInfo(name = "ingestedNight")
    @NonNull
    val ingestedNight: String = "1"

)
