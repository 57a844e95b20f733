/*
 * invoke casts its argument to Event and returns a new StateContainer.State.Inner built from the
 * held state alone, so a non-Event argument throws ClassCastException.
 */
package unnamed;

public final class StateMapper2 implements ActionHandler {
    public final StateContainer.State state;

    public StateMapper2(StateContainer.State state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        StateContainer.State current = this.state;
        Event event = (Event) obj;
        return new StateContainer.State.Inner(current);
    }
}
