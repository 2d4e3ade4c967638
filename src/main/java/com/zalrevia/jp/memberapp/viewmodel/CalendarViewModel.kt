/*
 * Exposes two workout counts and a protein count as LiveData. setWorkout sets jisseki before
 * mokuhyo, so observers of the first may briefly see the old second value.
 */
package com.zalrevia.jp.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CalendarViewModel : ViewModel() {
    val workoutJisseki = MutableLiveData<Int>()
    val workoutMokuhyo = MutableLiveData<Int>()

    val proteinJisseki = MutableLiveData<Int>()
    fun setWorkout(jisseki: Int, mokuhyo: Int) {
        workoutJisseki.value = jisseki
        workoutMokuhyo.value = mokuhyo
    }

    fun setProtein(jisseki: Int) {
        proteinJisseki.value = jisseki
    }
}
