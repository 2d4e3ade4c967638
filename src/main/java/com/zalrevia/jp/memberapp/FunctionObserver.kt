/*
 * Wraps a function as a lifecycle Observer that passes each changed value straight to it.
 */
package com.zalrevia.jp.memberapp

import androidx.lifecycle.Observer

class FunctionObserver<T : Any?>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver<*> && function == other.function
    }

    override fun hashCode(): Int {
        // Consistent with equals: the same function gives the same hash.
        return function.hashCode()
    }
}
