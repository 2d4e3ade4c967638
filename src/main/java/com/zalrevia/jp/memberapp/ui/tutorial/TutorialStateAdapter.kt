/*
 * Supplies the tutorial pager with four fragment pages, each created on demand by position.
 * Positions 0 to 2 map to the first three page fragments, and any other position falls through to
 * TutorialFourFragment.
 */
package com.zalrevia.jp.memberapp.ui.tutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TutorialStateAdapter(activity: FragmentActivity):FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return 4
    }

    override fun createFragment(position: Int): Fragment {
        return when(position){
            0 -> TutorialOneFragment()
            1 -> TutorialTwoFragment()
            2 -> TutorialThreeFragment()
            else -> TutorialFourFragment()
        }
    }


}
