package com.zalrevia.jp.memberapp.ui.postresults.viewmodel

import com.zalrevia.jp.memberapp.ui.postresults.model.CurvesHistorySearchCondition
import com.zalrevia.jp.memberapp.ui.postresults.model.EraSearchCondition

/**
 * 各種検索条件状態
 * @param age 年齢検索条件
 * @param history カーブス歴検索条件
 */
data class FilterState(
    val age: EraSearchCondition,
    val history: CurvesHistorySearchCondition
)
