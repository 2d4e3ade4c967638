/*
 * Delivers one-shot events for the member ID dialog as a list inside a LiveData state. Each click
 * handler appends its event, publishes the new state, and then at once removes that event and
 * publishes again.
 */
package com.zalrevia.jp.memberapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TopMemberIdDialogViewModel : ViewModel() {
    enum class Event {
        CLOSE,
        MEMBER_CARD_CLICK,
    }

    data class TopMemberIdDialogState(
        val events: List<Event> = emptyList()
    )

    private val _state = MutableLiveData<TopMemberIdDialogState>(TopMemberIdDialogState())
    val state: LiveData<TopMemberIdDialogState> = _state

    fun onCloseClick() {
        _state.value?.events?.let {
            val mutableEvents = it.toMutableList()
            mutableEvents.add(Event.CLOSE)
            _state.value = _state.value?.copy(events = mutableEvents)
            // Removing the event straight away leaves the retained state empty, so an observer
            // that subscribes later does not receive the click again.
            consumeEvent(Event.CLOSE)
        }
    }

    fun onMemberCardClick() {
        _state.value?.events?.let {
            val mutableEvents = it.toMutableList()
            mutableEvents.add(Event.MEMBER_CARD_CLICK)
            _state.value = _state.value?.copy(events = mutableEvents)
            consumeEvent(Event.MEMBER_CARD_CLICK)
        }
    }

    /** イベントの消化 */
    private fun consumeEvent(event: Event) {
        _state.value?.events?.let {
            // filterNot drops every matching entry, so duplicate copies of the same event are
            // cleared together.
            val updatedEvents = it.filterNot { i -> i == event }
            _state.value = _state.value?.copy(events = updatedEvents)
        }
    }
}
