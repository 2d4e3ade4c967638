/*
 * Names the two kinds of filter: era and curves history.
 */
package com.zalrevia.jp.memberapp.ui.postresults.model

enum class SearchType {
    ERA,
    CURVES_HISTORY
}
