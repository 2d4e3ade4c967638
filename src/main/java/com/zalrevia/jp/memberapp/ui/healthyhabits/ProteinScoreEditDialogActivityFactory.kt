/*
 * Hands a fragment the ViewModel factory of its host activity; invoking it before the fragment is
 * attached throws, because requireActivity needs an activity.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ProteinScoreEditDialogActivityFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
