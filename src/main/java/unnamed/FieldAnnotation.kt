/*
 * A documented marker for fields that is kept only in source and dropped at compile time.
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD)
@MustBeDocumented
annotation class FieldAnnotation {
}
