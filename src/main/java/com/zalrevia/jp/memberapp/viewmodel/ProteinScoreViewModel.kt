/*
 * Holds the state behind the protein intake screen. This covers the morning, noon and night
 * amounts, the daily total, the header date and message, per-meal setup flags, a loading flag and
 * three icon flag strings. Each private field has a LiveData getter for observers, a `*Value`
 * getter with a fallback for direct reads, and a setter. Setters use postValue, so a `*Value` read
 * right after a set can still return the old value. setList assigns directly and needs the main
 * thread.
 */
package com.zalrevia.jp.memberapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreData

/**
 * ヘルシーハビッツ タンパク質摂取量確認画面 ViewModel
 */
class ProteinScoreViewModel : ViewModel() {

    // 画面に表示するデータリスト
    var listItems = MutableLiveData<List<ProteinScoreData>>()

    // 画面に表示するリストアイテムを追加・削除・編集する際の処理
    fun setList(list: List<ProteinScoreData>) {
        listItems.value = list
    }

    /**
     * Simply returns listItems.value, which is null until a list has been set.
     */
    fun getList(): List<ProteinScoreData>?  = if (listItems.value != null) { listItems.value } else null

    /**
     * 見出し表示用の日付
     */
    private val _targetDate = MutableLiveData<String>()
    fun getTargetDate(): LiveData<String> = _targetDate
    /**
     * Returns an empty string until the first posted date is applied.
     */
    fun getTargetDateValue(): String = _targetDate.value ?: ""

    fun setTargetDate(targetDate: String) {
        _targetDate.postValue(targetDate)
    }

    /** 見出し表示用のメッセージ */
    private val _targetMessage = MutableLiveData<String>()
    fun getTargetMessage(): LiveData<String> = _targetMessage
    fun getTargetMessageValue(): String = _targetMessage.value ?: ""

    fun setTargetMessage(targetMessage: String) {
        _targetMessage.postValue(targetMessage)
    }

    /** 朝のタンパク質摂取量 */
    private val _pointMorning = MutableLiveData<String>("0")
    fun getPointMorning(): LiveData<String> = _pointMorning
    /**
     * "0" is both the starting value and the fallback. Amounts stay as strings and are not parsed
     * here.
     */
    fun getPointMorningValue(): String = _pointMorning.value ?: "0"

    fun setPointMorning(pointMorning: String) {
        _pointMorning.postValue(pointMorning)
    }

    /** 昼のタンパク質摂取量 */
    private val _pointNoon = MutableLiveData("0")
    fun getPointNoon(): LiveData<String> = _pointNoon
    fun getPointNoonValue(): String = _pointNoon.value ?: "0"

    fun setPointNoon(pointNoon: String) {
        _pointNoon.postValue(pointNoon)
    }

    /** 夜のタンパク質摂取量  */
    private val _pointNight = MutableLiveData("0")
    fun getPointNight(): LiveData<String> = _pointNight
    fun getPointNightValue(): String = _pointNight.value ?: "0"

    fun setPointNight(pointNight: String) {
        _pointNight.postValue(pointNight)

    }

    /** 摂取量の1日合計値 */
    private val _totalPoint = MutableLiveData("0")
    fun getTotalPoint(): LiveData<String> = _totalPoint
    /**
     * The total is stored on its own. Nothing here adds up the three meal amounts, so callers must
     * keep it consistent.
     */
    fun getTotalPointValue(): String = _totalPoint.value ?: "0"

    fun setTotalPoint(totalPoint: String) {
        _totalPoint.postValue(totalPoint)
    }

    /** 朝食のアイコンID表示制御 */
    private val _pointMorningSetup = MutableLiveData<Boolean>()
    fun getPointMorningSetup(): LiveData<Boolean> = _pointMorningSetup
    /**
     * There is no initial value, so this reports false until a setup flag is posted.
     */
    fun getPointMorningSetupValue(): Boolean = _pointMorningSetup.value ?: false

    fun setPointMorningSetup(scoreMorningSetup: Boolean) {
        _pointMorningSetup.postValue(scoreMorningSetup)
    }
    
    /** 昼食のアイコンID表示制御  */
    private val _pointNoonSetup = MutableLiveData<Boolean>()
    fun getPointNoonSetup(): LiveData<Boolean> = _pointNoonSetup
    fun getPointNoonSetupValue(): Boolean = _pointNoonSetup.value ?: false

    fun setPointNoonSetup(scoreNoonSetup: Boolean) {
        _pointNoonSetup.postValue(scoreNoonSetup)
    }

    /** 夕食のアイコンID表示制御  */
    private val _pointNightSetup = MutableLiveData<Boolean>()
    fun getPointNightSetup(): LiveData<Boolean> = _pointNightSetup
    fun getPointNightSetupValue(): Boolean = _pointNightSetup.value ?: false

    fun setPointNightSetup(scoreNightSetup: Boolean) {
        _pointNightSetup.postValue(scoreNightSetup)
    }

    /**
     * データ取得時のローディング表示・非表示を制御するFlag
     */
    private val loadingVisibility: MutableLiveData<Boolean> by lazy {
        // Created on the first call to isLoadingVisibility, starting at false. The mutable
        // instance is returned, so callers toggle it directly.
        MutableLiveData(false)
    }
    fun isLoadingVisibility(): MutableLiveData<Boolean> = loadingVisibility

    /**
     * 朝のアイコン表示制御
     */
    val tnpMssFlagMorning = MutableLiveData("")

    /**
     * 昼のアイコン表示制御
     */
    val tnpMssFlagNoon = MutableLiveData("")

    /**
     * 夜のアイコン表示制御
     */
    val tnpMssFlagNight = MutableLiveData("")
}
