/*
 * Screen for switching auto-login on or off. onStart restores the checkbox from
 * SharedPreferenceManager. Each tap saves the new state, and switching it on also shows the
 * AUTO_LOGIN message dialog. The close button finishes the hosting activity rather than navigating
 * back.
 */
package com.zalrevia.jp.memberapp.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalrevia.jp.memberapp.MessageConst
import com.zalrevia.jp.memberapp.databinding.FragmentAutoLoginInputBinding
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.zalrevia.jp.memberapp.ui.dialog.CustomDialog

/**
 * 自動ログイン入力画面表示
 */
class AutoLoginInputFragment : Fragment() {

    /**
     * 画面項目バインディング
     */
    private var _binding: FragmentAutoLoginInputBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window.
     */
    private val binding get() = _binding!!

    val tagName = javaClass.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // バインディング取得
        _binding = FragmentAutoLoginInputBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * View作成完了
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 自動ログインチェックボックス
        binding.checkBoxPasswordInput.setOnClickListener { _ ->
            val flg = binding.checkBoxPasswordInput.isChecked

            // 保存
            activity?.let { SharedPreferenceManager.saveAutoLogin(it.applicationContext, flg) }

            // 自動ログイン ON
            if (flg) {
                try {
                    // Informational dialog, called with status 0 and no error code; its callback
                    // only logs.
                    CustomDialog.show(this, MessageConst.AUTO_LOGIN, null, 0, null, {
                        Log.i(tagName, "自動ログインON")
                    }, null)
                } catch (e: NotImplementedError) {
                    Log.e(tagName, "ダイアログ表示", e)
                }
            }
        }

        // 閉じるボタン
        binding.buttonClose.setOnClickListener { _ ->
            activity?.finish()
        }
    }

    /**
     * 画面表示中
     */
    override fun onStart() {
        super.onStart()


        // UI更新 自動ログインチェックボックス
        binding.checkBoxPasswordInput.isChecked =
            activity?.let { SharedPreferenceManager.loadAutoLogin(it.applicationContext) } ?: false
    }

    /**
     * Drops the binding so the destroyed view hierarchy is not retained.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
