/*
 * Runs the comment-entry screen for posting results. It shows a remaining-character count and
 * sends the user to icon selection or back to the main screen. It also drives a post through a
 * chain of checks and dialogs. Tapping post first rejects a second post for the day or an invalid
 * comment. It then shows a terms dialog whose OK opens an intro dialog, and either button of that
 * dialog submits the post. The view model's postInputUiState then controls touch blocking, the
 * progress bar, error dialogs and the move to the thanks screen.
 */
package com.zalrevia.jp.memberapp.ui.postresults.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.MainActivity
import com.zalrevia.jp.memberapp.MessageConst
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.databinding.FragmentPostResultsInputBinding
import com.zalrevia.jp.memberapp.ui.dialog.CustomDialog
import com.zalrevia.jp.memberapp.ui.postresults.SoftKeyboardDisplayState
import com.zalrevia.jp.memberapp.ui.postresults.SoftKeyboardDisplayStateObserver
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostInputUiState
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel
import com.zalrevia.jp.memberapp.util.setOnSingleClickListener
import com.zalrevia.jp.memberapp.util.setOnSingleTouchListener

/**
 * The fragment is its own TextWatcher, registered on the comment field; afterTextChanged is the
 * only callback that does more than log.
 */
class PostResultsInputFragment : Fragment(), TextWatcher {

    private val logTag = "PostResultsInputFragment"

    companion object {
        /**
         * In this class the bound feeds only the counter text, so the first display reads 110
         * remaining out of 110.
         */
        private const val COMMENT_MAX_LENGTH = 110
    }

    /**
     * Scoped to the nested post-results graph, so every destination in that graph, including the
     * icon-select screen opened from here, gets the same instance for as long as the graph is on
     * the back stack.
     */
    private val sharedViewModel: PostResultsSharedViewModel
            by navGraphViewModels(R.id.post_results_nested_nav_graph)

    private lateinit var binding: FragmentPostResultsInputBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a lateinit field, so any access before this line runs throws.
        binding = FragmentPostResultsInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpBinding()
        setupObserve()
    }

    private fun setUpBinding() {
        binding.viewModel = sharedViewModel

        // Tying bindings to the view lifecycle rather than the fragment's stops them from updating
        // a view that was destroyed while the fragment stays on the back stack.
        binding.lifecycleOwner = this.viewLifecycleOwner

        // 入力済み文字カウントを表示
        binding.textViewWordCount.text =
            getString(R.string.number_characters_remaining, COMMENT_MAX_LENGTH.toString(), COMMENT_MAX_LENGTH.toString())

        // 入力済み文字カウントの表示更新のためのイベント登録
        binding.editTextComment.addTextChangedListener(this)

        // The pen name field, the change button and the icon all open the same icon-select
        // destination; the touch handler returns true so the touch counts as handled.
        binding.editTextPenName.setOnSingleTouchListener { _, _ ->
            this.findNavController().navigate(
                R.id.nav_post_results_input_to_nav_post_results_user_icon_select
            )
            true
        }
        binding.buttonPenNameChange.setOnSingleClickListener {
            this.findNavController().navigate(
                R.id.nav_post_results_input_to_nav_post_results_user_icon_select
            )
        }
        binding.imageViewUserIcon.setOnSingleClickListener {
            this.findNavController().navigate(
                R.id.nav_post_results_input_to_nav_post_results_user_icon_select
            )
        }
        binding.buttonClose.setOnSingleClickListener {
            this.findNavController().navigate(
                R.id.nav_post_results_input_to_nav_post_results_main
            )
        }
        // mc is null only when nothing is posted today and validateComment also returns null; a
        // today-posted result skips validation entirely.
        binding.buttonPost.setOnSingleClickListener {

            // 既に投稿済みのチェック処理
            val mc : MessageConst? = if (sharedViewModel.isTodayPosted(requireContext())) {
                MessageConst.POST_RESULTS_TODAY_POSTED
            } else {
                // 入力チェック
                val commentStr: String = binding.editTextComment.text.toString()
                sharedViewModel.validateComment(commentStr)
            }

            // Any dialog already open is dismissed first, so the error or terms dialog shown next
            // is the only one on screen.
            if (CustomDialog.isShow()) {
                CustomDialog.thisDialog?.dismiss()
            }
            if (mc != null) {
                CustomDialog.show(this,
                    mc,
                    onOkOnly = {
                        Log.d(logTag, "エラーダイアログ onOK")
                    }
                )
            } else {
                // 利用規約ダイアログ表示
                createTermsDialog().show(childFragmentManager, "PostResultsTermsDialogFragment")
            }
        }
        binding.imageEnterButton.setOnSingleClickListener {
            // Hides the soft keyboard through the window insets controller; the keyboard observer
            // below then brings the post and close buttons back.
            WindowInsetsControllerCompat(requireActivity().window, it).hide(WindowInsetsCompat.Type.ime())
        }
    }

    private fun setupObserve() {
        sharedViewModel.postInputUiState.observe(viewLifecycleOwner) {
            Log.d(logTag, "postInputUiState: ${it}")
            when (it) {
                PostInputUiState.Initialized -> {
                    // FLAG_NOT_TOUCHABLE makes the window ignore touches; Connecting is the only
                    // state that sets it, and every other branch clears it, so input is blocked
                    // only while a request is in flight.
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    binding.progressBar.visibility = View.INVISIBLE
                }
                PostInputUiState.Connecting -> {
                    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    binding.progressBar.visibility = View.VISIBLE
                }
                PostInputUiState.ConnectedSuccess -> {
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    binding.progressBar.visibility = View.INVISIBLE
                    // サンクスページ表示
                    this.findNavController().navigate(
                        R.id.nav_post_results_input_to_nav_post_results_thanks
                    )
                    // ステータス状態を元に戻す
                    sharedViewModel.postInputUiStateInit()
                }
                is PostInputUiState.ConnectedError -> {
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    binding.progressBar.visibility = View.INVISIBLE
                    // エラー表示
                    try {
                        if (CustomDialog.isShow()) {
                            CustomDialog.thisDialog?.dismiss()
                        }
                        // An invalid access token is passed to MainActivity, and nothing is shown
                        // if the host is some other activity; any other error shows its message,
                        // HTTP status and error code, and OK reports back through
                        // confirmedInputServerError.
                        when (it.error) {
                            CurvesError.INVALID_ACCESS_TOKEN -> {
                                (activity as? MainActivity)?.transitionInvalidAccessTokenError()
                            }
                            else -> {
                                CustomDialog.show(this,
                                    it.error.messageConst,
                                    httpCode = it.error.httpStatusCode,
                                    errorCode = it.error.errorCode,
                                    onOkOnly = {
                                        Log.d(logTag, "エラーダイアログ onOK")
                                        sharedViewModel.confirmedInputServerError()
                                    }
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // An exception while dismissing or showing the dialog is only logged, so
                        // it does not escape the observer.
                        Log.e(logTag, "エラーダイアログ", e)
                    }
                }
                PostInputUiState.ConfirmedServerError -> {
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    binding.progressBar.visibility = View.INVISIBLE
                }
            }

            // キーボードの開閉状態を監視
            SoftKeyboardDisplayState(viewLifecycleOwner).observe(requireActivity(),
                object : SoftKeyboardDisplayStateObserver {
                    override fun onChangedVisibility(isVisible: Boolean) {
                        Log.d(logTag, "keyboardIsOpen: $isVisible")
                        // Open keyboard: post and close are hidden and the enter image is shown;
                        // closed keyboard: the reverse, so the enter image is the only
                        // keyboard-hiding control while typing.
                        if (isVisible) {
                            binding.buttonPost.visibility = View.INVISIBLE
                            binding.buttonClose.visibility = View.INVISIBLE
                            binding.imageEnterButton.visibility = View.VISIBLE
                        } else {
                            binding.buttonPost.visibility = View.VISIBLE
                            binding.buttonClose.visibility = View.VISIBLE
                            binding.imageEnterButton.visibility = View.INVISIBLE
                        }
                    }
                }
            )
        }
    }

    /**
     * First dialog of the submit chain. Its negative image ends the flow without posting, and its
     * positive image opens the intro dialog.
     */
    private fun createTermsDialog(): PostResultsTermsDialogFragment {
        return PostResultsTermsDialogFragment.Builder(this)
            .setTitle(getString(R.string.post_terms_title))
            .setMessage(getString(R.string.post_terms_message))
            .setPositiveImage(R.drawable.p13_2_2x, listener = {
                // OKボタンクリックでDialogが消えた後の処理
                createIntroDialog().show(childFragmentManager, "IntroDialog")
            })
            .setNegativeImage(R.drawable.p17_1_2x, listener = {
                // 何もしない
            })
            .build()
    }

    /**
     * Both images submit the comment text as it is at the moment of the tap. The positive image
     * passes true as the last argument and the negative passes false, so this dialog's choice
     * changes only that flag, not whether the post is sent.
     */
    private fun createIntroDialog(): PostResultsTermsDialogFragment {
        return PostResultsTermsDialogFragment.Builder(this)
            .setTitle(getString(R.string.post_intro_title))
            .setMessage(getString(R.string.post_intro_message))
            .setPositiveImage(R.drawable.p19_2_2x, listener = {
                // OKボタンクリックでDialogが消えた後の処理
                sharedViewModel.postSubmit(requireContext(), binding.editTextComment.text.toString(), true)
            })
            .setNegativeImage(R.drawable.p19_1_2x, listener = {
                // ネガティブボタンクリックでDialogが消えた後の処理
                sharedViewModel.postSubmit(requireContext(), binding.editTextComment.text.toString(), false)
            })
            .build()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        Log.d(logTag, "beforeTextChanged, s: $s, start: $start, count: $count, after: $after")
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        Log.d(logTag, "onTextChanged, s: $s, start: $start, count: $count")
    }

    override fun afterTextChanged(s: Editable?) {
        Log.d(logTag, "afterTextChanged, s: $s")
        // 入力済み文字カウントを表示更新
        val remaining = COMMENT_MAX_LENGTH - s.toString().length
        // Remaining is 110 minus the current length and can go below zero: 30 characters give 80
        // and 115 give -5. The remaining count and the limit fill the string resource's two
        // placeholders.
        binding.textViewWordCount.text =
            getString(R.string.number_characters_remaining, remaining.toString(), COMMENT_MAX_LENGTH.toString())
    }
}
