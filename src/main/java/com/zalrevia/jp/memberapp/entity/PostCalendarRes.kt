/*
 * Holds the calendar response body as Moshi reads it: each constructor parameter is bound through
 * @Json to one snake-case key, so renaming a Kotlin property leaves the wire format unchanged, but
 * editing a name string changes which JSON key is read. Most entries are lists of per-day or
 * per-record types, and the last four are scalar values.
 */
package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * Among the lists only ksk may be null; every other list is non-null with no default, while the
 * two strings default to empty and the two Int values to 0 when not supplied.
 */
data class PostCalendarRes(
    @Json(name = "exercise_schedule")
    val exercise: List<CalendarExerciseDay>,
    @Json(name = "sp_rtn_yti_ymd")
    val shopRaitenYotei: List<CalendarRaitenYotei>,
    @Json(name = "ouchi_rtn_yti_ymd")
    val ouchiRaitenYotei: List<CalendarRaitenYotei>,
    @Json(name = "sp_rtn_rrk")
    val shopRaitenRireki: List<CalendarRaitenRireki>,
    @Json(name = "ouchi_rtn_rrk")
    val ouchiRaitenRireki: List<CalendarRaitenRireki>,
    @Json(name = "protein")
    val protein: List<CalendarProteinDay>,
    @Json(name = "memo")
    val memo: List<CalendarMemo>,
    @Json(name = "sp_rtn_kisu_gt")
    val shopRaitenKaisu: List<CalendarRaitenKaisu>,
    @Json(name = "ouchi_rtn_kisu_gt")
    val ouchiRaitenKaisu: List<CalendarOuchiRaitenKaisu>,
    @Json(name = "mkhy_kisu_rrk")
    val mokuhyoKaisu: List<CalendarMokuhyoKaisu>,
    @Json(name = "ksk")
    val keisoku: List<CalendarKeisoku>?,
    @Json(name = "ksk_term")
    val keisokuKikan: List<CalendarKeisokuKikan>,
    @Json(name = "protein_score")
    val proteinScore: String = "",
    @Json(name = "jki_otdk_ymd")
    val proteinYMD: String = "",
    @Json(name = "sp_rtn_kisu_riki")
    val shopRaitenRuikei: Int = 0,
    @Json(name = "ouchi_rtn_kisu_riki")
    val ouchiRaitenRuikei: Int = 0
)
