/*
 * Marker annotation with no members, allowed on properties, types and classes.
 */
package unnamed

@Target(AnnotationTarget.PROPERTY, AnnotationTarget.TYPE, AnnotationTarget.CLASS)
annotation class TypeAnnotation3
