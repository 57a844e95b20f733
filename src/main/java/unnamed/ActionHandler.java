/*
 * Binds a string key at construction and forwards each invoke call, with that key, to
 * ActionDispatcher.dispatch.
 */
package unnamed;

public class ActionHandler implements SingleArgFunction {
    /**
     * Fixed for the handler's lifetime and passed unchanged to every dispatch.
     */
    public final String key;

    public ActionHandler(String str) {
        this.key = str;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for any argument that is not an
        // ActionEvents.Group.Entry; null passes the cast and goes to dispatch as is.
        return ActionDispatcher.dispatch(this.key, (ActionEvents.Group.Entry) obj);
    }
}
