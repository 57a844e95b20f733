/*
 * Empty interface carrying the RESTRICTED visibility scope annotation.
 */
package unnamed;

@VisibilityScope(VisibilityScope.ScopeLevel.RESTRICTED)
public interface ServiceMarker {
}
