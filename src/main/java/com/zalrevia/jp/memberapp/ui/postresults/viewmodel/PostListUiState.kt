/*
 * Holds one page of post results together with its page position, page count, total count and a
 * scroll-to-top flag.
 */
package com.zalrevia.jp.memberapp.ui.postresults.viewmodel

import com.zalrevia.jp.memberapp.ui.postresults.model.PostResultItem

data class PostListUiState(
    val list: List<PostResultItem>,
    val selectedPage: Int,
    val maxPage: Int,
    val totalCount: Int,
    val isScrollTop: Boolean
)
