/*
 * Source-retained marker annotation for classes and properties that may be applied repeatedly.
 */
package unnamed

@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Repeatable
annotation class RepeatableMarker
