/*
 * Enumerates three member card display states, from showing all to none.
 */
package com.zalrevia.jp.memberapp.ui

enum class MemberCardType {
    VISIBLE_ALL,
    MEMBER_NUMBER_ONLY,
    INVISIBLE_ALL,
}
