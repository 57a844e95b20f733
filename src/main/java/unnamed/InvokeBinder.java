/*
 * Adapts ExtensionHolder2.handleElement to ActionHandler. invoke casts its argument to Element,
 * which throws a ClassCastException for other types, and passes it on with the stored target and
 * handler.
 */
package unnamed;

public class InvokeBinder implements ActionHandler {

    public final Record target;

    public final ExtensionHolder2 handler;

    public InvokeBinder(final Record target, final ExtensionHolder2 handler) {
        this.target = target;
        this.handler = handler;
    }

    @Override
    public Object invoke(final Object args) {
        final Element element = (Element) args;
        return ExtensionHolder2.handleElement(target, handler, element);
    }
}
