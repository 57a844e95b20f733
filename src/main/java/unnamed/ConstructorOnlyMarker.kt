package unnamed

/**
 * Marker annotation for constructors.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CONSTRUCTOR)
annotation class ConstructorOnlyMarker
