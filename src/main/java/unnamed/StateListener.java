package unnamed;

/**
 * Receives each updated ObservedState; the state argument is marked non-null.
 */
@VisibilityScope(VisibilityScope.ScopeLevel.GROUP)
public interface StateListener {
    /**
     * Called with the updated {@link ObservedState}.
     *
     * @param state        The updated {@link ObservedState}
     * @param userHandle   A flag passed along with the update
     */
    void onStateChanged(@NonNull ObservedState state, boolean userHandle);
}
