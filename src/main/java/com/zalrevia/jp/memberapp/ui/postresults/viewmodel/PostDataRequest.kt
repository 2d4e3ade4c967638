/*
 * Submits a new post through a CurvesManager built for each call, forwarding the date, time, age,
 * history, comment and agreement. Failures go to PostDataErrorHandler, which updates the
 * post-input UI state.
 */
package com.zalrevia.jp.memberapp.ui.postresults.viewmodel

import android.content.Context

import com.zalrevia.jp.memberapp.entity.PostUserPostDataRes
import com.zalrevia.jp.memberapp.manager.CurvesManager

// とうこうリクエスト
internal class PostDataRequest(
    private val context: Context,
    private val postDate: String?,
    private val postTime: String?,
    private val age: Int,
    private val history: Int,
    private val comment: String,
    private val agreement: Boolean,
    private val viewModel: PostResultsSharedViewModel
) {
    suspend operator fun invoke(): PostUserPostDataRes? {
        val manager = CurvesManager(context)
        // The leading empty string and the true flag are the same on every call; the remaining
        // arguments come from the constructor.
        return manager.postData(
            "",
            postDate,
            postTime,
            age,
            history,
            comment,
            true,
            agreement,
            PostDataErrorHandler(viewModel)
        )
    }
}
