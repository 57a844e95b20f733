/*
 * Adds key handling to a Compose modifier. A KeyInputHandler is built from the given creators and
 * flags, wrapped in a KeyEventReceiverFunction and installed with onKeyEvent. The
 * NullableFloatHolder (passed as the repeat delay) and the DeadKeyCombiner are remembered, so they
 * survive recomposition. The handler itself is constructed again on every recomposition.
 */
package unnamed

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.key.onKeyEvent

/**
 * Default onEvent, which discards every event.
 */
private fun ignoreEvent(event: KeyboardOrialEvent) {
    // no op
}

internal fun Modifier.keyEventModifier(
    createEvent: KeyEventCreator,
    createRepeatedEvent: RepeatedKeyEventCreator,
    createReleaseEvent: KeyboardOrialEvent,
    onEvent: (KeyboardOrialEvent) -> Unit = ::ignoreEvent,
    isEnabledProvider: Boolean,
    isFocusedProvider: Boolean,
    compositionLocalProvider: CompositionLocalSource,
    coroutineScopeProvider: CoroutineScopeSource,
    dispatchDelayMillis: Int,
): Modifier = composed {
    val lastTicked = remember { NullableFloatHolder() }
    val deadKeyCombiner = remember { DeadKeyCombiner() }
    val delegateReceiver =
        KeyInputHandler(
            createEvent = createEvent,
            createRepeatedEvent = createRepeatedEvent,
            createReleaseEvent = createReleaseEvent,
            isEnabledProvider = isEnabledProvider,
            isFocusedProvider = isFocusedProvider,
            repeatedKeyDelay = lastTicked,
            compositionLocalProvider = compositionLocalProvider,
            deadKeyCombiner = deadKeyCombiner,
            coroutineScopeProvider = coroutineScopeProvider,
            onEvent = onEvent,
            dispatchDelayMillis = dispatchDelayMillis,
        )

    // Recomputed only when delegateReceiver is unequal to the previous one. Because the handler is
    // rebuilt each recomposition, this wrapper follows it unless KeyInputHandler defines equality.
    val onKeyEvent = remember(delegateReceiver) {
        KeyEventReceiverFunction(delegateReceiver)
    }

    Modifier.onKeyEvent(onKeyEvent)
}
