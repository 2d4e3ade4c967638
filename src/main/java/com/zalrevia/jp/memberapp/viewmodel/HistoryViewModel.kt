/*
 * Holds one day's history state as protein and exercise flags in lazily created LiveData, plus a
 * memo. currentDataUpdate copies these into an immutable CurrentData snapshot; currentData is
 * lateinit, so reading it before the first update throws.
 */
package com.zalrevia.jp.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HistoryViewModel() : ViewModel() {
    var targetDate: String = ""

    data class CurrentData(
        val isDrankProtein: Boolean,
        val isExerciseStore: Boolean,
        val isExerciseHome: Boolean,
        val memo: String = "",
    )

    lateinit var currentData: CurrentData

    private val _isDrankProtein by lazy { MutableLiveData<Boolean>() }
    val isDrankProtein
        get() = _isDrankProtein

    private val _isExerciseStore by lazy { MutableLiveData<Boolean>() }
    val isExerciseStore
        get() = _isExerciseStore

    private val _isExerciseHome by lazy { MutableLiveData<Boolean>() }
    val isExerciseHome
        get() = _isExerciseHome

    fun currentDataUpdate() {
        // A flag that was never set counts as false, so a fresh screen snapshots all three flags
        // as false.
        val prot = isDrankProtein.value ?: false
        val store = isExerciseStore.value ?: false
        val home = isExerciseHome.value ?: false
        currentData =
            CurrentData(isDrankProtein = prot, isExerciseStore = store, isExerciseHome = home, memo = memo)
    }

    var memo: String = ""

}
