/*
 * Shows a screen of posted results with two tabs, "everyone" and "self", held in a ViewPager2 that
 * users cannot swipe, and driven by a view model shared across a nested navigation graph. Button
 * clicks go to the view model. The fragment watches two LiveData streams: one picks the visible
 * tab, and the other drives loading, errors, finishing and a one-time tutorial. While the main
 * state is Loading, the whole activity window is untouchable and the progress bar shows; every
 * other state clears that flag, and so does onDestroyView. On resume the activity's title, menu
 * bar, floating button and bottom navigation are hidden, and Finish shows the bottom navigation
 * again before navigating away.
 */
package com.zalrevia.jp.memberapp.ui.postresults.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.MainActivity
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.databinding.FragmentPostResultsMainBinding
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.zalrevia.jp.memberapp.ui.dialog.CustomDialog
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultViewPagerUiState
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsMainUiState
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel
import com.zalrevia.jp.memberapp.ui.tooltip.ArrowType
import com.zalrevia.jp.memberapp.ui.tooltip.Tutorial
import com.zalrevia.jp.memberapp.ui.tooltip.TutorialTarget
import com.zalrevia.jp.memberapp.util.setOnSingleClickListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton

class PostResultsMainFragment : Fragment() {
    /**
     * Tag for every Log call here, taken from the runtime class's simple name.
     */
    val logTag = javaClass.simpleName

    private lateinit var binding: FragmentPostResultsMainBinding
    /**
     * Scoped to the nested graph's back stack entry, so destinations inside that graph that ask
     * for the same graph id get this same instance.
     */
    private val sharedViewModel: PostResultsSharedViewModel by navGraphViewModels(
        R.id.post_results_nested_nav_graph
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentPostResultsMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager adapter and the binding's view model are set before any observer is
        // registered, so the pager is ready for whatever tab state arrives.
        setUpBinding()
        setUpObserve()
    }

    private fun setUpBinding() {
        binding.apply {
            // Giving the binding the view model and the view lifecycle owner lets the layout's
            // binding expressions observe LiveData only while the view exists.
            sharedViewModel = this@PostResultsMainFragment.sharedViewModel
            lifecycleOwner = viewLifecycleOwner
            pager.adapter = PostResultsStateAdapter(this@PostResultsMainFragment)
            pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Swiping is off, so the page changes only through selectedTab when the view model
            // emits a tab state.
            pager.isUserInputEnabled = false
            pager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Only logs the change; the button selection is kept by selectedTab, not here.
                    Log.d(logTag, "onPageSelected position:" + position)
                }
            })
            // 初期選択は「みんなの成果」
            everyoneButton.isSelected = true
            // Only forwards the click; the buttons and pager change when the view model emits
            // TabSelected.
            everyoneButton.setOnSingleClickListener {
                this@PostResultsMainFragment.sharedViewModel.everyoneButtonClick()
            }
            selfButton.setOnSingleClickListener {
                this@PostResultsMainFragment.sharedViewModel.selfButtonClick()
            }
            buttonClose.setOnSingleClickListener {
                this@PostResultsMainFragment.sharedViewModel.closeButtonClick(requireContext())
            }
            buttonPost.setOnSingleClickListener {
                // 投稿入力
                this@PostResultsMainFragment.sharedViewModel.postButtonClick()
                // The view model is told about the post click before navigating to the input
                // screen.
                findNavController().navigate(R.id.nav_post_results_main_to_nav_post_results_input)
            }
        }
    }

    private fun setUpObserve() {
        // ViewPager 遷移状態
        sharedViewModel.viewPagerUiState.observe(viewLifecycleOwner) { state ->
            Log.d(logTag, "viewPagerState.observe: $state")
            when(state) {
                is PostResultViewPagerUiState.TabSelected -> {
                    // Skips selection when the pager already shows the tab. For example, index 1
                    // while currentItem is 1 does nothing.
                    val cur = binding.pager.currentItem
                    if (cur != state.index) {
                        selectedTab(state.index)
                    }
                }
                PostResultViewPagerUiState.Initialized -> {
                    // On a fresh view the everyone button is already selected, so selectedTab(0)
                    // changes nothing unless the self tab had been chosen.
                    selectedTab(0)
                }
            }
        }
        // メイン状態
        sharedViewModel.mainUiState.observe(viewLifecycleOwner) { state ->
            Log.d(logTag, "mainUiState.observe: $state")
            when(state) {
                // Restores touch, hides the activity's back button, shows the bottom navigation
                // again and leaves for the healthy habits screen.
                PostResultsMainUiState.Finish -> {
                    // タッチ可
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    binding.progressBar.visibility = View.INVISIBLE
                    // バックボタンを隠す
                    val root = requireActivity()
                    val buck = root.findViewById<TextView>(R.id.buck_button)
                    if (buck != null) {
                        buck.visibility = View.INVISIBLE
                    }
                    // The listener is removed as well as hidden, so a stale handler from this
                    // screen stays off the shared back button.
                    buck?.setOnClickListener(null)
                    // ボトムナビの復活
                    val bottomNavigationView =
                        root.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
                    // Undoes the hiding done in onResume before navigating away.
                    bottomNavigationView.visibility = View.VISIBLE

                    findNavController().navigate(R.id.nav_post_results_main_to_nav_healthy_habits)
                }
                PostResultsMainUiState.Loading -> {
                    // タッチ不可(Pager)
                    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    binding.progressBar.visibility = View.VISIBLE

                }
                PostResultsMainUiState.LoadedSuccess -> {
                    // タッチ可(Pager)
                    binding.progressBar.visibility = View.INVISIBLE
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    // チュートリアル（未実施なら表示）
                    val isDone = SharedPreferenceManager.loadPostTutorialFlag(requireContext())
                    if (!isDone) {
                        val handler = Handler(Looper.getMainLooper())
                        // The 500 ms delay runs before the page views are searched for tutorial
                        // anchors. Fragment.view is checked so nothing is shown if the view has
                        // been destroyed by then.
                        handler.postDelayed( {
                            if (view != null) {
                                showTutorial()
                            }
                        }, 500)
                    }
                }
                is PostResultsMainUiState.LoadedError -> {
                    // タッチ可(Pager)
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    binding.progressBar.visibility = View.INVISIBLE

                    try {
                        // Any dialog already open is dismissed first, so at most one error dialog
                        // is on screen.
                        if (CustomDialog.isShow()) {
                            CustomDialog.thisDialog?.dismiss()
                        }
                        when (state.error) {
                            // If the host activity is not a MainActivity, the safe cast gives null
                            // and nothing happens for this error.
                            CurvesError.INVALID_ACCESS_TOKEN -> {
                                (activity as? MainActivity)?.transitionInvalidAccessTokenError()
                            }
                            else -> {
                                // OK reports back through confirmedMainServerError; the error's
                                // message, HTTP status and error code are passed through
                                // unchanged.
                                CustomDialog.show(
                                    fragment = this@PostResultsMainFragment,
                                    messageConst = state.error.messageConst,
                                    httpCode = state.error.httpStatusCode,
                                    errorCode = state.error.errorCode,
                                    onOkOnly = {
                                        Log.d(logTag, "エラーダイアログ onOK")
                                        sharedViewModel.confirmedMainServerError()
                                    }
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Failures while showing the dialog are logged and not rethrown, so the
                        // observer keeps running.
                        Log.e(logTag, "エラーダイアログ", e)
                    }
                }
                PostResultsMainUiState.ConfirmedServerError -> {
                    // タッチ可
                    binding.progressBar.visibility = View.INVISIBLE
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }
                PostResultsMainUiState.Initialized -> {
                    // タッチ可
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    binding.progressBar.visibility = View.INVISIBLE
                    // Initialized is the state that hands control back to the view model through
                    // setUp with the current context.
                    sharedViewModel.setUp(requireContext())
                }
            }
        }
    }

    override fun onDestroyView() {
        // タッチ可
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        activity?.let {
            // メニューを消す
            it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            it.findViewById<LinearLayout>(R.id.main_title)?.visibility =
                View.GONE
            it.findViewById<LinearLayout>(R.id.menuBar)?.visibility =
                View.GONE
            it.findViewById<FloatingActionButton>(R.id.floating_curves).visibility = View.GONE
            with(it.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)) {
                visibility = View.GONE
                // A null tint list lets the bottom navigation icons draw in their own colors.
                itemIconTintList = null
            }
        }
    }

    /**
     * Keeps exactly one tab button selected and jumps the pager without animation. The button
     * flags act as the guard, and any index other than 0 or 1 falls back to the everyone tab:
     * index 5 selects page 0.
     */
    private fun selectedTab(index: Int) {
        when(index) {
            0 -> {
                if (!binding.everyoneButton.isSelected) {
                    binding.everyoneButton.isSelected = true
                    binding.selfButton.isSelected = false

                    binding.pager.setCurrentItem(0, false)
                }
            }
            1 -> {
                if (!binding.selfButton.isSelected) {
                    binding.selfButton.isSelected = true
                    binding.everyoneButton.isSelected = false

                    binding.pager.setCurrentItem(1, false)
                }
            }
            else -> {
                if (!binding.everyoneButton.isSelected) {
                    binding.everyoneButton.isSelected = true
                    binding.selfButton.isSelected = false

                    binding.pager.setCurrentItem(0, false)
                }
            }
        }
    }

    /**
     * Builds the tutorial steps in display order: the tab area, then the filter area and a like
     * icon from page 0 when they are found, then the post button. Only the last step uses the
     * close label. Steps whose views cannot be found are left out instead of failing.
     */
    private fun showTutorial() {
        val targetList: MutableList<TutorialTarget> = mutableListOf()
        // タブ（みんなと自分）
        targetList.add(
            TutorialTarget(
                arrowType = ArrowType.TOP,
                parentView = binding.root,
                anchorView = binding.tabSpace,
                message = "「みんなの成果」で他の人の投稿、「自分の成果」で過去の自分の投稿が見られるニャ♪保存期間は１年ニャ！",
                buttonText = getString(R.string.tutorial_next)
            )
        )
        // 他の人の成果
        (binding.pager.adapter as? PostResultsStateAdapter)?.findFragment(0)?.view?.let {
            it.findViewById<Space>(R.id.filter_area)?.let {
                targetList.add(
                    TutorialTarget(
                        arrowType = ArrowType.TOP,
                        parentView = binding.root,
                        anchorView = it,
                        message = "他の人の投稿を「年代」や「カーブス歴」で検索して見られるニャ^_^",
                        buttonText = getString(R.string.tutorial_next)
                    )
                )
            }
        }

        (binding.pager.adapter as? PostResultsStateAdapter)?.findFragment(0)?.view?.let {
            it.findViewById<RecyclerView>(R.id.rvList)?.let {
                // findViewById searches the list's laid-out rows, so the anchor is a like icon in
                // a visible row; an empty list adds no step.
                it.findViewById<ImageView>(R.id.imageViewGood)?.let {
                    targetList.add(
                        TutorialTarget(
                            arrowType = ArrowType.TOP,
                            parentView = binding.root,
                            anchorView = it,
                            message = "イイネ！と思ったら \u2661 を押してニャ♪",
                            buttonText = getString(R.string.tutorial_next)
                        )
                    )
                }
            }
        }
        // 投稿ボタン
        targetList.add(
            TutorialTarget(
                arrowType = ArrowType.BOTTOM,
                parentView = binding.root,
                anchorView = binding.buttonPost,
                message = "自分の成果を投稿してみよう！１日１回投稿できるニャ！",
                buttonText = getString(R.string.tutorial_close)
            )
        )

        // The tutorial gets the view lifecycle owner, not the fragment's own, so it is tied to
        // this view's lifetime.
        val helpTutorial = Tutorial(
            context = requireContext(),
            lifecycleOwner = viewLifecycleOwner,
            targetList = targetList
        )
        helpTutorial.showTutorial()
    }
}
