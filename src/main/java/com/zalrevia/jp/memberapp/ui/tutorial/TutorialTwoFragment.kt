/*
 * Inflates the second tutorial page, which TutorialStateAdapter creates for position 1. The
 * binding is held only for the lifetime of the fragment's view.
 */
package com.zalrevia.jp.memberapp.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalrevia.jp.memberapp.databinding.FragmentTutorialTwoBinding

class TutorialTwoFragment : Fragment() {

    private var _binding: FragmentTutorialTwoBinding? = null
    private var pageIndex: Int = 0

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentTutorialTwoBinding.inflate(inflater, container, false)

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the binding releases the old view hierarchy. Any access through binding
        // afterwards throws because of the non-null assertion.
        _binding = null
    }
}
