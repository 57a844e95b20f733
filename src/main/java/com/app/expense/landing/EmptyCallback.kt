/*
 * A callback that does nothing, for handlers that must be supplied where no action is wanted.
 */
package com.app.expense.landing

internal object EmptyCallback : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
