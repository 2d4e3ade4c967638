/*
 * Holds the protein score edit screen's state: the list shown, date strings, and a zero-button
 * flag. setList assigns directly, while the flag is set with postValue.
 */
package com.zalrevia.jp.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreData

class ProteinScoreEditViewModel : ViewModel() {

    // 画面に表示するデータリスト
    var listItems = MutableLiveData<List<ProteinScoreData>>()

    // 画面に表示するリストアイテムを追加・削除・編集する際の処理
    fun setList(list: List<ProteinScoreData>) {
        // A direct `.value` assignment, so it must be called on the main thread. Observers are
        // notified at once.
        listItems.value = list
    }

    /**
     * 摂取量の反映日
     */
    var targetDate: String = ""

    var ymd: String = ""
    var timeZone: String = ""

    private val _zeroButtonStatusFlag = MutableLiveData<Boolean>()
    fun getZeroButtonStatusFlag(): MutableLiveData<Boolean> = _zeroButtonStatusFlag

    fun setZeroButtonStatusFlag(zeroButtonStatusFlag: Boolean) {
        _zeroButtonStatusFlag.postValue(zeroButtonStatusFlag)
    }

    /**
     * Returns false before any value is posted. Right after setZeroButtonStatusFlag it may still
     * return the previous value, because postValue is applied later.
     */
    fun getZeroButtonStatusFlagValue(): Boolean = _zeroButtonStatusFlag.value ?: false

}
