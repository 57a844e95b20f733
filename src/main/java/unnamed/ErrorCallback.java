/*
 * Single-method callback that is handed a non-null Throwable through onError.
 */
package unnamed;

@VisibilityScope(VisibilityScope.ScopeLevel.N)
public interface ErrorCallback {
    void onError(@NonNull Throwable throwable);
}
