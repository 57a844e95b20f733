/*
 * Marks functions and getters; kept in source only, not compiled output.
 */
package unnamed

@Retention(value = AnnotationRetention.SOURCE)
@Target(allowedTargets = [AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER])
annotation class SourceMethodMarker
