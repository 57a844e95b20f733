/*
 * Declares a marker annotation for classes and functions, kept in compiled binaries but not
 * visible through reflection.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class PreviewAnnotation
