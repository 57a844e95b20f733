/*
 * Marker annotation for functions and property getters, kept only at source level and not visible
 * through runtime reflection.
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
internal annotation class MethodOnlySourceMarker
