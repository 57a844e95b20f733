/*
 * Annotation for classes that is kept in compiled class files but cannot be read by reflection.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ApiMarker
