/*
 * Marker annotation for constructors, functions and properties, kept in binaries but invisible to
 * reflection.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CONSTRUCTOR, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
@SinceKotlin("1.7")
public annotation class CallableMarker {
}
