/*
 * Holds the message list as LiveData, written through the internal mutable field and read-only
 * outside, plus the selected entry and push flag shared between screens.
 */
package com.zalrevia.jp.memberapp.ui.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MessageViewModel : ViewModel() {

    internal val _messageList = MutableLiveData<List<MessageListData>>()
    val messageList: LiveData<List<MessageListData>>
        get() = _messageList
    var selected: MessageListData? = null
    var isPush: Boolean = false
}
