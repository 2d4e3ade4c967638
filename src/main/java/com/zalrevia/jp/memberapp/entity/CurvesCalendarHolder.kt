package com.zalrevia.jp.memberapp.entity

/**
 * カレンダー情報を保持するコンテナ(メモリ上で)
 *
 */
data class CurvesCalendarHolder(
        var days:MutableMap<String,CurvesCalendarDay> //カレンダー1日の情報
        ,var monthes:MutableMap<String,CurvesCalendarMonth> //カレンダー1月の情報
        ,var keisoku:MutableMap<String,CurvesCalendarKeisoku> //測定結果の情報
        ,var updateExist:Boolean = false //更新があるかどうか
)
