/*
 * Gives the pager two states: freshly initialized, or a tab chosen by index.
 */
package com.zalrevia.jp.memberapp.ui.postresults.viewmodel

sealed class PostResultViewPagerUiState {
    object Initialized : PostResultViewPagerUiState()
    data class TabSelected(val index: Int) : PostResultViewPagerUiState()
}
