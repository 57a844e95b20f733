package unnamed

/**
 * Marks declarations that are **internal** API; using them requires an explicit opt-in.
 */
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(
    level = RequiresOptIn.Level.ERROR,
    message = "This is internal API that may change frequently and without warning.",
)
/**
 * Callers that do not opt in get a compile error, not just a warning.
 */
annotation class InternalApi
