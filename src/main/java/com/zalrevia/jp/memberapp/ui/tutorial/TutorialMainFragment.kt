/*
 * Hosts the tutorial pager. onViewCreated attaches TutorialStateAdapter to a horizontal
 * ViewPager2, and the next button either moves forward one page or, once its label reads as the
 * close string, leaves the tutorial through nextView. setButtonView keeps that label in step with
 * the current page, both from the page-change callback on swipes and after button taps. The
 * first-launch flag from SharedPreferenceManager decides whether the header row is shown and
 * whether leaving also starts MainActivity.
 */
package com.zalrevia.jp.memberapp.ui.tutorial

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.zalrevia.jp.memberapp.MainActivity
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.databinding.FragmentTutorialMainBinding
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager

class TutorialMainFragment : Fragment() {

    private var _binding: FragmentTutorialMainBinding? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentTutorialMainBinding.inflate(inflater, container, false)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonClose.setOnClickListener {
            nextView()
        }
        val tutorialStateAdapter = TutorialStateAdapter(requireActivity())
        binding.viewPager.adapter = tutorialStateAdapter
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                setButtonView()
            }
        })
        val isFirst = SharedPreferenceManager.loadIsFirst(requireContext().applicationContext)
        // On first launch the header row is INVISIBLE rather than GONE, so it still takes up its
        // space in the layout.
        binding.tableRowHeader.visibility = if (isFirst) View.INVISIBLE else View.VISIBLE
        binding.buttonNext.setOnClickListener {
            // The branch depends on the button's current text, so it relies on setButtonView
            // having set tutorial_close on page 3. For example, on page 1 the text is
            // tutorial_next and a tap moves to page 2.
            if(binding.buttonNext.text == getString(R.string.tutorial_next)){
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                setButtonView()
            }else{
                nextView()
            }
        }
    }

    private fun setButtonView() {
        when(binding.viewPager.currentItem){
            // Positions 0 to 3 match the adapter's four pages, and any other position leaves the
            // text as it is.
            0, 1, 2 -> {binding.buttonNext.setText(R.string.tutorial_next)}
            3 -> {binding.buttonNext.setText(R.string.tutorial_close)}
        }
    }


    private fun nextView() {
        val isFirst = activity?.let {
            SharedPreferenceManager.loadIsFirst(
                it.applicationContext
            )
        }
        if (isFirst == true) {
            // On first launch MainActivity is started and the current activity is finished;
            // otherwise it is only finished.
            startActivity(Intent(activity, MainActivity::class.java))
            activity?.finish()
        } else {
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
