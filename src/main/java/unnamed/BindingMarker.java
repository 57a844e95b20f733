/*
 * Empty marker interface annotated with Experimental and ResultAnnotation.
 */
package unnamed;

@Experimental
@ResultAnnotation
public interface BindingMarker {
}
