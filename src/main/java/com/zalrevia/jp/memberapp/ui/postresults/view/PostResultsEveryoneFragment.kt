/*
 * Shows everyone's posts in a RecyclerView that joins a post list adapter and a footer pager
 * adapter, both fed by a ViewModel shared across the nested navigation graph. The ViewModel's
 * everyoneUiState and everyoneFooterState LiveData push new lists into the two adapters. The era
 * and history buttons open a search dialog, and the chosen tag goes back through filterUpdate.
 * filterState then rewrites the button labels. A scroll listener switches the up and down arrows
 * and allows swipe refresh only at the top of the list.
 */
package com.zalrevia.jp.memberapp.ui.postresults.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.databinding.FragmentPostResultsEveryoneBinding
import com.zalrevia.jp.memberapp.ui.postresults.model.CurvesHistorySearchCondition
import com.zalrevia.jp.memberapp.ui.postresults.model.EraSearchCondition
import com.zalrevia.jp.memberapp.ui.postresults.model.SearchType
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel
import com.zalrevia.jp.memberapp.util.setOnSingleClickListener

/**
 * みんなの投稿を一覧表示するフラグメント
 */
class PostResultsEveryoneFragment : Fragment() {

    // ログ用
    private val tagName = javaClass.simpleName

    /**
     * Assigned in onCreateView. onViewCreated, the observers, the scroll listener and the scroll
     * helpers all read it, so none of them may run before onCreateView.
     */
    private lateinit var binding: FragmentPostResultsEveryoneBinding
    // ナビゲーショングラフ単位で共有するViewModel
    private val sharedViewModel: PostResultsSharedViewModel by navGraphViewModels(R.id.post_results_nested_nav_graph)
    // 全員の投稿リスト用
    private lateinit var itemAdapter: PostResultsEveryoneItemAdapter
    /**
     * Holds a single footer row built from everyoneFooterState. Page taps from its pager are
     * forwarded to everyonePageSelected.
     */
    private lateinit var footerAdapter: PostResultsFooterAdapter

    /**
     * Both adapters are created here so that they exist before onViewCreated registers the
     * observers that call submitList on them. The scrollListener property is already initialized
     * at construction, so it can be attached here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPostResultsEveryoneBinding.inflate(inflater, container, false).apply {
            viewModel = sharedViewModel
            lifecycleOwner = viewLifecycleOwner
            rvList.apply {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(CustomItemDecoration.createDefaultDecoration(context))
                itemAdapter = PostResultsEveryoneItemAdapter(viewLifecycleOwner, sharedViewModel)
                footerAdapter = PostResultsFooterAdapter(viewLifecycleOwner, sharedViewModel).apply {
                    this.setOnPagerActionListener(object : PagerActionListener {
                        override fun onPageSelected(selectedPage: Int) {
                            sharedViewModel.everyonePageSelected(requireContext(), selectedPage)
                        }
                    })
                }
                // Items are added before the footer, so the footer always follows the last post.
                // The combined item count is what scrollToBottom uses.
                adapter = ConcatAdapter().apply {
                    addAdapter(itemAdapter)
                    addAdapter(footerAdapter)
                }
                addOnScrollListener(scrollListener)
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This resolves a label from the current filterState value. The next line then replaces it
        // with the plain era label, which stays until the filterState observer fires.
        setupSearchButtonNameForEra() // 初期表示設定
        binding.buttonEra.setText(R.string.era, TextView.BufferType.NORMAL)
        setupSearchButtonNameForCurvesHistory()
        binding.buttonCurvesHistory.setText(R.string.curves_history, TextView.BufferType.NORMAL)

        // 年代ボタン定義
        binding.buttonEra.setOnClickListener {
            showSearchDialog(SearchType.ERA)
        }
        // カーブスの履歴ボタン定義
        binding.buttonCurvesHistory.setOnClickListener {
            showSearchDialog(SearchType.CURVES_HISTORY)
        }
        binding.arrowUp.setOnSingleClickListener {
           scrollToTop()
        }
        binding.arrowDown.setOnSingleClickListener {
            scrollToBottom()
        }
        // The spinner is not stopped here. It is cleared in the everyoneUiState submitList
        // callback once the refreshed list has been applied.
        binding.swipeRefreshLayout.setOnRefreshListener {
            sharedViewModel.refreshUpdate(requireContext(), false)
        }

        // Observeの登録（リスト内変更を監視）
        sharedViewModel.everyoneUiState.observe(viewLifecycleOwner) { everyoneUiState ->
            itemAdapter.submitList(everyoneUiState.list) {
                // 指定があればリストの先頭へスクロールする
                if (everyoneUiState.isScrollTop) { scrollToTop() }
                // スワイプ更新の状態コントロール
                if (binding.swipeRefreshLayout.isRefreshing) { binding.swipeRefreshLayout.isRefreshing = false }
            }
        }

        // Wrapping the state in a one-element list means the footer adapter always shows exactly
        // one row.
        sharedViewModel.everyoneFooterState.observe(viewLifecycleOwner) { everyoneFooterState ->
            footerAdapter.submitList(mutableListOf(everyoneFooterState))
        }

        // 選択された条件表記
        sharedViewModel.filterState.observe(viewLifecycleOwner) { filter ->
            setupSearchButtonNameForEra(filter.age.key)
            // Keys from the emitted filter are passed explicitly, so the label functions do not
            // fall back to filterState.value.
            setupSearchButtonNameForCurvesHistory(filter.history.key)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(tagName, "onDestroyView")
    }

    // 矢印ボタンとスクロールの連動制御
    private val scrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        // A list too short to scroll also reports canScrollVertically(-1) as false, so it takes
        // the top branch. Swipe refresh is enabled only in that branch, which keeps a pull gesture
        // in the middle of the list from triggering a refresh. The top branch hides the up arrow
        // and leaves the down arrow as it was.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // 上方向にスクロールできなければ先頭
            val canScrollUp = recyclerView.canScrollVertically(-1)
            if (!canScrollUp) {
                Log.d(tagName, "先頭検知")
                Log.d(tagName, "dx: $dx, dy: $dy")
                binding.swipeRefreshLayout.isEnabled = true
                binding.arrowUp.visibility = View.GONE
            } else {
                // 下方向にスクロールできなければ末尾
                val canScrollDown = recyclerView.canScrollVertically(1)
                // At the bottom the down arrow is hidden and the up arrow is shown.
                if (!canScrollDown) {
                    Log.d(tagName, "末尾検知")
                    binding.swipeRefreshLayout.isEnabled = false
                    binding.arrowDown.visibility = View.GONE
                    binding.arrowUp.visibility = View.VISIBLE
                } else {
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

    /**
     * The dialog is shown with childFragmentManager. Its onSelected callback hands the dialog's
     * search type and tag to searchAction.
     */
    private fun showSearchDialog(searchType: SearchType) {
        PostResultsSearchDialog.create(
            searchType = searchType,
            onSelected = { type: SearchType, tag: Int  -> searchAction(type, tag) }
        ).show(childFragmentManager, PostResultsSearchDialog::class.simpleName)
    }

    /**
     * The tag goes into age for ERA and into history for CURVES_HISTORY. The other argument is
     * null, so each call carries only one condition.
     */
    private fun searchAction(type: SearchType, tag: Int) {
        sharedViewModel.filterUpdate(
            requireContext(),
            age = if (type == SearchType.ERA) tag else null,
            history = if (type == SearchType.CURVES_HISTORY) tag else null
        )
    }

    /**
     * A key of 0 selects the "all" label. Any other key is matched against EraSearchCondition
     * keys, and the first match supplies the string. A null key, for example when filterState has
     * no value yet, matches nothing and gives an empty label. An explicit argument, even 0, takes
     * precedence over filterState.
     */
    private fun setupSearchButtonNameForEra(selectedKeyParam: Int? = null) {
        val selectedKey = selectedKeyParam ?: sharedViewModel.filterState.value?.age?.key
        val str =
            if (selectedKey == 0) {
                getString(R.string.era_all)
            } else {
                EraSearchCondition.values()
                    .filter { selectedKey != null && it.key == selectedKey }
                    .run {
                        if ( this.isNotEmpty() ) {
                            getString(this[0].strId)
                        } else {
                            ""
                        }
                    }
            }

        binding.buttonEra.setText(str, TextView.BufferType.NORMAL)
    }

    /**
     * This follows the same rules as the era label but uses CurvesHistorySearchCondition and the
     * history key. For example, 0 shows curves_history_all, and an unknown key shows an empty
     * string.
     */
    private fun setupSearchButtonNameForCurvesHistory(selectedKeyParam: Int? = null) {
        val selectedKey = selectedKeyParam ?: sharedViewModel.filterState.value?.history?.key
        val str =
            if (selectedKey == 0) {
                getString(R.string.curves_history_all)
            } else {
                CurvesHistorySearchCondition.values()
                    .filter { selectedKey != null && it.key == selectedKey }
                    .run {
                        if ( this.isNotEmpty() ) {
                            getString(this[0].strId)
                        } else {
                            ""
                        }
                    }
            }

        binding.buttonCurvesHistory.setText(str, TextView.BufferType.NORMAL)
    }

    /**
     * The list jumps to position 0 without animation. The arrows are set straight to the top
     * state: up hidden, down shown.
     */
    private fun scrollToTop() {
        // 先頭へスクロール
        binding.rvList.scrollToPosition(0)
        if (binding.arrowUp.visibility == View.VISIBLE) {
            binding.arrowUp.visibility = View.GONE
        }
        if (binding.arrowDown.visibility != View.VISIBLE) {
            binding.arrowDown.visibility = View.VISIBLE
        }
    }

    private fun scrollToBottom() {
        // The count is the ConcatAdapter total, so the last position is the footer row. For
        // example, 10 posts plus 1 footer gives 11, so the target is position 10. With no adapter
        // set, the target falls back to 0.
        val position = binding.rvList.adapter?.getItemCount()?.minus(1) ?: 0
        // 末尾へスクロール
        binding.rvList.scrollToPosition(position)
        if (binding.arrowDown.visibility == View.VISIBLE) {
            binding.arrowDown.visibility = View.GONE
        }
        if (binding.arrowUp.visibility != View.VISIBLE) {
            binding.arrowUp.visibility = View.VISIBLE
        }
    }
}
