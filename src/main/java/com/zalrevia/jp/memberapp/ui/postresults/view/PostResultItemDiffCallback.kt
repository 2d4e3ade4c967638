package com.zalrevia.jp.memberapp.ui.postresults.view

import androidx.recyclerview.widget.DiffUtil
import com.zalrevia.jp.memberapp.ui.postresults.model.PostResultItem

/**
 * 投稿一覧 DiffUtil.ItemCallback
 */
object PostResultItemDiffCallback : DiffUtil.ItemCallback<PostResultItem>() {
    /**
     * Identity is the post id, so a changed like or visibility rebinds the same row.
     */
    override fun areItemsTheSame(oldItem: PostResultItem, newItem: PostResultItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PostResultItem, newItem: PostResultItem): Boolean =
        oldItem == newItem
}
