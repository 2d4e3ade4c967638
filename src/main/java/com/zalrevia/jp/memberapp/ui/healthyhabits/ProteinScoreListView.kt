package com.zalrevia.jp.memberapp.ui.healthyhabits

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

/**
 * A ListView that measures all of its rows, so the enclosing CustomScrollView scrolls the whole
 * list instead of the list scrolling itself.
 */
open class ProteinScoreListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ListView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
