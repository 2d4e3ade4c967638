/*
 * Contract for calendar screens: redrawing by year, reloading after drawing as directed by cursor,
 * and reacting to month changes.
 */
package com.zalrevia.jp.memberapp.ui.fragment

import java.time.YearMonth

interface CalendarInterface {

    /**
     * 画面切替時の再描画(少しでも変化あれば全部更新)
     */
    fun forceUpdate(year: String)

    /**
     * 予約時などの描画したあとの通信(画面系の行動指示は cursor)
     */
    fun requestReload(cursor: List<String>, startAndEndMonth: YearMonth, forceAll: Boolean = true)

    /**
     * 月変化時処理
     */
    fun onMonthChanged()
}
