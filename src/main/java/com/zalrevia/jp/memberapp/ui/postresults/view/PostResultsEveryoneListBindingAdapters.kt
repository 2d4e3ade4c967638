/*
 * Data-binding adapters for the everyone-list rows. One sets an ImageView's selected state; the
 * other builds the user line from the pen name, an age band and a history counted in months.
 */
package com.zalrevia.jp.memberapp.ui.postresults.view

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.zalrevia.jp.memberapp.R
import kotlin.jvm.JvmStatic

object PostResultsEveryoneListBindingAdapters {

    @BindingAdapter("isSelected")
    @JvmStatic
    fun isSelected(v: ImageView, isSelected: Boolean) {
        v.isSelected = isSelected
    }

    @BindingAdapter("penName", "age", "history")
    @JvmStatic
    fun decorateUserInfo(v: TextView, penName: String, age: Int, history: Int) {
        // Bands are tested in ascending order, and the first bound that fits wins. For example, 45
        // gives 40代以下, 65 gives 60代, and 70 or more falls to the last band. Each band also sets
        // its own text colour.
        val ageText: String = when {
            age < 50 -> {
                v.setTextColor(Color.parseColor("#f16836"))
                "40代以下"
            }

            age < 60 -> {
                v.setTextColor(Color.parseColor("#e5007e"))
                "50代"
            }

            age < 70 -> {
                v.setTextColor(Color.parseColor("#671464"))
                "60代"
            }

            else -> {
                v.setTextColor(Color.parseColor("#0168b7"))
                "70代以上"
            }
        }
        // Below 12 the value is shown in months. From 12 on it becomes a year ordinal through
        // integer division: 12 to 23 show 2年目, and 30 gives (30/12)+1 = 3年目.
        val historyText: String = if (history < 12) {
            "${history}か月"
        } else {
            "${(history / 12) + 1}年目"
        }
        v.text = v.context.getString(R.string.post_user_name, penName, ageText, historyText)

    }
}
