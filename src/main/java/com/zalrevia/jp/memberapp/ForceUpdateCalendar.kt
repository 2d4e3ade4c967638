package com.zalrevia.jp.memberapp

import com.zalrevia.jp.memberapp.entity.CurvesCalendarHolder

internal fun MainActivity.applyForceUpdateCalendar(holder: CurvesCalendarHolder)
{
    for ((day, item) in holder.monthes)
    {
        viewModel.setCalendarMonth(day, item, true)
    }

    for ((day, item) in holder.days)
    {
        viewModel.setCalendarDay(day, item, true)
    }

    for ((day, item) in holder.keisoku)
    {
        viewModel.setCalendarKeisoku(day, item, true)
    }

    // Refreshes once, after every month, day and keisoku entry has been set.
    viewModel.refreshCalendar()
}
