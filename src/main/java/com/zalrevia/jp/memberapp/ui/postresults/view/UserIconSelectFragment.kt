/*
 * Lets the user choose a profile icon from a three-column grid and enter a pen name, then saves
 * both through a view model shared across the nested navigation graph. onCreateView seeds the
 * adapter with a list where only the current icon is marked selected, and each tap rebuilds that
 * list around the new choice. The OK button sends the pen name and chosen icon to the view model,
 * whose userInfoUiState then drives the progress bar, window touch blocking, error dialogs and
 * navigation back to the input screen. While the soft keyboard is open, the OK and close buttons
 * are swapped for an enter button.
 */
package com.zalrevia.jp.memberapp.ui.postresults.view

import android.os.Bundle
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
import androidx.recyclerview.widget.GridLayoutManager
import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.MainActivity
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.databinding.FragmentUserIconSelectBinding
import com.zalrevia.jp.memberapp.ui.dialog.CustomDialog
import com.zalrevia.jp.memberapp.ui.postresults.SoftKeyboardDisplayState
import com.zalrevia.jp.memberapp.ui.postresults.SoftKeyboardDisplayStateObserver
import com.zalrevia.jp.memberapp.ui.postresults.model.UserIcon
import com.zalrevia.jp.memberapp.ui.postresults.model.UserIconData
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.UserInfoUiState
import com.zalrevia.jp.memberapp.util.setOnSingleClickListener

class UserIconSelectFragment : Fragment() {
    val logTag = "UserIconSelectFragment"
    /**
     * Scoped to the nested navigation graph rather than this fragment, so the user state and UI
     * state seen here are the same instances the other screens in that graph use.
     */
    private val sharedViewModel: PostResultsSharedViewModel by navGraphViewModels(R.id.post_results_nested_nav_graph)

    private lateinit var binding: FragmentUserIconSelectBinding
    private lateinit var listAdapter: UserIconAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val inflatedBinding = FragmentUserIconSelectBinding.inflate(inflater, container, false)
        inflatedBinding.viewModel = sharedViewModel
        inflatedBinding.lifecycleOwner = viewLifecycleOwner

        inflatedBinding.userIconList.layoutManager =
            GridLayoutManager(requireActivity(), 3, GridLayoutManager.VERTICAL, false)
        // The adapter needs the view lifecycle owner and view model before any list is submitted,
        // so it is built here, before the binding is returned.
        listAdapter = UserIconAdapter(viewLifecycleOwner, sharedViewModel)

        // adapter submit
        sharedViewModel.userState.value?.iconNo?.let { userIconNo ->
            listAdapter.submitList(createUserIconDataList(userIconNo).toList())
        } ?: run {
            listAdapter.submitList(createUserIconDataList(1))
        }

        // 選択したuserIconを再構築
        listAdapter.listener = { selectedIconNo ->
            listAdapter.submitList(createUserIconDataList(selectedIconNo))
        }

        // The adapter is attached only after its first list and click listener are set.
        inflatedBinding.userIconList.adapter = listAdapter

        // Stored only after setup finishes, because onViewCreated and the observers read it and a
        // lateinit property throws if read before assignment.
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonOk.setOnSingleClickListener {
            val penName = binding.editTextPenName.text.toString()
            // A pen name that is empty or only whitespace is ignored without feedback. Nothing is
            // sent either when the adapter reports no selected icon.
            if (penName.isBlank()) return@setOnSingleClickListener
            listAdapter.getSelectedIconNo()?.let { selectedIconNo ->
                Log.d(logTag, "OK button onClick, SelectedIconNo: $selectedIconNo")
                // userInfoを保存
                sharedViewModel.userInfoUpdate(requireContext(), penName, selectedIconNo)
            }
        }

        binding.imageEnterButton.setOnSingleClickListener {
            // Hides the IME for the window, which in turn fires the keyboard observer below to
            // restore the OK and close buttons.
            val insetsController = WindowInsetsControllerCompat(requireActivity().window, it)
            insetsController.hide(WindowInsetsCompat.Type.ime())
        }

        binding.buttonClose.setOnSingleClickListener {
            // Closing returns to the input screen without saving the pen name or icon choice.
            findNavController().navigate(R.id.nav_post_results_user_icon_select_to_nav_post_results_input)
        }

        // handle sharedViewModel.userInfoUiState state
        sharedViewModel.userInfoUiState.observe(viewLifecycleOwner) { userInfoUiState ->
            Log.d(logTag, "event: $userInfoUiState")
            // Only Connecting sets FLAG_NOT_TOUCHABLE, which blocks every touch on the activity
            // window during the request. Every other state clears it, so input cannot stay locked
            // after the request ends.
            when (userInfoUiState) {
                // INITIALIZED
                UserInfoUiState.Initialized -> {
                    // progress
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    binding.progressBar.visibility = View.INVISIBLE
                }
                // CONNECTING サーバ通信中
                UserInfoUiState.Connecting -> {
                    requireActivity().window.apply {
                        addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    }
                    binding.progressBar.visibility = View.VISIBLE
                }
                // CONNECTED_SUCCESS サーバ接続成功
                UserInfoUiState.ConnectedSuccess -> {
                    // After navigating, the state is reset to Initialized so that the success
                    // event is not handled, and navigation repeated, when an observer receives the
                    // LiveData value again.
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    binding.progressBar.visibility = View.INVISIBLE

                    // 遷移
                    findNavController().navigate(R.id.nav_post_results_user_icon_select_to_nav_post_results_input)
                    // 状態遷移 Initialize
                    sharedViewModel.userInfoUiStateInit()
                }
                // CONNECTED_ERROR サーバ接続エラー
                is UserInfoUiState.ConnectedError -> {
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    binding.progressBar.visibility = View.INVISIBLE

                    try {
                        // Any dialog already showing is dismissed first, so a new error does not
                        // stack a second dialog on top of it.
                        if (CustomDialog.isShow()) {
                            CustomDialog.thisDialog?.dismiss()
                        }
                        // An invalid token is passed to the host activity. The safe cast means
                        // nothing happens if the host is not MainActivity. Every other error shows
                        // a dialog whose OK reports the confirmation back to the view model.
                        when (userInfoUiState.error) {
                            CurvesError.INVALID_ACCESS_TOKEN -> {
                                (activity as? MainActivity)?.transitionInvalidAccessTokenError()
                            }
                            else -> {
                                CustomDialog.show(
                                    fragment = this,
                                    messageConst = userInfoUiState.error.messageConst,
                                    httpCode = userInfoUiState.error.httpStatusCode,
                                    errorCode = userInfoUiState.error.errorCode,
                                    onOkOnly = {
                                        Log.d(logTag, "エラーダイアログ onOK")
                                        sharedViewModel.confirmedUserInfoServerError()
                                    }
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Failures while showing or dismissing the dialog are logged and
                        // swallowed, so the observer keeps running.
                        Log.e(logTag, "エラーダイアログ", e)
                    }
                }
                // サーバエラーダイアログ確認済
                UserInfoUiState.ConfirmedServerError -> {
                    // This state only restores touch input and hides the progress bar. It neither
                    // navigates nor shows anything.
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    binding.progressBar.visibility = View.INVISIBLE
                }
            }
        }

        // support in-app soft keyboard
        SoftKeyboardDisplayState(viewLifecycleOwner).observe(
            requireActivity(),
            object : SoftKeyboardDisplayStateObserver {
                override fun onChangedVisibility(isVisible: Boolean) {
                    Log.d(logTag, "keyboardIsOpen: $isVisible")
                    // The keyboard covers the bottom buttons, so only the enter button is shown
                    // while it is open. Because the buttons use INVISIBLE rather than GONE, the
                    // layout does not shift.
                    if (isVisible) {
                        binding.buttonOk.visibility = View.INVISIBLE
                        binding.buttonClose.visibility = View.INVISIBLE
                        binding.imageEnterButton.visibility = View.VISIBLE
                    } else {
                        binding.buttonOk.visibility = View.VISIBLE
                        binding.buttonClose.visibility = View.VISIBLE
                        binding.imageEnterButton.visibility = View.INVISIBLE
                    }

                }
            }
        )
    }

    /**
     * ユーザアイコンリストを生成
     * @param selectedNo 選択された番号(ユーザアイコン番号)
     */
    private fun createUserIconDataList(selectedNo: Int) =
        arrayListOf<UserIconData>().apply {
            // Builds one entry for each UserIcon value, in declaration order, with selected true
            // only where iconNo equals selectedNo. A fresh list is built on every call, so each
            // submitList receives a new instance.
            UserIcon.values().forEach { icon ->
                add(
                    UserIconData(
                        userIcon = icon,
                        selected = (selectedNo == icon.iconNo)
                    )
                )
            }
        }
}
