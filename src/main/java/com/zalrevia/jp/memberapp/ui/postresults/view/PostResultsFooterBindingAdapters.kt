/*
 * Underlines a page label whose text equals the current page and resets the other labels' paint
 * flags to anti-alias only. A null current page leaves the label as it is.
 */
package com.zalrevia.jp.memberapp.ui.postresults.view

import android.graphics.Paint
import android.widget.TextView
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

object PostResultsFooterBindingAdapters {

    @BindingAdapter("currentPage")
    @JvmStatic
    fun currentPage(v: TextView, currentPage: String?) {
        currentPage ?: return
        val flag = if (currentPage == v.text) {
            Paint.UNDERLINE_TEXT_FLAG or v.paintFlags
        } else {
            Paint.ANTI_ALIAS_FLAG
        }
        v.paintFlags = flag
    }
}
