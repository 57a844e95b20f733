/*
 * A marker for functions and property getters, kept only in source and discarded at compile time.
 */
package unnamed

@Retention(value = AnnotationRetention.SOURCE)
@Target(allowedTargets = [AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER])
annotation class SourceMethodAnnotation
