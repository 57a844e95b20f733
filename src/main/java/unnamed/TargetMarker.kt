/*
 * Marker annotation, kept at runtime, for classes, functions, properties and type aliases.
 */
package unnamed

@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.TYPEALIAS,
)
internal annotation class TargetMarker
