/*
 * Binding adapter for the iconNo attribute that shows the icon's unselected image.
 */
package com.zalrevia.jp.memberapp.ui.postresults.view

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.zalrevia.jp.memberapp.ui.postresults.model.UserIcon

object UserIconBinding {

    @BindingAdapter("iconNo")
    @JvmStatic
    fun setUserImage(v: ImageView, iconNo: Int) {
        // If the lookup throws for an unknown number, ICON_1's image is shown instead.
        try {
            v.setImageResource(UserIcon.findByIconNo(iconNo).offIntRes)
        } catch (e: Exception) {
            // 変換時エラーの場合はICON_1を表示する
            v.setImageResource(UserIcon.ICON_1.offIntRes)
        }
    }
}
