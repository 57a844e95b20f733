/*
 * Remembers the latest Context and passes it to registered listeners, so a listener added after a
 * context arrives is still called at once.
 */
package unnamed

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextAwareHelper {
    @Volatile
    var context: Context? = null
        private set
    /**
     * A copy-on-write set lets onContextAvailable loop over listeners while others are added or
     * removed; adding the same listener twice has no effect.
     */
    private val listeners: MutableSet<OnContextAvailableListener> = CopyOnWriteArraySet()

    fun addListener(listener: OnContextAvailableListener) {
        val currentContext = context
        // The listener is called before it is registered, so it cannot be called twice for this
        // context.
        if (currentContext != null) listener.onContextAvailable(currentContext)
        listeners.add(listener)
    }

    fun clearContext() {
        context = null
    }

    fun onContextAvailable(context: Context) {
        this.context = context
        for (listener in listeners) {
            listener.onContextAvailable(context)
        }
    }

    fun removeListener(listener: OnContextAvailableListener) {
        listeners.remove(listener)
    }
}
