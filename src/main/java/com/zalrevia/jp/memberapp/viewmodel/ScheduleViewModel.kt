/*
 * Holds the reservation screen's date, notice, memo and exercise-store flag, and snapshots them
 * into an immutable CurrentData when currentDataUpdate is called.
 */
package com.zalrevia.jp.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ScheduleViewModel: ViewModel() {
    data class CurrentData(
        val isExerciseStore: Boolean,
        val notice: String = "",
        val memo: String = ""
    )

    //  予約表示する日付
    var targetDate: String = ""

    //  予約画面の現在の状態
    lateinit var currentData: CurrentData


    private val _isExercise by lazy { MutableLiveData<Boolean>() }
    fun isExerciseStore(): MutableLiveData<Boolean> {
        return _isExercise
    }

    //  予約の周知事項
    var notice: String = ""

    //  予約のお客様メッセージ
    var memo: String = ""

    /**
     * Must run before currentData is read, because reading a lateinit property that was never set
     * throws; an exercise flag that was never set is recorded as false.
     */
    fun currentDataUpdate() {
        currentData = CurrentData(
            isExerciseStore().value?: false,
            notice,
            memo
        )
    }

}
