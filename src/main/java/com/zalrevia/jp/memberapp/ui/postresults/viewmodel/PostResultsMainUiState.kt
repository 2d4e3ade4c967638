/*
 * Lists the main screen's states: initialized, loading, loaded with success or with an error, a
 * confirmed server error, and finish.
 */
package com.zalrevia.jp.memberapp.ui.postresults.viewmodel

import com.zalrevia.jp.memberapp.CurvesError

sealed class PostResultsMainUiState {
    object Initialized : PostResultsMainUiState()
    object Loading : PostResultsMainUiState()
    /**
     * Only this state carries data, a CurvesError; the others are singleton objects with no
     * payload.
     */
    data class LoadedError(val error: CurvesError) : PostResultsMainUiState()
    object LoadedSuccess : PostResultsMainUiState()
    object ConfirmedServerError : PostResultsMainUiState()
    object Finish : PostResultsMainUiState()
}
