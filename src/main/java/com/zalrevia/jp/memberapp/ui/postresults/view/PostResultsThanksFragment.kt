/*
 * Shows the thanks screen after results are posted and offers two ways to leave it. One button
 * calls transitionToSelf on the view model shared across the nested post-results graph, then
 * returns to the main post-results screen. The other hides the activity's back button, shows the
 * bottom navigation and moves on to the healthy-habits screen. The binding is created in
 * onCreateView and wired in onViewCreated, so it must not be used before the view exists.
 */
package com.zalrevia.jp.memberapp.ui.postresults.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.databinding.FragmentPostResultsThanksBinding
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel
import com.zalrevia.jp.memberapp.util.setOnSingleClickListener
import com.google.android.material.bottomnavigation.BottomNavigationView

class PostResultsThanksFragment : Fragment() {

    // データバインディング
    private lateinit var binding: FragmentPostResultsThanksBinding

    // ViewModel
    // SharedViewModelはネストナビゲーションスコープ
    private val sharedViewModel: PostResultsSharedViewModel by navGraphViewModels(R.id.post_results_nested_nav_graph)

    /**
     * Bind結果投稿サンクスFragment
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentPostResultsThanksBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * ビュー生成後の処理
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = sharedViewModel
        // This lets LiveData-backed expressions in the layout update only while this view is
        // alive.
        binding.lifecycleOwner = viewLifecycleOwner

        // 結果投稿へ戻るボタン
        binding.toPostSelf.setOnSingleClickListener {

            sharedViewModel.transitionToSelf()
            findNavController().navigate(R.id.nav_post_results_thanks_to_nav_post_results_main)
        }

        // 次へボタン
        binding.toHealthData.setOnSingleClickListener {

            // 戻るボタンを非表示にし、ボトムナビゲーションを表示する
            requireActivity().findViewById<TextView>(R.id.buck_button)?.let{
                // INVISIBLE keeps the button's layout space, and clearing its listener stops the
                // hidden button from reacting. If the activity has no such view, this step is
                // skipped.
                it.visibility = View.INVISIBLE
                it.setOnClickListener(null)
            }
            // This lookup has no null check, so the activity layout must contain the bottom
            // navigation view.
            val mainBottomNav = requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
            mainBottomNav.visibility = View.VISIBLE
            findNavController().navigate(R.id.nav_post_results_thanks_to_nav_healthy_habits)
        }
    }
}
