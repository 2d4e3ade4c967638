/*
 * Tells ListAdapter how to diff icon lists. Entries with the same iconNo count as one item, and
 * equals decides whether it must be rebound, for example after its selected flag changes.
 */
package com.zalrevia.jp.memberapp.ui.postresults.view

import androidx.recyclerview.widget.DiffUtil
import com.zalrevia.jp.memberapp.ui.postresults.model.UserIconData

/**
 * ユーザアイコン選択 DiffUtil.ItemCallback
 */
object UserIconDataDiffCallback: DiffUtil.ItemCallback<UserIconData>() {
    override fun areItemsTheSame(oldItem: UserIconData, newItem: UserIconData): Boolean =
        oldItem.userIcon.iconNo == newItem.userIcon.iconNo

    override fun areContentsTheSame(oldItem: UserIconData, newItem: UserIconData): Boolean =
        oldItem == newItem
}
