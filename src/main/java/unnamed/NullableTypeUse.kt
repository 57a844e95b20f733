package unnamed

/**
 * Type-use marker annotation, kept in class files but not visible at runtime.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.TYPE)
annotation class NullableTypeUse
