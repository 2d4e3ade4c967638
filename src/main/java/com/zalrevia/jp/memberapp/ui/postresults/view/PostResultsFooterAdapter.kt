/*
 * Renders the pagination footer as a RecyclerView row bound to a PaginationState. Taps on the
 * previous, next and five numbered page views become page numbers. Each ViewHolder gets a callback
 * at creation that forwards the number to the adapter's listener. That callback reads the listener
 * at tap time, so a listener set later through setOnPagerActionListener still receives taps. While
 * no listener is set, taps are dropped.
 */
package com.zalrevia.jp.memberapp.ui.postresults.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalrevia.jp.memberapp.databinding.FragmentPostResultsFooterBinding
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PaginationState
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel
import com.zalrevia.jp.memberapp.util.setOnSingleClickListener

class PostResultsFooterAdapter(
    private val viewLifecycleOwner: LifecycleOwner,
    private val viewModel: PostResultsSharedViewModel
) : ListAdapter<PaginationState, PostResultsFooterAdapter.ViewHolder>(PostResultsPaginationDiffCallback) {
    var listener: PagerActionListener? = null

    class ViewHolder(
        val binding: FragmentPostResultsFooterBinding,
        val callback: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Click handlers are assigned again on every bind, so each one captures the item currently
         * bound to the row rather than an earlier one.
         */
        fun bind(item: PaginationState, viewLifecycleOwner: LifecycleOwner, viewModel: PostResultsSharedViewModel) {
            binding.lifecycleOwner = viewLifecycleOwner
            binding.item = item
            binding.viewModel = viewModel

            // The previous button always asks for page 1 and the next button for the state's
            // maxPage, so they jump to the first and last pages.
            binding.imageViewPreviousPage.setOnSingleClickListener {
                callback.invoke(1)
            }

            binding.imageViewNextPage.setOnSingleClickListener {
                callback.invoke(item.maxPage)
            }

            listOf(
                binding.firstText, binding.secondText, binding.thirdText, binding.forthText, binding.fifthText
            ).forEach { v ->
                v.setOnSingleClickListener {
                    // A tap on the label already showing the current page does nothing. Otherwise
                    // the label's text is parsed as the page number, and text that is not an
                    // integer sends nothing.
                    if (item.currentPage != v.text.toString()) {
                        val pageNumber = v.text.toString().toIntOrNull() ?: return@setOnSingleClickListener
                        callback.invoke(pageNumber)
                    }
                }
            }
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        FragmentPostResultsFooterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) { pageNumber ->
        listener?.onPageSelected(pageNumber)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, viewLifecycleOwner, viewModel)
    }

    fun setOnPagerActionListener(listener: PagerActionListener) {
        this.listener = listener
    }
}
