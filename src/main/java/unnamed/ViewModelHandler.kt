/*
 * Adds observers to one lifecycle; each observer is brought to its current state and then follows
 * it.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** Ties a screen's view models to its lifecycle. */
class ViewModelHandler(private val lifecycle: Lifecycle) {
    fun attach(observer: LifecycleObserver) = lifecycle.addObserver(observer)
}
