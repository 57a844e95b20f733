package unnamed

/**
 * Marks API that requires an explicit opt-in.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@RequiresOptIn(
    level = RequiresOptIn.Level.ERROR,
    message = "This API is experimental and might change in the future."
)
/**
 * Level ERROR: using marked API without opting in fails compilation.
 */
annotation class ExperimentalApi4
