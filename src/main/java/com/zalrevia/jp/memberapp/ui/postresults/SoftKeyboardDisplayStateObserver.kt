/*
 * Callback that receives each change in soft keyboard visibility.
 */
package com.zalrevia.jp.memberapp.ui.postresults

interface SoftKeyboardDisplayStateObserver {
    fun onChangedVisibility(isVisible: Boolean)
}
