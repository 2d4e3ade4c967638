/*
 * MainViewModel holds the signed-in member, the chosen year-month, two running totals and three
 * string-keyed calendar caches (month, day and keisoku) as LiveData for the screens. The cache
 * maps are changed in place, so observers hear of a change only when a map is assigned back to its
 * LiveData, either through the refresh flag or through refreshCalendar. setCalendar can first
 * empty the caches, then sets the target month and passes the fetched holder to
 * applyForceUpdateCalendar. Two coroutines run on the IO dispatcher: one replaces the keisoku map
 * from stored measurements, and one refreshes the token and user info while a preference flag
 * reads false.
 */
package com.zalrevia.jp.memberapp.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.applyForceUpdateCalendar
import com.zalrevia.jp.memberapp.entity.CurvesCalendarDay
import com.zalrevia.jp.memberapp.entity.CurvesCalendarHolder
import com.zalrevia.jp.memberapp.entity.CurvesCalendarKeisoku
import com.zalrevia.jp.memberapp.entity.CurvesCalendarMonth
import com.zalrevia.jp.memberapp.entity.CurvesMember
import com.zalrevia.jp.memberapp.manager.CurvesManager
import com.zalrevia.jp.memberapp.manager.FCMManager
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.zalrevia.jp.memberapp.util.toISOLocalDateTimeString
import java.time.LocalDateTime
import java.time.YearMonth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel : ViewModel() {
    /**
     * ユーザ情報を保持している CurvesMember
     */
    val curveMember = MutableLiveData<CurvesMember>()

    /**
     * ユーザが選択した年月
     */
    val targetYM = MutableLiveData<YearMonth>()

    /**
     * 店舗来店の累計
     */
    val tenpoRaitenRuikei = MutableLiveData<Int>()

    /**
     * おうちトレの累計
     */
    val ouchiRaitenRuikei = MutableLiveData<Int>()

    /**
     * 月間カレンダのデータ
     */
    val calendarMonthes = MutableLiveData<HashMap<String, CurvesCalendarMonth>>()

    /**
     * 週間カレンダの日別データ
     */
    val calendarDays = MutableLiveData<HashMap<String, CurvesCalendarDay>>()

    /**
     * サマリーデータ
     */
    val calendarKeisoku = MutableLiveData<HashMap<String, CurvesCalendarKeisoku>>()

    /**
     * The maps start empty so that the non-null assertions in the setters and the lookups below
     * hold unless something later assigns null.
     */
    init {
        calendarMonthes.value = HashMap()
        calendarDays.value = HashMap()
        calendarKeisoku.value = HashMap()
    }

    /**
     * CurvesMemberをセットする
     *
     * @param member [CurvesMember] 会員情報
     */
    fun setMember(member: CurvesMember) {
        this.curveMember.value = member
    }

    /**
     * 選択された年月をセットする
     *
     * @param ym [YearMonth] 選択された年月
     */
    fun setTargetYM(ym: YearMonth) {
        this.targetYM.value = ym
    }

    /**
     * 店舗の累計をセットする
     */
    fun setTenpoRaitenRuikei(ruikei: Int) {
        this.tenpoRaitenRuikei.value = ruikei
    }

    /**
     * おうちトレの累計をセットする
     */
    fun setOuchiRaitenRuikei(ruikei: Int) {
        this.ouchiRaitenRuikei.value = ruikei
    }

    /**
     * 月間カレンダのデータを保持する
     *
     * @param date データを保持するキー
     * @param month カレンダーの月単位のデータ
     * @param refresh true のとき LiveData に通知する
     */
    fun setCalendarMonth(
        date: String,
        month: CurvesCalendarMonth,
        refresh: Boolean = false
    ) {
        // Writing into the same map object does not notify observers. Assigning the map back to
        // itself on the next line re-dispatches it. That assignment uses setValue, so this must be
        // called on the main thread.
        calendarMonthes.value!![date] = month
        if (refresh) calendarMonthes.value = calendarMonthes.value
    }

    /**
     * 週間カレンダの日付単位のデータを保持する
     *
     * @param date データを保持するキー
     * @param day カレンダーの日単位のデータ
     * @param refresh true のとき LiveData に通知する
     */
    fun setCalendarDay(date: String, day: CurvesCalendarDay, refresh: Boolean = false) {
        // As with setCalendarMonth, several days can be stored with refresh false and published
        // once at the end.
        calendarDays.value!![date] = day
        if (refresh) calendarDays.value = calendarDays.value
    }

    /**
     * サマリーデータを保持する
     *
     * @param month データを保持するキー
     * @param keisoku 月単位のサマリーデータ
     * @param refresh true のとき LiveData に通知する
     */
    fun setCalendarKeisoku(month: String, keisoku: CurvesCalendarKeisoku, refresh: Boolean = false) {
        // This key space is shared with getCalendarKeisokuDataForDb, which replaces the whole map.
        calendarKeisoku.value!![month] = keisoku
        if (refresh) calendarKeisoku.value = calendarKeisoku.value
    }

    /**
     * カレンダーのデータを削除する
     */
    fun clearCalendar() {
        // The maps are emptied in place without notifying, so observers keep the old content until
        // refreshCalendar or a refreshing setter runs.
        calendarMonthes.value?.clear()
        calendarDays.value?.clear()
        calendarKeisoku.value?.clear()
    }

    /**
     * 取得したカレンダーのデータをセットして LiveData に通知する
     *
     * @param holder 取得したカレンダーのデータ
     * @param ym 表示する年月
     * @param forcibly true のとき保持しているデータを消してからセットする
     */
    fun setCalendar(holder: CurvesCalendarHolder, ym: YearMonth, forcibly: Boolean) {
        // Clearing happens before the holder is applied, so with forcibly true no entries from an
        // earlier fetch survive alongside the new data.
        if (forcibly) clearCalendar()
        setTargetYM(ym)
        applyForceUpdateCalendar(holder)
    }

    /**
     * カレンダーを更新する
     */
    fun refreshCalendar() {
        // Each map is reassigned to itself only to push its current contents to observers, for
        // example after a batch of setter calls made with refresh false.
        calendarMonthes.value = calendarMonthes.value
        calendarDays.value = calendarDays.value
        calendarKeisoku.value = calendarKeisoku.value
    }

    /**
     * 月間カレンダーのデータを保持しているか確認する
     *
     * @param mon 対象の月間カレンダ を保持するキー
     * @return [CurvesCalendarMonth]
     */
    fun getCalendarMonthData(mon: String): CurvesCalendarMonth? {
        // Returns null both when the map is null and when the key has no entry, so callers cannot
        // tell these two cases apart.
        return if (calendarMonthes.value != null && calendarMonthes.value!!.containsKey(mon)) {
            calendarMonthes.value!![mon]
        } else {
            null
        }
    }

    /**
     * 週間カレンダーの日付単位から、対象の日のデータを保持しているか確認する
     *
     * @param date 対象の日単位のデータを保持するキー
     * @return [CurvesCalendarDay]
     */
    fun getCalendarDayData(date: String): CurvesCalendarDay? {
        return if (calendarDays.value != null && calendarDays.value!!.containsKey(date)) {
            calendarDays.value!![date]
        } else {
            null
        }
    }

    /**
     * 月間サマリーデータを保持しているか確認する
     *
     * @param mon 対象の計測 を保持するキー
     * @return [CurvesCalendarKeisoku]
     */
    fun getCalendarKeisokuData(mon: String): CurvesCalendarKeisoku? {
        return if (calendarKeisoku.value != null && calendarKeisoku.value!!.containsKey(mon)) {
            calendarKeisoku.value!![mon]
        } else {
            null
        }
    }

    /**
     * 測定データを取得し、ローカルに保持している計測データをサマリーデータとしてセットする
     *
     * @param appContext [Context]
     * @param result [(CurvesError?) -> Unit] Managerから返ってるエラーを判断して処理する
     */
    fun getCalendarKeisokuDataForDb(appContext: Context, result: (CurvesError?) -> Unit) {
        // The work runs on IO, but every exit path hands the callback to the main thread and
        // invokes it exactly once.
        viewModelScope.launch(Dispatchers.IO) {
            var error: CurvesError? = null
            try {
                val manager = CurvesManager(appContext)
                // The callback only records the error. The check below reads the error after
                // getMeasureData returns.
                manager.getMeasureData {
                    error = it
                }
                if (error != null) {
                    // Only MEMBERSHIP_CANCEL ends the job here. Any other error falls through,
                    // stored keisoku data is still loaded, and that error is reported to result at
                    // the end.
                    when (error!!) {
                        CurvesError.MEMBERSHIP_CANCEL -> {
                            withContext(Dispatchers.Main) {
                                result(error)
                            }
                            return@launch
                        }
                        else -> { /*　処理なし */ }
                    }
                }

                val keisokuList = manager.getKeisokuForDb()
                // With nothing stored, the error is reported and the current keisoku map is left
                // unchanged. That error may be null.
                if (keisokuList.isNullOrEmpty()) {
                    Log.e(TAG, "CurvesManager#getKeisokuForDb() isNullOrEmpty")
                    withContext(Dispatchers.Main) {
                        result(error)
                    }
                    return@launch
                }

                // Entries are keyed by their ym. If two entries share a ym, the later one in the
                // list wins.
                val map = HashMap<String, CurvesCalendarKeisoku>()
                keisokuList.forEach {
                    map[it.ym] = it
                }

                if (map.isNotEmpty()) {
                    // postValue is needed off the main thread. It replaces the whole map, so any
                    // entries added earlier through setCalendarKeisoku for months not in the list
                    // are dropped.
                    this@MainViewModel.calendarKeisoku.postValue(map)
                    withContext(Dispatchers.Main) {
                        result(error)
                    }
                } else {
                    Log.e(TAG, "map isEmpty")
                    withContext(Dispatchers.Main) {
                        result(error)
                    }
                }
                return@launch

            } catch (ex: Exception) {
                ex.printStackTrace()
                withContext(Dispatchers.Main) {
                    result(CurvesError.SYSTEM_ERROR)
                }
                return@launch
            }
        }
    }

    /**
     * V5 バージョンアップ対応
     * 更新済みのフラグが立っていないときだけ、ユーザ情報を更新する
     *
     * @param context [Context]
     */
    fun needsRefreshForV5(context: Context) {
        val needsRefresh = SharedPreferenceManager.loadUserInfoRefreshV5(context)
        // The job runs only while the stored flag is false. It sets the flag to true once a user
        // fetch succeeds.
        if (!needsRefresh) {
            // トークン更新
            viewModelScope.launch(Dispatchers.IO) {
                val fcmManager = FCMManager()
                try {
                    // A token refresh failure is logged and does not stop the user fetch below.
                    fcmManager.refreshToken(context)
                } catch (e: Exception) {
                    Log.e(TAG, "FCMエラー", e)
                }

                val userName = SharedPreferenceManager.loadUserName(context)
                val token = SharedPreferenceManager.loadAccessToken(context)
                val manager = CurvesManager(context)
                // The error callback is empty, so a failure shows up here only as a null member.
                val curvesMember = manager.getUser(token, userName) {}
                // On null, the flag stays false, so the next call retries the whole refresh.
                if (curvesMember == null) return@launch

                // 最終更新時間
                val now = LocalDateTime.now()
                // The update time is saved before the flag, and both are saved only after getUser
                // returns a member.
                SharedPreferenceManager.saveUserLastUpdateTime(context, now.toISOLocalDateTimeString())
                SharedPreferenceManager.saveUserInfoRefreshV5(context, true)
            }
        }
    }
}

/**
 * This private tag is used by the Log calls in this file.
 */
private const val TAG = "MainViewModel"
