package com.zalrevia.jp.memberapp.entity

/**
 * カレンダー情報を保持するコンテナ(メモリ上で)
 *
 */
data class CurvesCalendarHolder(
        var days:Map<String,CurvesCalendarDay> //カレンダー1日の情報
        ,var monthes:Map<String,CurvesCalendarMonth> //カレンダー1月の情報
        ,var keisoku:Map<String,CurvesCalendarKeisoku> //測定結果の情報
        ,var updateExist:Boolean = false //更新があるかどうか
)
