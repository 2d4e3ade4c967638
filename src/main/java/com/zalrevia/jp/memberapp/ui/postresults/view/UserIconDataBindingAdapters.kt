/*
 * Binding adapter for the selfData attribute that copies the item's selected flag onto the
 * ImageView's selected state.
 */
package com.zalrevia.jp.memberapp.ui.postresults.view

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.zalrevia.jp.memberapp.ui.postresults.model.UserIconData

/**
 * UserIconData用 DataBindingAdapter
 */
object UserIconDataBindingAdapters {

    /**
     * 自データを基にImageViewの選択状態を切り替える
     * @param v View
     * @param selfData アイコン番号などを含む自データ
     */
    @JvmStatic
    @BindingAdapter("selfData")
    fun selectedNo(v: ImageView, selfData: UserIconData?) {
        // When the data is null the view keeps its earlier selected state, which a recycled view
        // may carry over.
        selfData?.let {
            v.isSelected = selfData.selected
        }
    }
}
