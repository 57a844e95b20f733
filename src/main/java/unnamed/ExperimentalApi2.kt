/*
 * Marker annotation for expressions, kept only in source, from Kotlin 1.8.
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.EXPRESSION)
@SinceKotlin("1.8")
annotation class ExperimentalApi
