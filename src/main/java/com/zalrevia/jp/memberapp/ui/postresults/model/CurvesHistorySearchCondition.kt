/*
 * Lists the filter choices for curves history, each pairing an Int key with a string resource id
 * for its label. findByKey maps a stored key back to its constant. getChoicesList gives the
 * selectable options by dropping the first declared constant, CURVES_HISTORY_DEFAULT with key -1,
 * so the default never appears as a choice.
 */
package com.zalrevia.jp.memberapp.ui.postresults.model

import com.zalrevia.jp.memberapp.R

/**
 * カーブス履歴の検索条件
 */
enum class CurvesHistorySearchCondition(
        val key : Int,
        val strId : Int
){
    /**
     * カーブス履歴デフォルト
     */
    CURVES_HISTORY_DEFAULT(-1, R.string.curves_history),
    /**
     * カーブス3ヶ月目
     */
    CURVES_HISTORY_3MONTHS(3, R.string.curves_history_3months),
    /**
     * カーブス6ヶ月目
     */
    CURVES_HISTORY_HALF_YEAR(6, R.string.curves_history_3months_half_year),
    /**
     * カーブス1年目
     */
    CURVES_HISTORY_1_YEAR(12, R.string.curves_history_half_1year),
    /**
     * カーブス2-3年目
     */
    CURVES_HISTORY_1_3_YEAR(36, R.string.curves_history_1_3year),
    /**
     * カーブス3-5年目
     */
    CURVES_HISTORY_3_5_YEAR(60, R.string.curves_history_3_5year),
    /**
     * カーブス5-10年目
     */
    CURVES_HISTORY_5_10_YEAR(120, R.string.curves_history_5_10year),
    /**
     * カーブス10年以上
     */
    CURVES_HISTORY_OVER_10_YEAR(121, R.string.curves_history_over_10year),
    /**
     * カーブス履歴指定なし
     */
    CURVES_HISTORY_ALL(0, R.string.curves_history_all),
    /**
     * Declaration order matters: getChoicesList drops whatever constant comes first, so putting a
     * new constant above CURVES_HISTORY_DEFAULT would hide it and expose the default.
     */
    ;

    companion object {
        /**
         * keyから検索
         */
        fun findByKey(key : Int) : CurvesHistorySearchCondition {
            // Linear search over all nine constants; the keys are distinct, so at most one
            // matches, e.g. key 121 gives CURVES_HISTORY_OVER_10_YEAR.
            val condition = values().find { it.key == key }
            // An undeclared key such as 24 throws instead of returning null.
            return condition ?: throw IllegalArgumentException("argument key:$key does not exist")
        }

        /**
         * 検索条件のリストを取得
         */
        fun getChoicesList() : List<CurvesHistorySearchCondition> {
            // Returns eight constants, from CURVES_HISTORY_3MONTHS to CURVES_HISTORY_ALL, in
            // declaration order.
            return values().toList().drop(1)
        }
    }
}
