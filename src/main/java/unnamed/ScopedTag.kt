package unnamed

/**
 * Attaches a string [value] to a field, function or property accessor.
 */
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
)
/**
 * BINARY retention keeps the tag in class files but hides it from reflection.
 */
annotation class ScopedTag(
    val value: String,
)
