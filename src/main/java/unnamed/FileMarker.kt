/*
 * Source-only, documented marker annotation that applies to whole files.
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.FILE)
annotation class FileMarker
