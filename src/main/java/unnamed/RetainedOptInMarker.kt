/*
 * Declares a binary-retained opt-in marker that can be applied only to annotation classes.
 */
package unnamed

@Target(AnnotationTarget.ANNOTATION_CLASS)
@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@SinceKotlin("1.3")
annotation class RetainedOptInMarker
