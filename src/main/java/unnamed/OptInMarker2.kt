package unnamed

/**
 * Marker annotation for types.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.TYPE)
internal annotation class OptInMarker2
