/*
 * Documented annotation with SOURCE retention, so it never reaches class files or reflection.
 */
package unnamed

@MarkerAnnotation
@MustBeDocumented
@Retention(value = AnnotationRetention.SOURCE)
public annotation class SourceOnlyMarker
