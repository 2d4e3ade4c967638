/*
 * Shows a custom terms dialog with a title, a message and two image buttons, and reports which
 * button was tapped to the fragment that built it. The nested Builder writes the texts and image
 * resource ids into a Bundle that becomes the dialog's arguments, and registers one listener per
 * button on the calling fragment's childFragmentManager under the keys PositiveButton and
 * NegativeButton. onCreateDialog reads those arguments back; a click dismisses the dialog and
 * posts a result under the matching key. setFragmentResult delivers to the dialog's parent
 * FragmentManager, so the dialog must be shown through the calling fragment's childFragmentManager
 * for the listeners to fire.
 */
package com.zalrevia.jp.memberapp.ui.postresults.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.navigation.navGraphViewModels
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.databinding.DialogPostTermsBinding
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel
import com.zalrevia.jp.memberapp.util.setOnSingleClickListener

/**
 * 規約表示用ダイアログフラグメントクラス
 */
class PostResultsTermsDialogFragment : DialogFragment() {

  private val viewModel: PostResultsSharedViewModel by navGraphViewModels(R.id.post_results_nested_nav_graph)

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialogBinding = DialogPostTermsBinding.inflate(requireActivity().layoutInflater)

    // 引数のテキストをセット
    dialogBinding.title.text = arguments?.getString(KEY_TITLE) ?: ""
    dialogBinding.message.text = arguments?.getString(KEY_MESSAGE) ?: ""

    // Positive button
    dialogBinding.positiveButton.also{
      // The image id comes from the Builder; when there are no arguments, the layout's own image
      // is kept.
      arguments?.let { args ->
        it.setImageResource(args.getInt(KEY_POSITIVE_RES_ID))
      }
      it.setOnSingleClickListener {
        dismiss()
        setFragmentResult("PositiveButton",bundleOf("result" to true)) // 呼び出し元に結果を渡す
      }
    }

    // Negative button
    dialogBinding.negativeButton.also{
      arguments?.let { args ->
        it.setImageResource(args.getInt(KEY_NEGATIVE_RES_ID))
      }
      it.setOnSingleClickListener {
        dismiss()
        setFragmentResult("NegativeButton",bundleOf("result" to false)) // 呼び出し元に結果を渡す
      }
    }

    // A plain AlertDialog hosts the inflated view and adds no buttons of its own, so only the two
    // image buttons close it.
    val builder = AlertDialog.Builder(requireActivity())
    builder.setView(dialogBinding.root)
    return builder.create()
  }

  class Builder(val fragment: Fragment) {

    val bundle = Bundle()

    fun setTitle(title: String) = apply {
      bundle.putString(KEY_TITLE, title)
    }

    fun setMessage(message: String) = apply {
      bundle.putString(KEY_MESSAGE, message)
    }

    fun setPositiveImage(resId: Int, listener: () -> Unit) = apply {
      // This is registered against viewLifecycleOwner, so it must be called while the fragment has
      // a view, and it is removed when that view is destroyed. A later call with the same key
      // replaces it. The listener ignores the result bundle.
      fragment.childFragmentManager.setFragmentResultListener("PositiveButton", fragment.viewLifecycleOwner,
        FragmentResultListener { requestKey: String, bundle: Bundle ->
          listener()
        })
      bundle.putInt(KEY_POSITIVE_RES_ID, resId)
    }

    fun setNegativeImage(resId: Int, listener: () -> Unit) = apply {
      fragment.childFragmentManager.setFragmentResultListener("NegativeButton", fragment.viewLifecycleOwner,
        FragmentResultListener { requestKey: String, bundle: Bundle ->
          listener()
        })
      bundle.putInt(KEY_NEGATIVE_RES_ID, resId)
    }

    fun build(): PostResultsTermsDialogFragment {
      return PostResultsTermsDialogFragment().apply {
        this.arguments = bundle
      }
    }
  }

  companion object {
    const val KEY_TITLE = "key_title"
    const val KEY_MESSAGE = "key_message"
    const val KEY_POSITIVE_RES_ID = "key_positive_res_id"
    const val KEY_NEGATIVE_RES_ID = "key_negative_res_id"
  }
}
