package unnamed

/**
 * Lifecycle hooks; every member defaults to doing nothing.
 */
interface Lifecycle {
    /**
     * Every hook is optional, so implementers override only the ones they need.
     */
    fun start() {}

    fun stop() {}

    fun reset() {}

    fun dispose() {}

    /**
     * By default this returns at once.
     */
    suspend fun awaitReady() {}
}
