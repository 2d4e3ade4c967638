/*
 * Holds a fixed placeholder string in a private MutableLiveData and exposes it read-only as
 * LiveData for observers.
 */
package com.zalrevia.jp.memberapp.ui.congestionsituation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CongestionSituationViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is gallery Fragment"
    }
    val text: LiveData<String> = _text
}
