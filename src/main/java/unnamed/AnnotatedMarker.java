package unnamed;

/**
 * An empty marker whose annotation limits its intended use to internal scope.
 */
@VisibilityScope(VisibilityScope.ScopeLevel.INTERNAL)
public interface AnnotatedMarker {
}
