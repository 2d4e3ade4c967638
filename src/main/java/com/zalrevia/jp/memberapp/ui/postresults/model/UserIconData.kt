/*
 * Pairs an icon with a mutable selected flag, which defaults to false.
 */
package com.zalrevia.jp.memberapp.ui.postresults.model

data class UserIconData(
    var userIcon: UserIcon,
    var selected: Boolean = false
)
