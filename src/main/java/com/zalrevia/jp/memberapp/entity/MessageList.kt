/*
 * Moshi model of one comment-header entry: its id, name, category, group, subgroup and five level
 * strings, each bound to a snake_case JSON key.
 */
package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * Every property defaults to an empty string, so a no-argument instance is possible; subGroupName
 * and level1 to level5 are also nullable, so code using them must handle both null and empty.
 */
data class MessageList(
        @Json(name = "comment_header_id")
        val commentHeaderId: String = "",

        @Json(name = "comment_header_name")
        val commentHeaderName: String = "",

        @Json(name = "comment_category_id")
        val commentCategoryId: String = "",

        @Json(name = "group_name")
        val groupName: String = "",

        @Json(name = "sub_group_name")
        val subGroupName: String? = "",

        @Json(name = "level1")
        val level1: String? = "",
        @Json(name = "level2")
        val level2: String? = "",
        @Json(name = "level3")
        val level3: String? = "",
        @Json(name = "level4")
        val level4: String? = "",
        @Json(name = "level5")
        val level5: String? = ""
)
