/*
 * Empty marker interface with no members, tagged with VisibilityScope at the LIBRARY_GROUP level.
 */
package unnamed;

@VisibilityScope(VisibilityScope.ScopeLevel.LIBRARY_GROUP)
public interface AnnotatedMarker2 {
}
