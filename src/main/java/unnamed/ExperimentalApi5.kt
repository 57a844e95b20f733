/*
 * Opt-in marker for functions; unmarked callers get a compiler warning.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
annotation class ExperimentalApi5
