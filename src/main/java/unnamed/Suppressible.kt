package unnamed

/**
 * Marks a class or function.
 *
 * @param suppress defaults to true
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
/**
 * Binary retention keeps the marker in compiled output but not at runtime.
 */
annotation class Suppressible(val suppress: Boolean = true)
