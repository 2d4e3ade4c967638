/*
 * Shows the member card screen. The view model builds either a real or an empty barcode depending
 * on the card type, and the fragment hides the card views unless all information is shown. Each
 * resume locks portrait and hides parts of the activity's chrome. It also disables this screen's
 * bottom-navigation item and then either stops early when a listed dialog is showing or refreshes
 * the new-message dot. After that it sets full brightness and starts the GIF. onPause restores the
 * default brightness, and onDestroyView re-enables every navigation item.
 */
package com.zalrevia.jp.memberapp.ui.fragment

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.request.repeatCount

import com.zalrevia.jp.memberapp.MainActivity
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.databinding.FragmentTopMemberIdBinding
import com.zalrevia.jp.memberapp.ui.MemberCardType
import com.zalrevia.jp.memberapp.ui.dialog.CalendarEditDialog
import com.zalrevia.jp.memberapp.ui.dialog.CustomDialog
import com.zalrevia.jp.memberapp.ui.dialog.ExerciseGoalDialog
import com.zalrevia.jp.memberapp.ui.dialog.HistoryDialog
import com.zalrevia.jp.memberapp.ui.dialog.HowToUseDialog
import com.zalrevia.jp.memberapp.ui.dialog.MemberIdDialog
import com.zalrevia.jp.memberapp.ui.dialog.MonthYearPickerDialog
import com.zalrevia.jp.memberapp.ui.dialog.ScheduleDialog
import com.zalrevia.jp.memberapp.viewmodel.TopMemberIdViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton

class TopMemberIdFragment : Fragment() {
    // TODO：後で順番を整理する
    private lateinit var binding: FragmentTopMemberIdBinding
    /**
     * viewModels() scopes the view model to this fragment, so cardType and barcodeBitmap outlive
     * view recreation.
     */
    private val viewModel: TopMemberIdViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This local binding shadows the field. The observer lambda below captures this local, and
        // the field is only assigned afterwards, before onViewCreated reads it through
        // setBarcodeVisibility.
        val binding = FragmentTopMemberIdBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@TopMemberIdFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. It
        // still receives a bitmap posted by the createBarcode or createEmptyBarcode call below.
        viewModel.barcodeBitmap.observe(viewLifecycleOwner) { bitmap ->
            binding.barcode.setImageBitmap(bitmap)
        }

        //　会員種別 (0: 全情報表示、1: 会員番号のみ表示、2: 全情報非表示)
        when (viewModel.cardType) {
            MemberCardType.VISIBLE_ALL -> {
                viewModel.createBarcode()
            }

            // MEMBER_NUMBER_ONLY takes the same path as INVISIBLE_ALL here, and again in
            // onViewCreated: an empty barcode and hidden card views.
            MemberCardType.MEMBER_NUMBER_ONLY -> {
                viewModel.createEmptyBarcode()
            }

            MemberCardType.INVISIBLE_ALL -> {
                viewModel.createEmptyBarcode()
            }

            else -> Unit
        }

        this.binding = binding

        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // cardType is read again here. This runs after onCreateView has assigned the binding
        // field, which setBarcodeVisibility dereferences.
        when (viewModel.cardType) {
            MemberCardType.VISIBLE_ALL -> {
                setBarcodeVisibility(true)
            }

            MemberCardType.MEMBER_NUMBER_ONLY -> {
                setBarcodeVisibility(false)
            }

            MemberCardType.INVISIBLE_ALL -> {
                setBarcodeVisibility(false)
            }

            else -> Unit
        }
    }

    // TODO：本来はonStartでは？
    override fun onResume() {
        super.onResume()

        val activity = activity

        // With no activity attached, the chrome setup, dialog checks and message refresh are
        // skipped, but brightness and the GIF still run.
        if (activity != null) {
            with(activity) {
                // 画面回転禁止
                requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                // The nullable lookups with safe calls tolerate a missing view. The title and
                // bottom navigation lookups are non-null and would throw if those views were
                // absent.
                findViewById<LinearLayout?>(R.id.main_title)?.visibility = View.GONE
                findViewById<TextView>(R.id.title).setText(R.string.title_home)
                findViewById<LinearLayout?>(R.id.menuBar)?.visibility = View.GONE
                findViewById<FloatingActionButton?>(R.id.floating_curves)?.visibility = View.GONE

                // A null tint list lets the menu icons keep their own colours. The next statement
                // sets it again while keeping the reference.
                findViewById<BottomNavigationView>(R.id.bottom_navigation_view).itemIconTintList = null

                val bottomNav = findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
                    .apply { itemIconTintList = null }

                val menu = bottomNav.menu
                for (item in menu) {
                    // Only the item for this screen is disabled, so it cannot be reselected while
                    // shown. onDestroyView turns it back on.
                    item.isEnabled = item.itemId != R.id.nav_top_member
                }
            }

            // ダイアログ表示中は以降の処理を行わない
            when {
                // Each branch returns from onResume itself. If any of these dialogs is showing,
                // the brightness change and the GIF start below are skipped as well, not just the
                // message refresh.
                HowToUseDialog.isShow() -> return
                MemberIdDialog.isShow() -> return
                HistoryDialog.isShow -> return
                ScheduleDialog.isShow() -> return
                ExerciseGoalDialog.isShow -> return
                CalendarEditDialog.isShow() -> return
                MonthYearPickerDialog.isShow() -> return
                CustomDialog.isShow() -> return
                else -> {
                    // 新着メッセージをDBから取得しドットを表示する
                    showNewMessageFromDB()
                }
            }
        }

        // 画面の輝度変更
        changeBrightness(1.0f)

        // TODO：後で場所移動したい
        // GIFアニメーション
        playGifAnimation()
    }

    /**
     * A value of -1 is the window's "no override" brightness, handing control back to the system
     * setting.
     */
    override fun onPause() {
        super.onPause()
        // 画面の輝度を戻す
        changeBrightness(-1.0f)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        val activity = activity ?: return

        // This undoes the disabling done in onResume, covering all items rather than tracking
        // which one was turned off.
        for (item in activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).menu) {
            item.isEnabled = true
        }
    }

    /**
     * The lint warning is suppressed because ImageDecoderDecoder is only added behind the SDK_INT
     * >= P check; older devices use GifDecoder.
     */
    @SuppressLint("NewApi")
    private fun playGifAnimation() {
        val gifUri = getGifUri(R.raw.curveschan_gif)

        val context = requireContext()

        // A new ImageLoader is built on every call, which means once per resume that reaches this
        // point.
        val imageLoader = ImageLoader.Builder(context)
            .components {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()

        val imageView = binding.gif

        val imageRequest = ImageRequest.Builder(imageView.context)
            .data(gifUri)
            .target(imageView)
            .apply {
                repeatCount(0)
            }
            .build()

        imageLoader.enqueue(imageRequest)
    }

    private fun getGifUri(rawResId: Int): Uri {
        return Uri.parse("android.resource://${requireActivity().packageName}/$rawResId")
    }

    /**
     * 画面の輝度を調整する
     */
    private fun changeBrightness(v: Float) {
        // No activity means no window, so the call does nothing.
        val activity = activity ?: return

        // The attributes object is edited and then assigned back. Setting it on the window is what
        // applies the new brightness.
        val layoutParams = activity.window.attributes
        layoutParams.screenBrightness = v
        activity.window.attributes = layoutParams
    }

    /**
     * 新着メッセージをDBから取得しドットを表示する
     */
    private fun showNewMessageFromDB() {
        val activity = activity ?: return

        // Only a MainActivity host can show the message dot; any other host skips silently.
        val mainActivity = activity as? MainActivity ?: return
        mainActivity.showNewMessageFromDB()
    }

    /**
     * 会員種別設定に応じて表示・非表示切り替えを行う
     * ＜会員種別＞
     * 0: 全情報表示、1: 会員番号のみ表示、2: 全情報非表示
     */
    private fun setBarcodeVisibility(isVisible: Boolean) {
        // All seven card views switch together. GONE rather than INVISIBLE collapses their space,
        // so the rest of the layout moves up when the card is hidden.
        if (isVisible) {
            binding.cardBg.visibility = View.VISIBLE
            binding.cardTopSpace.visibility = View.VISIBLE
            binding.barcodeBg.visibility = View.VISIBLE
            binding.memberIdTitle.visibility = View.VISIBLE
            binding.barcode.visibility = View.VISIBLE
            binding.memberId.visibility = View.VISIBLE
            binding.cardBottomSpace.visibility = View.VISIBLE
        } else {
            binding.cardBg.visibility = View.GONE
            binding.cardTopSpace.visibility = View.GONE
            binding.barcodeBg.visibility = View.GONE
            binding.memberIdTitle.visibility = View.GONE
            binding.barcode.visibility = View.GONE
            binding.memberId.visibility = View.GONE
            binding.cardBottomSpace.visibility = View.GONE
        }
    }
}
