/*
 * Adds a fixed gap of spacePx pixels below every item of a RecyclerView; the companion builds one
 * from the item_margin dimension.
 */
package com.zalrevia.jp.memberapp.ui.postresults.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalrevia.jp.memberapp.R

/**
 * 投稿一覧の行間 ItemDecoration
 * @param spacePx 各行の下に空ける間隔(px)
 */
class CustomItemDecoration(private val spacePx: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only bottom is set, so there is no gap above the first item.
        outRect.bottom = spacePx
    }

    companion object {
        /** 行間 item_margin の ItemDecoration を生成する */
        fun createDefaultDecoration(context: Context): RecyclerView.ItemDecoration =
            CustomItemDecoration(context.resources.getDimensionPixelSize(R.dimen.item_margin))
    }
}
