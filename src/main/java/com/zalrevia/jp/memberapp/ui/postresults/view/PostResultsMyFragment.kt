/*
 * Shows the user's own posts in a RecyclerView that joins a post list with a single pager footer,
 * and both are fed by a view model shared across the nested navigation graph. onCreateView builds
 * the binding and adapters, and onViewCreated then connects them to selfUiState and
 * selfFooterState. A page picked in the footer goes back to the view model through
 * selfPageSelected. The scroll listener, the arrow clicks and the list observer all set the up and
 * down arrows, and pull-to-refresh is only enabled while the list is at its top.
 */
package com.zalrevia.jp.memberapp.ui.postresults.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.databinding.FragmentPostResultsMyBinding
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel
import com.zalrevia.jp.memberapp.util.setOnSingleClickListener

/**
 * 投稿実績：投稿完了一覧｜自身の投稿
 */
class PostResultsMyFragment : Fragment() {

    /** 親ViewModel（PostResultsSharedViewModel） */
    private val sharedViewModel: PostResultsSharedViewModel by navGraphViewModels(R.id.post_results_nested_nav_graph)

    /**
     * Log tag used by the scroll listener when it detects the top or bottom.
     */
    private val tagName = "PostResultsMyFragment"

    /**
     * Assigned in onCreateView; every later use assumes the view exists.
     */
    private lateinit var binding: FragmentPostResultsMyBinding

    /**
     * Recreated with each view, and must be assigned before onViewCreated's observers submit lists
     * to them.
     */
    private lateinit var itemAdapter: PostResultsMyItemAdapter
    private lateinit var footerAdapter: PostResultsFooterAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPostResultsMyBinding.inflate(inflater, container, false)

        binding.viewModel = sharedViewModel

        // LiveDataの自動追従をセット
        binding.lifecycleOwner = viewLifecycleOwner

        // ItemAdapter（投稿実績の自身の投稿）
        itemAdapter = PostResultsMyItemAdapter(viewLifecycleOwner, sharedViewModel)

        // FooterAdapter（共通）
        footerAdapter = PostResultsFooterAdapter(viewLifecycleOwner, sharedViewModel).apply {
            setOnPagerActionListener(object : PagerActionListener {
                override fun onPageSelected(selectedPage: Int) {
                    // Passes the picked page number to the view model so it can load that page of
                    // the user's own posts.
                    sharedViewModel.selfPageSelected(requireContext(), selectedPage)
                }
            })
        }

        // ConcatAdapter
        val concatAdapter = ConcatAdapter(itemAdapter, footerAdapter)


        // ItemDecoration
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(CustomItemDecoration.createDefaultDecoration(context))
        }

        // Items come first and the footer last, so the last adapter position is always the footer.
        binding.rvList.adapter = concatAdapter

        // 矢印ボタン表示のためScrollListenerセット
        binding.rvList.addOnScrollListener(scrollListener)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 投稿のリスト
        sharedViewModel.selfUiState.observe(viewLifecycleOwner) { state ->
            itemAdapter.submitList(state.list) {
                // This callback runs after the new list is committed, so the jump to the top lands
                // on the fresh data and the arrows are set as at the top.
                if (state.isScrollTop) {
                    binding.rvList.scrollToPosition(0)
                    if (binding.arrowUp.visibility == View.VISIBLE) {
                        binding.arrowUp.visibility = View.GONE
                    }
                    if (binding.arrowDown.visibility != View.VISIBLE) {
                        binding.arrowDown.visibility = View.VISIBLE
                    }
                }
                // Stops the refresh spinner started by a swipe once any new list arrives, whether
                // or not the list was scrolled.
                if (binding.swipeRefreshLayout.isRefreshing) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            }
        }

        // FooterItem
        sharedViewModel.selfFooterState.observe(viewLifecycleOwner) { state ->
            footerAdapter.submitList(mutableListOf(state))
        }

        // 矢印ボタン
        binding.arrowUp.setOnSingleClickListener {
            scrollToTop()
        }
        binding.arrowDown.setOnSingleClickListener {
            scrollToBottom()
        }

        // 手動更新
        binding.swipeRefreshLayout.setOnRefreshListener {
            sharedViewModel.refreshUpdate(
                requireContext(),
                true
            )
        }

    }

    private fun scrollToTop() {
        binding.rvList.scrollToPosition(0)
        // 矢印ボタンの状態を更新
        if (binding.arrowUp.visibility == View.VISIBLE) {
            binding.arrowUp.visibility = View.GONE
        }
        if (binding.arrowDown.visibility != View.VISIBLE) {
            binding.arrowDown.visibility = View.VISIBLE
        }
    }

    private fun scrollToBottom() {
        // With 10 posts plus the footer, itemCount is 11 and lastPosition is 10, which is the
        // footer row; with no adapter it falls back to 0.
        val lastPosition = binding.rvList.adapter?.let { it.itemCount - 1 } ?: 0
        binding.rvList.scrollToPosition(lastPosition)
        // 矢印ボタンの状態を更新
        if (binding.arrowDown.visibility == View.VISIBLE) {
            binding.arrowDown.visibility = View.GONE
        }
        if (binding.arrowUp.visibility != View.VISIBLE) {
            binding.arrowUp.visibility = View.VISIBLE
        }
    }

    // ScrollListener
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Scroll state changes are not used; the arrows depend only on position.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // do nothing.
        }

        // The top check runs first, so a list too short to scroll either way counts as at the top:
        // refresh is enabled and only the up arrow is hidden.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // スクロール位置に応じて矢印ボタンの表示/非表示を切り替える
            val recyclerViewUp = recyclerView.canScrollVertically(-1)
            if (!recyclerViewUp) {
                Log.d(tagName, "先頭検知")
                // Refresh is on only at the top, so a downward drag in mid-list scrolls instead of
                // refreshing.
                binding.swipeRefreshLayout.isEnabled = true
                binding.arrowUp.visibility = View.GONE
            } else if (!recyclerView.canScrollVertically(1)) {
                Log.d(tagName, "末尾検知")
                binding.swipeRefreshLayout.isEnabled = false
                // At the bottom only the down arrow is hidden, and the up arrow keeps whatever
                // state it had.
                binding.arrowDown.visibility = View.GONE
            } else {
                // リスト上の中間地を検知
                binding.swipeRefreshLayout.isEnabled = false
                if (binding.arrowUp.visibility != View.VISIBLE) {
                    binding.arrowUp.visibility = View.VISIBLE
                }
                if (binding.arrowDown.visibility != View.VISIBLE) {
                    binding.arrowDown.visibility = View.VISIBLE
                }
            }
        }
    }

}
