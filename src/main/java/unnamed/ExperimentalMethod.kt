/*
 * Marks functions that need opt-in; callers that don't opt in get a warning.
 */
package unnamed

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class ExperimentalMethod
