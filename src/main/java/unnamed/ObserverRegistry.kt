/*
 * Adds lifecycle observers to one Lifecycle; bind and observe are other names for register, and
 * all three end in Lifecycle.addObserver.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** Registers observers (a screen's view models) with the screen's lifecycle. */
class ObserverRegistry(private val lifecycle: Lifecycle) {
    fun register(observer: LifecycleObserver) {
        lifecycle.addObserver(observer)
    }

    fun bind(observer: LifecycleObserver) = register(observer)

    fun observe(observer: LifecycleObserver) = register(observer)
}
