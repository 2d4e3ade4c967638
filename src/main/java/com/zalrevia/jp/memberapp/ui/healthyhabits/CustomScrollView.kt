package com.zalrevia.jp.memberapp.ui.healthyhabits

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A ScrollView whose content can scroll a given margin past its bottom edge.
 */
class CustomScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    fun setScrollBottomMargin(margin: Int) {
        clipToPadding = false
        setPadding(paddingLeft, paddingTop, paddingRight, margin)
    }
}
