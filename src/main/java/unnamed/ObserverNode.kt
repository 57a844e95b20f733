/*
 * Holds an observer for a scope; root nodes keep their own, others re-read the parent's on every
 * call.
 */
package unnamed

class ObserverNode(var observer: ObserverRef? = null, var root: Boolean = false, private val parent: ScopeNode) {

    fun resolveObserver(): ObserverRef? {
        if (root) {
            return observer
        }

        // Null when the parent has no observer node, which also clears the stored observer.
        val value = parent.parentObserverNode()?.observer
        if (value != observer) {
            observer = value
        }
        return value
    }
}
