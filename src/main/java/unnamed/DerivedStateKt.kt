/*
 * Keeps shared observer and snapshot-read state for derived-state calculations and notifies
 * observers around each calculation. withObserver registers a CalculationObserver while a block
 * runs. withDerivedStateObservers calls start on every registered observer, runs the calculation,
 * and then calls done on every observer, even if the calculation throws. Both use the vector
 * returned by getDerivedStateObservers, which is created on first use.
 */
package unnamed

private val derivedStateStore = ThreadLocalValue<IntBox>()

private val derivedStateObservers = ThreadLocalValue<GrowableVector<CalculationObserver>>()

internal fun getDerivedStateObservers(): GrowableVector<CalculationObserver> =
    derivedStateObservers.get() ?: GrowableVector<CalculationObserver>(arrayOfNulls(0), 0).also {
        derivedStateObservers.set(it)
    }

@StateFactory
internal fun <T> derivedStateOf(calculation: () -> T): ValueState<T> {
    // Passes a null policy; the overload below lets the caller supply one.
    return androidx.compose.runtime.g(calculation, null)
}

@StateFactory
fun <T> derivedStateOf(policy: MutationPolicy<T>, calculation: () -> T): ValueState<T> {
    return androidx.compose.runtime.g(calculation, policy)
}

internal fun <R> withDerivedStateObservers(
    derivedState: androidx.compose.runtime.h<*>,
    block: () -> R,
): R {
    val observers = getDerivedStateObservers()
    // Only the first `size` slots of the backing array hold observers
    val startContent = observers.content
    val startSize = observers.size
    for (index in 0 until startSize) {
        (startContent[index] as CalculationObserver).start(derivedState)
    }
    return try {
        block.invoke()
    } finally {
        // Content and size are read again here because the block may have added or removed
        // observers through withObserver.
        val doneContent = observers.content
        val doneSize = observers.size
        for (index in 0 until doneSize) {
            (doneContent[index] as CalculationObserver).done(derivedState)
        }
    }
}

internal fun <R> withObserver(observer: CalculationObserver, block: () -> R) {
    val observers = getDerivedStateObservers()
    try {
        observers.add(observer)
        block.invoke()
    } finally {
        // Removes the last entry, so nested withObserver calls must finish in reverse order for
        // each one to remove its own observer.
        observers.removeAt(observers.size - 1)
    }
}

internal fun <T> withSnapshotReadScope(block: IntBox.() -> T): T {
    // An IntBox starting at 0 is created the first time and then reused; block runs with it as
    // receiver.
    val snapshot = derivedStateStore.get() ?: IntBox(0).also { derivedStateStore.set(it) }
    return snapshot.block()
}
