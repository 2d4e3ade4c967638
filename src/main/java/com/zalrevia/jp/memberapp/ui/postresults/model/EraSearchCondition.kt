/*
 * Lists the era filter choices as Int keys paired with label string ids. findByKey resolves a key
 * and throws for unknown ones. getChoicesList drops the first declared constant, ERA_DEFAULT.
 */
package com.zalrevia.jp.memberapp.ui.postresults.model

import com.zalrevia.jp.memberapp.R

/**
 * 年代の検索条件
 */
enum class EraSearchCondition(
        val key: Int,
        val strId : Int
) {
    /**
     * 年代デフォルト
     */
    ERA_DEFAULT(-1, R.string.era),
    /**
     * 年代40代以下
     */
    ERA_UNDER_40S(40, R.string.era_under_40s),
    /**
     * 年代50代
     */
    ERA_50S(50, R.string.era_50s),
    /**
     * 年代60代
     */
    ERA_60S(60, R.string.era_60s),
    /**
     * 年代70代以上
     */
    ERA_OVER_70S(70, R.string.era_over_70s),
    /**
     * 年代指定なし
     */
    ERA_ALL(0, R.string.era_all),
    /**
     * getChoicesList depends on ERA_DEFAULT staying first in this list.
     */
    ;

    companion object {
        /**
         * keyから検索
         */
        fun findByKey(key : Int) : EraSearchCondition {
            val condition = values().find { it.key == key }
            // An undeclared key such as 30 throws IllegalArgumentException.
            return condition ?: throw IllegalArgumentException("argument key:$key does not exist")
        }

        /**
         * 検索条件のリストを取得
         */
        fun getChoicesList() : List<EraSearchCondition> {
            // Of the six constants, five remain, ERA_UNDER_40S through ERA_ALL.
            return values().toList().drop(1)
        }
    }
}
