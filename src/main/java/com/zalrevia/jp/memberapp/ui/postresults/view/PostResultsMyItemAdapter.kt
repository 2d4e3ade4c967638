/*
 * Supplies a RecyclerView with rows built from PostResultItem values, using
 * PostResultItemDiffCallback to work out which rows change when a new list is submitted.
 * onCreateViewHolder inflates one row binding per holder. onBindViewHolder hands the item at that
 * position, the fragment's lifecycle owner and the shared view model to ViewHolder.bind, which
 * sets them as layout variables.
 */
package com.zalrevia.jp.memberapp.ui.postresults.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zalrevia.jp.memberapp.databinding.FragmentPostResultsMyItemBinding
import com.zalrevia.jp.memberapp.ui.postresults.model.PostResultItem
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel

/**
 * [PostResultItem]を一覧表示する[RecyclerView]のアダプター
 * @property sharedViewModel ViewModel
 */
class PostResultsMyItemAdapter(
    private val viewLifecycleOwner: LifecycleOwner,
    private val sharedViewModel: PostResultsSharedViewModel
) : ListAdapter<PostResultItem, PostResultsMyItemAdapter.ViewHolder>(PostResultItemDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The inflater gets the parent for layout params but attachToRoot is false, because
        // RecyclerView attaches the row view itself.
        val viewHolder = ViewHolder(
            FragmentPostResultsMyItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val postResultItem = getItem(position)
        // getItem reads from the list most recently applied through submitList.
        holder.bind(postResultItem, viewLifecycleOwner, sharedViewModel)
    }

    class ViewHolder(private val binding: FragmentPostResultsMyItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: PostResultItem,
            viewLifecycleOwner: LifecycleOwner,
            viewModel: PostResultsSharedViewModel
        ) {
            binding.apply {
                // With a lifecycle owner set, LiveData used in the layout's binding expressions
                // refreshes the row while that lifecycle is active.
                this.lifecycleOwner = viewLifecycleOwner
                this.item = item
                this.viewModel = viewModel
                // すぐ実行。これがないとUIの反映がペンディングされてしまうので遅れて表示される
                executePendingBindings()
            }
        }
    }

}
