/*
 * Annotation type with no elements, itself annotated with @ok2.
 */
package unnamed;

@ok2
public @interface MarkerAnnotation2 {}
