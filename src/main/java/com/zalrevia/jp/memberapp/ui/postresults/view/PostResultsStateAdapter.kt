/*
 * Gives a ViewPager2 two tab pages whose fragments are created on demand by FragmentStateAdapter
 * and kept in the host fragment's child fragment manager. findFragment finds an already-created
 * page through the "f" plus position tag that the adapter uses for a page whose item id equals its
 * position.
 */
package com.zalrevia.jp.memberapp.ui.postresults.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * TAB を切り替えるアダプター。
 * @param fragment タブを保持する[Fragment]
 */
class PostResultsStateAdapter(private val fragment: Fragment) :
    FragmentStateAdapter(fragment) {

    // Override Method ==============================================================================
    /**
     * 保持させるfragmentを生成
     * @param position タブポジション
     */
    override fun createFragment(position: Int): Fragment {
        // Only position 0 gives the everyone page; every other position, including out-of-range
        // ones, gives PostResultsMyFragment.
        when(position) {
            0 -> {
                return PostResultsEveryoneFragment()
            }
            else -> return PostResultsMyFragment()
        }
    }

    /**
     * アイテム数
     */
    override fun getItemCount(): Int = 2

    // Public Method ==============================================================================
    /**
     * タグ名("f" + タブポジション)から[Fragment]を取得する
     * @param position タブポジション
     */
    fun findFragment(position: Int): Fragment? {
        // Returns null when that page has not been created yet or has been removed.
        return fragment.childFragmentManager.findFragmentByTag("f${position}")
    }
}
