/*
 * Lets a plain Kotlin function act as a LiveData Observer by forwarding each value to it.
 */
package com.dravavo.app.triprefresh.list

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate: kotlin.Function<*>
        get() = this.function

    /**
     * Equality goes by the wrapped function, so two adapters around one function count as equal,
     * and hashCode follows the same function.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is Observer<*> || other !is FunctionAdapter) false else this.function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return this.function.hashCode()
    }

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }
}
