/*
 * Returns the host activity's ViewModelStore, so view models obtained through it are scoped to the
 * activity rather than to the fragment.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ProteinScoreEditDialogActivityStore(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
