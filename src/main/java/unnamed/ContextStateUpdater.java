/*
 * Two-argument callback that passes the state and element to ContextStateHelper.update, then
 * returns that same state object.
 */
package unnamed;

public final class ContextStateUpdater implements TwoArgFunction {
    public ContextStateUpdater() {}

    @Override
    public final Object invoke(Object obj, Object newValue) {
        ContextStateHelper.update((ContextState) obj, (CoroutineContextHolder.Element) newValue);
        return (ContextState) obj;
    }

    public ContextStateUpdater(int i) {}
}
