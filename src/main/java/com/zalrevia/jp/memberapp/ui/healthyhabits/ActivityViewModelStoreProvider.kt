/*
 * Returns, on each call, the host activity's ViewModelStore, so view models kept there outlive the
 * fragment.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
