package com.zalrevia.jp.memberapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.databinding.FragmentLicenseBinding
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager

/**
 * 利用規約フラグメント
 *
 * On the first launch the splash opens it with the agree button, which goes on to login. Opened
 * from the drawer it has the close header instead, which ends the host activity.
 */
class LicenseFragment : Fragment() {

    private var _binding: FragmentLicenseBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLicenseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初回起動時は同意ボタン、ドロワーから開いた時は閉じるボタンを表示
        val isFirst = SharedPreferenceManager.loadIsFirst(requireContext().applicationContext)
        binding.tableRowHeader.visibility = if (isFirst) View.GONE else View.VISIBLE
        binding.tableRowHeader2.visibility = if (isFirst) View.VISIBLE else View.GONE

        // 同意ボタン押下
        binding.buttonAgree.setOnClickListener {
            findNavController().navigate(R.id.nav_action_agree)
        }

        // 閉じるボタン押下
        binding.buttonClose.setOnClickListener {
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
