/*
 * A deprecated, internally restricted interface that extends androidx.lifecycle.m and adds no
 * members.
 */
package unnamed;

@Deprecated
@RestrictedTo(RestrictedTo.Scope.INTERNAL)
public interface ScopedLifecycleOwner extends androidx.lifecycle.m {
}
