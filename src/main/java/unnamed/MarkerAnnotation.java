/*
 * Empty interface with no methods, annotated with an internal visibility scope.
 */
package unnamed;

@VisibilityScope(VisibilityScope.ScopeLevel.INTERNAL)
public interface MarkerAnnotation {
}
