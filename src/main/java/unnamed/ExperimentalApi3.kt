package unnamed

/**
 * Marks APIs that are experimental and can be changed in a backwards-incompatible manner.
 */
@Retention(AnnotationRetention.BINARY)
@Target(
    allowedTargets = [
        AnnotationTarget.CLASS,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY,
        AnnotationTarget.CONSTRUCTOR,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER,
        AnnotationTarget.TYPEALIAS
    ]
)
/**
 * Opt-in at warning level: callers get a warning rather than an error. Binary retention keeps it
 * visible in compiled dependents.
 */
@MustBeDocumented
@RequiresOptIn(
    level = RequiresOptIn.Level.WARNING,
    message = "Apollo: This API is experimental and can be changed in a backwards-incompatible manner."
)
annotation class ExperimentalApi3
