/*
 * Declares a builder-DSL scope whose members return markers for a receiver, a sent value and a
 * launched task, or scope events.
 */
package unnamed

@SinceKotlin("1.3")
@ExperimentalBuilderApi
@BuilderDsl
public interface AsyncTaskScope {
    @BuilderDsl
    public fun receiver(): OptInMarker

    @BuilderDsl
    public fun sendValue(value: Any?): OptInMarker

    @BuilderDsl
    public fun events(): ScopeEvents

    @BuilderDsl
    public fun <R> launchTask(
        lambda: Function<R>,
        kind: LambdaKind = LambdaKind.DEFAULT
    ): ExperimentalMarker2
}
