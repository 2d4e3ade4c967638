/*
 * Shared helpers that keep no state beyond a log tag: one trims a trailing ".0" from numeric
 * strings, one checks whether any of eight dialogs reports being shown, and the rest format a Date
 * as fixed-pattern strings. Each formatter builds a new SimpleDateFormat per call with the
 * Japanese locale and the default time zone.
 */
package com.zalrevia.jp.memberapp.util

import android.util.Log

import com.zalrevia.jp.memberapp.ui.dialog.CalendarEditDialog
import com.zalrevia.jp.memberapp.ui.dialog.CurvesChanDialog
import com.zalrevia.jp.memberapp.ui.dialog.ExerciseGoalDialog
import com.zalrevia.jp.memberapp.ui.dialog.HistoryDialog
import com.zalrevia.jp.memberapp.ui.dialog.HowToUseDialog
import com.zalrevia.jp.memberapp.ui.dialog.MemberIdDialog
import com.zalrevia.jp.memberapp.ui.dialog.MonthYearPickerDialog
import com.zalrevia.jp.memberapp.ui.dialog.ScheduleDialog

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * カーブスアプリ内の共通処理系関数群
 */
class CurvesUtil {

    /**
     * Log tag from the runtime class name, used by the error log in removeDecimalPoint.
     */
    private val tagName = this.javaClass.simpleName

    /**
     * 小数点「.0」をなくす処理
     */
    fun removeDecimalPoint(target: String): String {
        var result = target
        try {
            // Only a literal ".0" ending is dropped, so "12.00" and "12.50" come back unchanged.
            if (result.endsWith(".0")) {
                // A trailing ".0" is removed, for example "12.0" becomes "12".
                result = result.removeSuffix(".0")
            }
        } catch (e: Exception) {
            Log.d(tagName, "小数点「.0」削除エラー", e)
        }
        return result
    }

    /**
     * DialogFragment が表示されているか？を返却する
     */
    fun isShowDialog(): Boolean {
        // Returns true at the first dialog found shown, and false only when none of the eight
        // report being shown.
        return when {
            HowToUseDialog.isShow() -> true
            MemberIdDialog.isShow() -> true
            HistoryDialog.isShow -> true
            ScheduleDialog.isShow() -> true
            ExerciseGoalDialog.isShow -> true
            CurvesChanDialog.isShow() -> true
            CalendarEditDialog.isShow() -> true
            MonthYearPickerDialog.isShow() -> true
            else -> false
        }
    }

    fun formatYmd(date: Date): String {
        // Zero-padded eight digits, so 3 Feb 2022 gives "20220203".
        return SimpleDateFormat("yyyyMMdd", Locale.JAPANESE).format(date)
    }

    /**
     * 年と月の間に空白を入れた日付を生成
     * (例: 2022年 2月3日)
     */
    fun formatNengappi(date: Date): String {
        return SimpleDateFormat("yyyy年 M月d日", Locale.JAPANESE).format(date)
    }

    /**
     * 空白なしの日付を表現
     * (例: 2022年2月3日)
     */
    fun formatNonSpaceNengappi(date: Date): String {
        return SimpleDateFormat("yyyy年M月d日", Locale.JAPANESE).format(date)
    }

    /**
     * 年月日時分
     * 201801011300
     */
    fun formatYmdhm(date: Date): String {
        // HH is the 24-hour field, so 1 p.m. gives "1300" rather than "0100".
        return SimpleDateFormat("yyyyMMddHHmm", Locale.JAPANESE).format(date)
    }

    /**
     * 年月
     * 201801
     */
    fun formatYm(date: Date): String {
        return SimpleDateFormat("yyyyMM", Locale.JAPANESE).format(date)
    }

}
