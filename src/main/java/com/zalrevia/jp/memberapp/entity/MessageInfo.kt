/*
 * Room table of per-member messages, keyed by messageId alone; only isRead is mutable, for marking
 * messages read.
 */
package com.zalrevia.jp.memberapp.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MessageInfo(
        val memberNo: String,
        @PrimaryKey val messageId: String,
        val sendDateTime: String,
        var isRead: Boolean = false,
        val title: String,
        val body: String,
        val richText: String
)
