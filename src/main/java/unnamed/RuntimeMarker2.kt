/*
 * A marker annotation kept at runtime, so reflection can detect it.
 */
package unnamed

@Retention(AnnotationRetention.RUNTIME)
@MetaAnnotation
annotation class RuntimeMarker2
