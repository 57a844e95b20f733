package unnamed

/**
 * Marker that is put on annotation classes.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@MustBeDocumented
annotation class MetaAnnotation
