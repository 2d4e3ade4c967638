package com.zalrevia.jp.memberapp.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One row per member, day and name, keyed by memberNo, ymd and name. Every field has a default,
 * so the class can be built with no arguments. The point values are stored as given; nothing here
 * ties pointTotal to the other points.
 */
@Entity(tableName = "curves_protein_score", primaryKeys = arrayOf("memberNo", "ymd", "name"))
data class CurvesProteinScore(
    @ColumnInfo(name = "memberNo")
    @NonNull
    val memberNo: String = "",

    @ColumnInfo(name = "ymd")
    @NonNull
    val ymd: String = "",

    @ColumnInfo(name = "name")
    @NonNull
    val name: String = "",

    @ColumnInfo(name = "classification")
    @NonNull
    val classification: String = "",

    @ColumnInfo(name = "imageResourceId")
    @NonNull
    val imageResourceId: Int = 0,

    @ColumnInfo(name = "imageResource")
    @NonNull
    val imageResource: String = "",

    @ColumnInfo(name = "backgroundResourceId")
    @NonNull
    val backgroundResourceId: Int = 0,

    @ColumnInfo(name = "backgroundResource")
    @NonNull
    val backgroundResource: String = "",

    @ColumnInfo(name = "message1")
    @NonNull
    val message1: String = "",

    @ColumnInfo(name = "message2")
    @NonNull
    val message2: String = "",

    @ColumnInfo(name = "message3")
    @NonNull
    val message3: String = "",

    @ColumnInfo(name = "point")
    @NonNull
    val point: Float = 0.0f,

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

    @ColumnInfo(name = "sort")
    @NonNull
    val sort: Int = 0

)
