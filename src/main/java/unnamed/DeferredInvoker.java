/*
 * Captures a StateHolder and one of its states so that a later invoke() passes both to
 * StateHolder.State.evaluate and returns the result.
 */
package unnamed;

public class DeferredInvoker implements Function0 {
    public final StateHolder source;
    public final StateHolder.State state;

    public DeferredInvoker(StateHolder source, StateHolder.State state) {
        this.source = source;
        this.state = state;
    }

    @Override
    public Object invoke() {
        return StateHolder.State.evaluate(source, state);
    }
}
