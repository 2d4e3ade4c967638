package com.zalrevia.jp.memberapp.ui.postresults.viewmodel

/**
 * ページング状態
 * @param prevIconVisibility 「戻る」ボタンの表示状態
 * @param continuePrevPageVisibility 「前のページありマーク」表示状態
 * @param nextIconVisibility 「進む」ボタンの表示状態
 * @param continueNextPageVisibility 「その先のページありマーク」表示状態
 * @param firstText 一個目のページ番号
 * @param secondText 二個目のページ番号
 * @param thirdText 三個目のページ番号
 * @param forthText 四個目のページ番号
 * @param fifthText 五個目のページ番号
 * @param currentPage 今いるページ
 * @param maxPage 最大ページ
 */
data class PaginationState(
    val prevIconVisibility: Boolean,
    val continuePrevPageVisibility: Boolean,
    val nextIconVisibility: Boolean,
    val continueNextPageVisibility: Boolean,
    val firstText: String,
    val secondText: String,
    val thirdText: String,
    val forthText: String,
    val fifthText: String,
    val currentPage: String,
    val maxPage: Int,
)
