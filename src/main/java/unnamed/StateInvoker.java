/*
 * Zero-argument function whose every invoke returns StateHolder.createState for the stored owner.
 */
package unnamed;

public class StateInvoker implements Function0 {
    public final StateHolder owner;

    public StateInvoker(StateHolder owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return StateHolder.createState(owner);
    }
}
