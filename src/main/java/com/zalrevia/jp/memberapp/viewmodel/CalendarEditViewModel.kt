/*
 * Keeps two date-keyed maps of calendar days in LiveData, one for the original values and one for
 * edited values, both starting empty. Each setter writes into its map in place, so observers hear
 * nothing unless refresh is true, which reassigns the same map to force a dispatch. Each getter
 * returns the stored day, or null for an unknown date.
 */
package com.zalrevia.jp.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalrevia.jp.memberapp.entity.CurvesCalendarDay

class CalendarEditViewModel : ViewModel() {

    val calendarDaysOriginal = MutableLiveData<HashMap<String, CurvesCalendarDay>>()
    val calendarDays = MutableLiveData<HashMap<String, CurvesCalendarDay>>()

    init {
        calendarDaysOriginal.value = hashMapOf()
        calendarDays.value = hashMapOf()
    }

    fun setCalendarDayOriginal(date: String, day: CurvesCalendarDay, refresh: Boolean = false) {
        // The non-null assertion relies on init having set a map. When setting many dates, callers
        // can pass refresh only on the last call to notify once.
        calendarDaysOriginal.value!![date] = day
        if (refresh) {
            calendarDaysOriginal.value = calendarDaysOriginal.value
        }
    }

    fun getCalendarDayOriginalData(date: String): CurvesCalendarDay? {
        if (calendarDaysOriginal.value?.containsKey(date) == true) {
            return calendarDaysOriginal.value?.get(date)
        }
        return null
    }

    fun setCalendarDay(date: String, day: CurvesCalendarDay, refresh: Boolean = false) {
        calendarDays.value!![date] = day
        if (refresh) {
            calendarDays.value = calendarDays.value
        }
    }

    fun getCalendarDayData(date: String): CurvesCalendarDay? {
        if (calendarDays.value?.containsKey(date) == true) {
            return calendarDays.value?.get(date)
        }
        return null
    }

}
