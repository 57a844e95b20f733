/*
 * Keeps composable lambdas in one object, so each is created once and reused by callers.
 */
package unnamed

import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas.
 */
object ComposableSingletons {
    val slotContent: @Composable SlotScope.() -> Unit = { SlotContent() }

    val emptyContent: @Composable () -> Unit = {}

    val blankContent: @Composable () -> Unit = {}
}
