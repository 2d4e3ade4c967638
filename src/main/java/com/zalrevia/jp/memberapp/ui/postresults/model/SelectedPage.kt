package com.zalrevia.jp.memberapp.ui.postresults.model

/**
 * ページの選択情報
 *
 * @property everyone みんな
 * @property self 自分の
 */
data class SelectedPage(val everyone: Int, val self: Int)
