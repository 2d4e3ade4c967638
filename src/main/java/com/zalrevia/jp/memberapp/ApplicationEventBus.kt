/*
 * Holds a single shared LiveData of the app's foreground or background state, which starts as
 * NONE, is written through postAppState and is read through appStateLiveData.
 */
package com.zalrevia.jp.memberapp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class ApplicationEventBus {

    companion object {
        private var instance = ApplicationEventBus()
        fun sharedInstance(): ApplicationEventBus {
            return instance
        }
    }

    private val _appState = MutableLiveData<AppState>().apply {
        value = AppState.NONE
    }

    fun postAppState(state: AppState) {
        // postValue hands the value to the main thread later, so a read made right after this call
        // may still see the old state.
        _appState.postValue(state)
    }

    val appStateLiveData: LiveData<AppState> = _appState
}
