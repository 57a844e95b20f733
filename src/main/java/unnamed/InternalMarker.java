/*
 * Member-less marker annotation, itself annotated with KeepAnnotation.
 */
package unnamed;

@KeepAnnotation
public @interface InternalMarker {
}
