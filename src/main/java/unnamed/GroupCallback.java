/*
 * Casts its argument to Event and hands it to EventDispatcher.dispatch, returning TRUE once
 * dispatch returns. A non-Event argument throws ClassCastException.
 */
package unnamed;

public final class GroupCallback implements ActionHandler {
    public GroupCallback() {
    }

    @Override
    public final Object invoke(Object obj) {
        EventDispatcher.dispatch((Event) obj);
        return Boolean.TRUE;
    }

    public GroupCallback(int i) {
    }
}
