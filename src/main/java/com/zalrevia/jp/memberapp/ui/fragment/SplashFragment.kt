/*
 * Shows a splash image that fades out, then routes the user once SPLASH_VIEW_TIME has passed. On
 * the first launch it navigates to the license screen. Otherwise it runs a background check of the
 * stored auto-login flag and access token, which either starts MainActivity with the notification
 * extras from the fragment arguments or navigates to login. A main-looper Handler holds the
 * delayed routing step and onStop clears it, while a fragment-owned coroutine scope runs the check
 * and onDestroy cancels it.
 */
package com.zalrevia.jp.memberapp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.zalrevia.jp.memberapp.MainActivity
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.SPLASH_VIEW_TIME
import com.zalrevia.jp.memberapp.databinding.FragmentSplashBinding
import com.zalrevia.jp.memberapp.manager.CurvesManager
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SplashFragment : Fragment() {
    private var _binding: FragmentSplashBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException because of the !! on a null backing field.
     */
    private val binding get() = _binding!!

    /**
     * Runs on the main dispatcher and lives until onDestroy, not until the view is destroyed.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Bound to the main looper, so the delayed routing block runs on the UI thread, where
     * navigation calls are made.
     */
    private val splashHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // curvess文字のアニメーションを開始
        val animation = AlphaAnimation(1.0f, 0.0f).apply {
            duration = 3000
            // Keeps the image at alpha 0 after the 3000 ms fade instead of letting it snap back to
            // fully visible.
            fillAfter = true
        }
        binding.imageViewCurves.animation = animation

        // 最初に起動されたか確認
        val isFirst = activity?.let { SharedPreferenceManager.loadIsFirst(it.applicationContext) }

        // スプラッシュの表示時間後、次の画面へ遷移します
        splashHandler.postDelayed({
            // isFirst is null when no activity is attached, and this comparison then treats the
            // launch as not first, sending it down the auto-login path.
            if (isFirst == true) {
                // 最初に起動された場合、利用規約画面へ遷移します
                findNavController().navigate(R.id.nav_action_license)
            } else {
                // 自動ログインだった場合、ホーム画面へ遷移します
                coroutineScope.launch(Dispatchers.IO) {
                    // The check reads preferences and a token lookup through CurvesManager, so it
                    // runs on the IO dispatcher.
                    if (autoLoginCheck()) {
                        // Starting an activity must happen on the main thread, so the result is
                        // handed back to Main.
                        coroutineScope.launch(Dispatchers.Main) {
                            val intent = Intent(activity, MainActivity::class.java)
                            // Extras are copied only when the fragment has arguments; otherwise
                            // MainActivity receives none of them, including SKIP_SHOW_SPLASH.
                            arguments?.let {
                                intent.putExtra("SKIP_SHOW_SPLASH", true)
                                intent.putExtra(
                                    "SHOW_NEW_MESSAGE",
                                    it.getBoolean("SHOW_NEW_MESSAGE", false)
                                )
                                intent.putExtra("NEW_MESSAGE_ID", it.getString("NEW_MESSAGE_ID"))
                                intent.putExtra(
                                    "NEW_MESSAGE_SEND_DATE",
                                    it.getString("NEW_MESSAGE_SEND_DATE")
                                )
                                intent.putExtra(
                                    "NEW_MESSAGE_TITLE",
                                    it.getString("NEW_MESSAGE_TITLE")
                                )
                                intent.putExtra("NEW_MESSAGE_BODY", it.getString("NEW_MESSAGE_BODY"))
                                intent.putExtra(
                                    "NEW_MESSAGE_RICH_TEXT",
                                    it.getString("NEW_MESSAGE_RICH_TEXT")
                                )
                            }
                            startActivity(intent)
                            activity?.overridePendingTransition(
                                android.R.anim.fade_in,
                                android.R.anim.fade_out
                            )
                        }
                    } else {
                        coroutineScope.launch(Dispatchers.Main) {
                            // ログイン画面へ遷移します
                            findNavController().navigate(R.id.nav_action_login)
                        }
                    }
                }
            }
        }, SPLASH_VIEW_TIME)
    }

    override fun onStop() {
        super.onStop()
        // Leaving before the delay ends cancels routing; onStart posts a new delayed block when
        // the fragment becomes visible again.
        splashHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
    }

    /**
     * 利用者が自動ログインを有効にしているか確認します
     *
     * @return true：有効　false：無効
     */
    fun autoLoginCheck(): Boolean {
        // Stays false when no activity is attached, which routes the user to login.
        var autoLoginCheck = false
        activity?.let { it ->
            val autoLogin = SharedPreferenceManager.loadAutoLogin(it.applicationContext)
            val userName = SharedPreferenceManager.loadUserName(it.applicationContext)
            val accessToken =
                CurvesManager(it.applicationContext).getAccessTokenForDb(
                    userName
                )?.accessToken
                    ?: ""
            // The stored access token is overwritten even when no token was found for the saved
            // user name.
            SharedPreferenceManager.saveAccessToken(it.applicationContext, accessToken)
            // For example, autoLogin true with a blank or whitespace-only token returns false, so
            // the user goes to the login screen.
            if (autoLogin && !accessToken.isBlank()) {
                autoLoginCheck = true
            }
        }
        return autoLoginCheck
    }
}
