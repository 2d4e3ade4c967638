/*
 * Formats and parses LocalDate as yyyyMMdd. getNow reads the clock on every call, while date takes
 * the current date when the object is created and can be reassigned.
 */
package com.zalrevia.jp.memberapp.util

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

open class CurvesDateUtil {

    var date :LocalDate = LocalDate.now()
        set(value) {field = value}
        get() {return field}

    fun getNow():LocalDate{
        return LocalDate.now()
    }

    fun dateToYYYYMMDD(dateTime:LocalDate):String{
        return dateTime.format(DateTimeFormatter.ofPattern("yyyyMMdd", Locale.JAPANESE))
    }

    fun parseYYYYMMDD(day:String):LocalDate{
        return LocalDate.parse(day, DateTimeFormatter.ofPattern("yyyyMMdd", Locale.JAPANESE))
    }

}
