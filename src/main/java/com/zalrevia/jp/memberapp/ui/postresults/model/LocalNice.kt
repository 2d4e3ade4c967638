/*
 * Holds a post id and its nice flag, keyed post_id and nice for Moshi.
 */
package com.zalrevia.jp.memberapp.ui.postresults.model

import com.squareup.moshi.Json

data class LocalNice(
        @Json(name = "post_id")var postId : String,
        @Json(name = "nice") var nice : Boolean
)
