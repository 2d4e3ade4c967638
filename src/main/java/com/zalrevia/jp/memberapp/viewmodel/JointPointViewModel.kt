/*
 * Keeps the pain levels picked before and after an exercise as LiveData, where -1 means nothing is
 * picked. It compares the two levels to build one of four result dialogs, and saves or restores
 * them through SharedPreferenceManager and CurvesManager. buttonAction and loadPainLevel write
 * with postValue, so the new value reaches observers and `.value` later on the main thread. Reads
 * in buttonAction, createDialog and savePainLevel can therefore see an older value if a post is
 * still pending. loadPainLevel runs on the IO dispatcher. It prefers the database record and then
 * clears that history; with no record it falls back to the saved preferences.
 */
package com.zalrevia.jp.memberapp.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.manager.CurvesManager
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.zalrevia.jp.memberapp.ui.dialog.JointPointResultDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JointPointViewModel : ViewModel() {


    /**
     * ボタンの"押された状態"をLiveDataで保持する
     * -1=未押下・-1以外=押下(値が押されたボタンのテキストになる)
     */
    private val _beforeIndex = MutableLiveData<Int?>(-1)
    var beforeIndex: LiveData<Int?> = _beforeIndex

    /**
     * The "after" selection uses the same -1 convention and the same toggle rules as beforeIndex.
     */
    private val _afterIndex = MutableLiveData<Int?>(-1)
    var afterIndex: LiveData<Int?> = _afterIndex

    /**
     * 各ボタンタイプの押下タイプ
     */
    enum class ButtonType {
        BEFORE,
        AFTER,
        CLEAR,
    }

    /**
     * ボタン押下アクション
     * LiveDataにはボタンのテキストをIntegerで保持する
     *
     * - 押下されたボタンのテキストと、保持されている
     *  LiveDataの値がそれぞれ同じ値の場合は未押下の状態(初期値)にする
     *  LiveDataの値上記以外の場合は、それぞれ押下された状態に変更する
     *
     * [ButtonType.CLEAR]を設定した場合は両ボタンともに未押下状態にする
     */
    fun buttonAction(index: Int?, type: ButtonType) {
        when (type) {
            ButtonType.BEFORE ->
                if (index != null) {
                    // This is a toggle: with 3 held, tapping 3 posts -1 and tapping 5 posts 5. A
                    // null index leaves the selection as it is.
                    if (index == beforeIndex.value) _beforeIndex.postValue(-1)
                    else _beforeIndex.postValue(index)
                }
            ButtonType.AFTER ->
                if (index != null) {
                    if (index == afterIndex.value) _afterIndex.postValue(-1)
                    else _afterIndex.postValue(index)
                }
            // CLEAR ignores index and resets both sides.
            ButtonType.CLEAR -> {
                _beforeIndex.postValue(-1)
                _afterIndex.postValue(-1)
            }
        }
    }

    /**
     * 結果ダイアログ表示用
     * 両ボタン押下時に押下された各ボタンの値を比較し
     * - [Good] Before > After
     * - [Normal] Before == Ater
     * - [Bad] Before < After
     * - [Error] Before || After -> -1
     * のそれぞれでダイアログを生成し返す
     */
    fun createDialog(): JointPointResultDialog {
        // Examples: before 4 and after 2 gives Good; 2 and 4 gives Bad; 3 and 3 gives Normal; -1
        // on either side gives Error. Any non-null pair returns from inside the lambdas.
        beforeIndex.value?.let { before ->
            afterIndex.value?.let { after ->
                return if (before == -1 || after == -1) createErrorDialog()
                // Before > After の時
                else if (before > after) createGoodDialog()
                // Before < After の時
                else if (before < after) createBadDialog()
                // After == Before の時
                else createNormalDialog()
            }
        }
        // Reached only when either LiveData holds null, which loadPainLevel can post from
        // preferences or the database.
        return createErrorDialog()
    }

    /**
     * The four builders differ only in icon and message resources. Only the Bad dialog adds a
     * second advice message.
     */
    private fun createGoodDialog() = JointPointResultDialog.Builder()
        .setTitleIcon(R.drawable.nijyumaru_ldpi)
        .setTitleMessage(R.string.pain_good_title)
        .setAdviceMessage1(R.string.pain_good_message)
        .setCurvesIcon(R.drawable.appli_cvc)
        .build()

    private fun createNormalDialog(): JointPointResultDialog = JointPointResultDialog.Builder()
        .setTitleIcon(R.drawable.maru_ldpi)
        .setTitleMessage(R.string.pain_normal_title)
        .setAdviceMessage1(R.string.pain_normal_message)
        .setCurvesIcon(R.drawable.cvc10_ldpi)
        .build()

    private fun createBadDialog(): JointPointResultDialog = JointPointResultDialog.Builder()
        .setTitleIcon(R.drawable.sankaku_ldpi)
        .setTitleMessage(R.string.pain_bad_title)
        .setAdviceMessage1(R.string.pain_bad_message)
        .setAdviceMessage2(R.string.pain_bad_message2)
        .setCurvesIcon(R.drawable.cvc14_ldpi)
        .build()

    /**
     * The error dialog sets only the error flag and no icon or messages.
     */
    private fun createErrorDialog(): JointPointResultDialog = JointPointResultDialog.Builder()
        .isError(true)
        .build()

    /**
     * Runs on the caller's thread. A null side is skipped, and -1 is saved as it is.
     */
    fun savePainLevel(applicationContext: Context) {
        beforeIndex.value?.let {
            SharedPreferenceManager.saveBeforeLevel(
                applicationContext,
                it
            )
        }
        afterIndex.value?.let { SharedPreferenceManager.saveAfterLevel(applicationContext, it) }
    }

    fun loadPainLevel(applicationContext: Context) {
        // The database and preference reads run off the main thread, so results are sent with
        // postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val memberId = SharedPreferenceManager.loadUserName(applicationContext)
            CurvesManager(applicationContext).let { curvesManager ->
                val painLevel = curvesManager.getPainLevelForDb(memberId)
                // With no database rows for this member, both levels come from SharedPreferences
                // instead.
                if (painLevel.isNullOrEmpty()) {
                    _beforeIndex.postValue(
                        SharedPreferenceManager.loadBeforeLevel(
                            applicationContext
                        )
                    )
                    _afterIndex.postValue(SharedPreferenceManager.loadAfterLevel(applicationContext))
                } else {
                    // Uses the list's final entry. After that, every row for memberId is deleted,
                    // so the next load reads preferences unless new rows have been stored.
                    painLevel.last().run {
                        _beforeIndex.postValue(beforeLevel)
                        _afterIndex.postValue(afterLevel)
                    }
                    // 最新の痛みレベルを反映したので、Database上には履歴分は一切残さない
                    curvesManager.deletePainLevelDb(memberId)
                }
            }
        }
    }

}
