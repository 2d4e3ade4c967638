/*
 * Shows the member's messages from the local database in a list, fetches new ones from the server
 * on pull-to-refresh, and opens the detail screen through the activity-scoped MessageViewModel.
 * loadMessageList works on the IO dispatcher in the view's lifecycle scope: it builds
 * MessageListData rows with formatted dates, updates the unread badge, then publishes the list on
 * the main thread, where the observer sets a new MessageListAdapter. While a load runs, a progress
 * bar and a touch guard cover the list. When the arguments carry a messageId, the first finished
 * load opens that message once.
 */
package com.zalrevia.jp.memberapp.ui.message

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.zalrevia.jp.memberapp.MainActivity
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.databinding.FragmentMessageBinding
import com.zalrevia.jp.memberapp.entity.MessageInfo
import com.zalrevia.jp.memberapp.manager.CurvesManager
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.time.DateTimeException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * お知らせ一覧画面
 * Arguments: "isPush" and "messageId" (from the new-message popup) open that message at once.
 */
class MessageFragment : Fragment() {

    private var _binding: FragmentMessageBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the detail screen reads `selected` and `isPush` from it.
     */
    private val viewModel: MessageViewModel by viewModels({ requireActivity() })
    private val tagName = javaClass.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMessageBinding.inflate(inflater, container, false)
        // The layout binds to the view-model through its listViewModel variable.
        binding.listViewModel = viewModel
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.messageList.observe(viewLifecycleOwner) { list ->
            binding.listView.adapter = MessageListAdapter(list)
        }
        binding.listView.setOnItemClickListener { _, _, position, _ ->
            viewModel.messageList.value?.getOrNull(position)?.let { showDetail(it, false) }
        }
        // 引っ張って更新：サーバーから取得し直す
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is stopped at once; the screen's own overlay shows progress
            // instead.
            binding.swipeRefreshLayout.isRefreshing = false
            loadMessageList(isFetch = true)
        }
        // ローディング中のタッチを吸収する
        binding.tapGuardView.setOnTouchListener { _, _ -> true }

        // The first load reads only the database; the server is asked only on a pull.
        loadMessageList(isFetch = false)
    }

    /**
     * Reads the messages from the database, after fetching new ones from the server when isFetch,
     * and refreshes the unread badge.
     */
    private fun loadMessageList(isFetch: Boolean) {
        // Without a MainActivity host nothing loads, and the overlay is never shown.
        val mainActivity = activity as? MainActivity ?: return
        val context = mainActivity.applicationContext
        showLoading(true)
        // Launched in the view lifecycle's scope, the job is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val apiManager = CurvesManager(context)
                val memberNo = SharedPreferenceManager.loadUserName(context)
                if (isFetch) {
                    mainActivity.getMessageList(apiManager, memberNo)
                }
                // A null result gives an empty list, which is still published.
                val list = apiManager.messageListForDb(memberNo)?.map { toListData(it) } ?: listOf()
                // A null unread count shows as 0.
                mainActivity.updateBadge(apiManager.countNotRead(memberNo) ?: 0)
                withContext(Dispatchers.Main) {
                    // The backing MutableLiveData is set on the main thread; the observer then
                    // builds the adapter.
                    viewModel._messageList.value = list
                    showPushedMessage(list)
                }
            } catch (e: Exception) {
                // A failure is only logged, and the list keeps what it showed before.
                Log.e(tagName, "お知らせ一覧取得", e)
            } finally {
                withContext(Dispatchers.Main) {
                    // The overlay is hidden whether or not the load succeeded; showLoading goes
                    // through _binding, so it does nothing once the view is gone.
                    showLoading(false)
                }
            }
        }
    }

    /**
     * Opens the message the new-message popup asked for, once.
     */
    private fun showPushedMessage(list: List<MessageListData>) {
        val messageId = arguments?.getString("messageId")
        if (messageId.isNullOrEmpty()) {
            return
        }
        // The id is removed before opening, so a later load, such as after a refresh, does not
        // open the message again.
        arguments?.remove("messageId")
        val isPush = arguments?.getBoolean("isPush", false) ?: false
        // If no row has that id, the argument is still used up and nothing opens.
        list.firstOrNull { it.messageInfo?.messageId == messageId }?.let { showDetail(it, isPush) }
    }

    private fun showDetail(item: MessageListData, isPush: Boolean) {
        // Both are set before navigating, so the detail screen reads them from the shared
        // view-model.
        viewModel.selected = item
        viewModel.isPush = isPush
        findNavController().navigate(R.id.nav_action_message_detail)
    }

    private fun toListData(info: MessageInfo): MessageListData {
        // sendDateTime is stored as yyyyMMddHHmm; any other form leaves the dates empty.
        val sendDateTime = try {
            // For example "202403151830" parses to 2024-03-15 18:30 and shows as "24/03/15" and
            // "2024年3月15日".
            LocalDateTime.parse(info.sendDateTime, DateTimeFormatter.ofPattern("yyyyMMddHHmm"))
        } catch (e: DateTimeException) {
            null
        }
        return MessageListData(
            imageResource = if (info.isRead) R.drawable.oshirase_kidoku_ldpi else R.drawable.oshirase_midoku_ldpi,
            sendDateYYMMDD = sendDateTime?.format(DateTimeFormatter.ofPattern("yy/MM/dd")) ?: "",
            sendDate = sendDateTime?.format(DateTimeFormatter.ofPattern("yyyy年M月d日")) ?: "",
            messageInfo = info
        )
    }

    private fun showLoading(show: Boolean) {
        // The guard view consumes every touch while it is visible, so the list is blocked only
        // during a load.
        val visibility = if (show) View.VISIBLE else View.GONE
        _binding?.progressBar?.visibility = visibility
        _binding?.tapGuardView?.visibility = visibility
    }

    override fun onResume() {
        super.onResume()

        activity?.run {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            findViewById<LinearLayout>(R.id.main_title)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.title)?.setText(R.string.title_message)
            findViewById<LinearLayout>(R.id.menuBar)?.visibility = View.GONE
            findViewById<FloatingActionButton>(R.id.floating_curves)?.visibility = View.GONE

            findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.run {
                itemIconTintList = null
                // 表示中の画面のタブは選択不可にする
                for (menuItem in menu) {
                    // The message tab is disabled while this screen shows, and the other tabs stay
                    // usable.
                    menuItem.isEnabled = menuItem.itemId != R.id.nav_message
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

        // Enables all tabs again, since onResume left the message tab disabled.
        activity?.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.let {
            for (menuItem in it.menu) {
                menuItem.isEnabled = true
            }
        }
    }
}
