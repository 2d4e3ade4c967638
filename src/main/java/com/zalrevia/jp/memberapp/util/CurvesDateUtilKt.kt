@file:JvmName("CurvesDateUtilKt")

package com.zalrevia.jp.memberapp.util

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.ResolverStyle
import java.util.Locale

/**
 * 日付に変換.
 *
 * @param pattern 日付のフォーマット
 * @return LocalDate に変換したクラス.
 * @exception IllegalStateException 変換に失敗した時.
 * @see java.time.format.DateTimeFormatter
 */
fun String.toLocalDate(pattern: String = "uuuuMMdd"): LocalDate {
    try {
        return LocalDate.parse(this, DateTimeFormatter.ofPattern(pattern).withResolverStyle(ResolverStyle.STRICT))
    } catch (e:Throwable) {
        throw IllegalStateException("変換に失敗しました, this:"+ this +", pattern:" + pattern,e)
    }
}

/**
 * 日付に変換(OrNull版）.
 *
 * @param pattern 日付のフォーマット
 * @return LocalDate に変換したクラス、失敗時は NULL.
 * @see java.time.format.DateTimeFormatter
 */
fun String.toLocalDateOrNull(pattern: String = "uuuuMMdd"):  LocalDate? {
    return  try {
        LocalDate.parse(this, DateTimeFormatter.ofPattern(pattern).withResolverStyle(ResolverStyle.STRICT))
    } catch (e:Throwable) {
        null
    }
}

/**
 * LocalDate -> 日付文字列
 */
fun LocalDate.toYMDString(): String{
    return this.format(DateTimeFormatter.ofPattern("yyyyMMdd", Locale.JAPANESE))
}

/**
 * LocalDateTime に変換.
 *
 * @return LocalDateTime に変換したクラス.
 * @exception IllegalStateException 変換に失敗した時.
 * @see java.time.format.DateTimeFormatter
 */
fun String.toLocalDateTime(): LocalDateTime {
    try {
        return LocalDateTime.parse(this)
    } catch (e:Throwable) {
        throw IllegalStateException("変換に失敗しました, this:"+ this, e)
    }
}

/**
 * LocalDateTime -> ISO_LOCAL_DATE_TIME 形式の文字列
 */
fun LocalDateTime.toISOLocalDateTimeString(): String{
    try{
        return  this.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    } catch(e:Throwable) {
        throw IllegalStateException("変換に失敗しました, this:"+ this, e)
    }
}
