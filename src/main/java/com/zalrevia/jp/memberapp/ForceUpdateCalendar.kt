/*
 * Copies each month, day and keisoku entry from the holder into the view model through its
 * setters, each called with true.
 */
package com.zalrevia.jp.memberapp

import com.zalrevia.jp.memberapp.entity.CurvesCalendarHolder
import com.zalrevia.jp.memberapp.viewmodel.MainViewModel

internal fun MainViewModel.applyForceUpdateCalendar(holder: CurvesCalendarHolder)
{
    for ((day, item) in holder.monthes)
    {
        setCalendarMonth(day, item, true)
    }

    for ((day, item) in holder.days)
    {
        setCalendarDay(day, item, true)
    }

    for ((day, item) in holder.keisoku)
    {
        setCalendarKeisoku(day, item, true)
    }

    // Runs once, after all entries are set.
    refreshCalendar()
}
