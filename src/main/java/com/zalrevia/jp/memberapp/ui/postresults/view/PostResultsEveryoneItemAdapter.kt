/*
 * Shows post result items in a RecyclerView. Each row inflates a data-binding layout and receives
 * its item, the shared view model and the view's lifecycle owner. ListAdapter diffs each submitted
 * list with PostResultItemDiffCallback, so only changed rows are rebound.
 */
package com.zalrevia.jp.memberapp.ui.postresults.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalrevia.jp.memberapp.databinding.FragmentPostResultsEveryoneItemBinding
import com.zalrevia.jp.memberapp.ui.postresults.model.PostResultItem
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel

class PostResultsEveryoneItemAdapter(
    private val viewLifecycleOwner: LifecycleOwner,
    private val viewModel: PostResultsSharedViewModel
) : ListAdapter<PostResultItem, PostResultsEveryoneItemAdapter.ViewHolder>(PostResultItemDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            FragmentPostResultsEveryoneItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, viewLifecycleOwner, viewModel)
    }

    class ViewHolder(
        private val binding: FragmentPostResultsEveryoneItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Data binding does not observe LiveData in the layout unless a lifecycle owner is set.
         * executePendingBindings applies the new item at once, so a recycled row does not keep
         * showing the previous item's values for a frame.
         */
        fun bind(item: PostResultItem, viewLifecycleOwner: LifecycleOwner, viewModel: PostResultsSharedViewModel) {
            binding.lifecycleOwner = viewLifecycleOwner
            binding.item = item
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }
    }
}
