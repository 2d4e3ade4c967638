/*
 * Maps five buttons to fixed site URLs. Tapping any of them navigates along nav_action_web_view,
 * passing that URL in the arguments bundle under WebViewFragment.KEY_URL.
 */
package com.zalrevia.jp.memberapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.URL_FACEBOOK
import com.zalrevia.jp.memberapp.URL_HOME_PAGE
import com.zalrevia.jp.memberapp.URL_INSTAGRAM
import com.zalrevia.jp.memberapp.URL_TANPAKU_RECIPE
import com.zalrevia.jp.memberapp.URL_YOU_TUBE

/**
 * カーブス関連サイト一覧フラグメント (各リンクを WebViewFragment で開く)
 */
class CurvesRelatedSiteFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_curves_related_site, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Maps each button id to its URL. Each id must exist in the inflated layout, because the
        // result of findViewById below is used without a null check.
        val links = mapOf(
            R.id.buttonHomepage to URL_HOME_PAGE,
            R.id.buttonFacebook to URL_FACEBOOK,
            R.id.buttonInstagram to URL_INSTAGRAM,
            R.id.buttonYoutube to URL_YOU_TUBE,
            R.id.buttonTanpakuRecipe to URL_TANPAKU_RECIPE
        )
        for ((id, url) in links) {
            view.findViewById<View>(id).setOnClickListener {
                findNavController().navigate(R.id.nav_action_web_view, bundleOf(WebViewFragment.KEY_URL to url))
            }
        }

        // 閉じるボタン押下
        view.findViewById<View>(R.id.buttonClose).setOnClickListener {
            // Finishes the whole host activity rather than returning to a previous navigation
            // destination.
            activity?.finish()
        }
    }
}
