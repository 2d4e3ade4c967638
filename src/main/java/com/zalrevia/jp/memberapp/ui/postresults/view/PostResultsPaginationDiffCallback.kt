package com.zalrevia.jp.memberapp.ui.postresults.view

import androidx.recyclerview.widget.DiffUtil
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PaginationState

/**
 * ページング（フッター） DiffUtil.ItemCallback
 */
object PostResultsPaginationDiffCallback : DiffUtil.ItemCallback<PaginationState>() {
    /**
     * The footer list always holds one row, so any two states are the same row and a new page
     * state rebinds it.
     */
    override fun areItemsTheSame(oldItem: PaginationState, newItem: PaginationState): Boolean = true

    override fun areContentsTheSame(oldItem: PaginationState, newItem: PaginationState): Boolean =
        oldItem == newItem
}
