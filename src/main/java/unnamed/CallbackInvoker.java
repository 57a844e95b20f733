/*
 * Action handler that casts its argument to CheckedState and returns StateMapper's mapping of it.
 */
package unnamed;

public final class CallbackInvoker implements ActionHandler {

    @Override
    public final Object invoke(Object o) {
        // Any argument that is not a CheckedState makes this cast throw ClassCastException.
        CheckedState state = (CheckedState) o;
        return StateMapper.map(state);
    }
}
