/*
 * Returns, on each call, the host activity's default ViewModel factory; requireActivity throws if
 * the fragment is not attached.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
