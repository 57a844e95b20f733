/*
 * Declares an opt-in marker annotation that is kept in the binary output and included in
 * documentation, so code that uses marked APIs must opt in.
 */
package unnamed

@SinceKotlin("1.3")
@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class RetainedOptInMarker()
