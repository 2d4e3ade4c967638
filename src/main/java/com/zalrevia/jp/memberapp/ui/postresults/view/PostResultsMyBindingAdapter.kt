/*
 * Data-binding adapters for the user's own results. One sets a title built from the pen name; the
 * other sets the nice count shown for a post item.
 */
package com.zalrevia.jp.memberapp.ui.postresults.view

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.ui.postresults.model.PostResultItem
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.jvm.JvmStatic

object PostResultsMyBindingAdapter {
    @BindingAdapter("penName")
    @JvmStatic
    fun setTitle(v: TextView, penName: String) {
        val text = v.context.getString(R.string.chronology_results, penName)
        v.text = text
    }

    @BindingAdapter("item")
    @JvmStatic
    fun parseNiceCount(v: TextView, item: PostResultItem?) {
        item ?: return
        when (item.public) {
            true -> try {
                // Post date and time are joined and parsed as yyyy/MM/dd HH:mm:ss. The cut-off is
                // three hours after the post, minus one second: a post at 10:00:00 has a cut-off
                // of 12:59:59, so from 13:00:00 the count is shown as niceCnt + 1.
                val expiryDate = LocalDateTime.parse(
                    "${item.postDate} ${item.postTime}",
                    DateTimeFormatter.ofPattern(
                        "yyyy/MM/dd HH:mm:ss", Locale.JAPANESE
                    )
                ).plusHours(3).minusSeconds(1)
                if (LocalDateTime.now().isAfter(expiryDate)) {
                    v.text = (item.niceCnt + 1).toString()
                } else {
                    v.text = item.niceCnt.toString()
                }
            } catch (e: Exception) {
                v.text = item.niceCnt.toString()
            }
            else -> {
                v.text = item.niceCnt.toString()
            }
        }
    }

}
