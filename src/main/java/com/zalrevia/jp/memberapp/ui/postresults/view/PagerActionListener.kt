/*
 * Callback through which the footer reports a requested page number.
 */
package com.zalrevia.jp.memberapp.ui.postresults.view

interface PagerActionListener {

    /**
     * ページ変更時
     */
    fun onPageSelected(selectedPage: Int)
}
