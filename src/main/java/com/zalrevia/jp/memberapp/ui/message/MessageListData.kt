/*
 * Row model for one message list entry; every field has a default, so an empty instance can be
 * built.
 */
package com.zalrevia.jp.memberapp.ui.message

import com.zalrevia.jp.memberapp.entity.MessageInfo

data class MessageListData(
    var imageResource: Int = 0,
    var sendDateYYMMDD: String = "",
    var sendDate: String = "",
    var messageInfo: MessageInfo? = null
)
