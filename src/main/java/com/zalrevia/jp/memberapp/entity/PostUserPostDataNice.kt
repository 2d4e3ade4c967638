/*
 * Moshi body that sets or clears the nice flag on one post.
 */
package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

data class PostUserPostDataNice(
    @Json(name = "post_id")
    val postId: String,
    @Json(name = "nice")
    val nice: Boolean
)
