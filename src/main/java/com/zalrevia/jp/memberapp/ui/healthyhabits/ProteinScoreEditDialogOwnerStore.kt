/*
 * Looks up the owner on each invoke by calling the producer, then returns that owner's
 * ViewModelStore.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ProteinScoreEditDialogOwnerStore(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
