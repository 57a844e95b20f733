package unnamed

/**
 * Indicates that the annotated declaration is part of an experimental RUM feature.
 *
 * No compatibility is guaranteed, and it may be removed at any time.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(
    level = RequiresOptIn.Level.ERROR,
    message = "This is an experimental RUM API. It may change in the future.",
)
/**
 * Using it without opting in fails compilation rather than only warning.
 */
annotation class ExperimentalRumApi
