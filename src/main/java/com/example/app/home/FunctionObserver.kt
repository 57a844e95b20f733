/*
 * Adapts a Kotlin function to a lifecycle Observer that passes each value on to it.
 */
package com.example.app.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Two adapters are equal when they wrap the same function, so one lambda wrapped twice counts
     * as one observer; hashCode agrees with this.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }


    override fun hashCode(): Int =
        functionDelegate.hashCode()

    override fun onChanged(t: T) {
        function(t)
    }
}
