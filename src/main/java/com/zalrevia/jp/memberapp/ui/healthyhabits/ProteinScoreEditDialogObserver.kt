/*
 * Adapts a plain function into a LiveData Observer, passing each changed value straight through.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

import androidx.lifecycle.Observer

internal class ProteinScoreEditDialogObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        function(t)
    }
}
