/*
 * Hover hook with optional onEnter, required update, null default scope; Empty does nothing.
 */
package unnamed

@ExperimentalHover
interface Hook {
    fun CheckedState.onEnter() {}

    fun UpdateScope.update()

    fun getDefaultScope(): HookScope? = null

    // Shared no-op instance.
    companion object Empty : Hook {
        override fun UpdateScope.update() {}
    }
}
