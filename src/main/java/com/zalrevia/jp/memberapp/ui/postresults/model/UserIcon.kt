/*
 * Maps each icon number from 1 to 15 to a content description and two drawables, one for the on
 * state and one for the off state. A stored number is turned back into its constant through
 * findByIconNo.
 */
package com.zalrevia.jp.memberapp.ui.postresults.model

import com.zalrevia.jp.memberapp.R

enum class UserIcon(val iconNo: Int, val contentDescription: String, val onIntRes: Int, val offIntRes: Int) {
    ICON_1(1, "イラスト1", R.drawable.icon14_2x_p, R.drawable.icon14_2x_g),
    ICON_2(2, "イラスト2", R.drawable.icon1_2x_p, R.drawable.icon1_2x_g),
    ICON_3(3, "イラスト3", R.drawable.icon2_2x_p, R.drawable.icon2_2x_g),
    ICON_4(4, "イラスト4", R.drawable.icon3_2x_p, R.drawable.icon3_2x_g),
    ICON_5(5, "イラスト5", R.drawable.icon4_2x_p, R.drawable.icon4_2x_g),
    ICON_6(6, "イラスト6", R.drawable.icon5_2x_p, R.drawable.icon5_2x_g),
    ICON_7(7, "イラスト7", R.drawable.icon6_2x_p, R.drawable.icon6_2x_g),
    ICON_8(8, "イラスト8", R.drawable.icon7_2x_p, R.drawable.icon7_2x_g),
    ICON_9(9, "イラスト9", R.drawable.icon8_2x_p, R.drawable.icon8_2x_g),
    ICON_10(10, "イラスト10", R.drawable.icon9_2x_p, R.drawable.icon9_2x_g),
    ICON_11(11, "イラスト11", R.drawable.icon10_2x_p, R.drawable.icon10_2x_g),
    ICON_12(12, "イラスト12", R.drawable.icon11_2x_p, R.drawable.icon11_2x_g),
    ICON_13(13, "イラスト13", R.drawable.icon12_2x_p, R.drawable.icon12_2x_g),
    ICON_14(14, "イラスト14", R.drawable.icon13_2x_p, R.drawable.icon13_2x_g),
    ICON_15(15, "イラスト15", R.drawable.icon15_2x_p, R.drawable.icon15_2x_g),
    ;

    companion object {

        /**
         * ユーザーアイコンリソース番号(1~15)から対応する[UserIcon]を取得
         *
         * @param iconNo ユーザーアイコンリソース番号(1~15)
         * @return [UserIcon]
         */
        fun findByIconNo(iconNo: Int): UserIcon {
            // Scans every constant in declaration order; the numbers are unique, so at most one
            // matches. A number outside 1 to 15, such as 0 or 16, throws IllegalArgumentException
            // instead of returning null, so callers must check the number first or catch the
            // exception.
            return values().find { it.iconNo == iconNo } ?: throw IllegalArgumentException("argument iconNo:$iconNo does not exist")
        }
    }
}
