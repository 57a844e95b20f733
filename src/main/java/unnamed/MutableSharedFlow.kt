/*
 * Declares a shared flow that callers can also write to, either suspending or not, and that
 * reports its subscriber count.
 */
package unnamed

@RequiresOptInForSubclass(markerClass = ExperimentalInheritanceApi::class)
interface MutableSharedFlow<T> : SharedFlow<T>, FlowCollector<T> {

    fun tryEmit(value: T): Boolean

    public val subscriptionCount: StateFlow<Int>

    @ExperimentalApi
    public fun ensureOpen()

    override suspend fun emit(value: T)

}
