package unnamed

/**
 * A [ScopeBase] that runs suspending blocks with itself as the receiver.
 */
public interface ScopeRunner : ScopeBase {
    suspend fun runInScope(body: suspend ScopeRunner.() -> Unit)
    /**
     * Declared as Nothing, so it can only throw or never return.
     */
    fun awaitCompletion(): Nothing
}
