/*
 * Implements StateObserver with methods that ignore every state, duration and loading-time update.
 */
package unnamed

internal class EmptyStateObserver : StateObserver {
    override fun onStateChanged(invState: ObservedState, tnsState: ObservedState) = Unit
    override fun onDurationChanged(newDuration: Long) = Unit
    override fun onLoadingTimeChanged(newLoadingTime: Long) = Unit
}
