/*
 * Adapter whose invoke casts its argument to Element and passes it, with the stored holder, to
 * ExtensionHolder2.applyElement, returning that result.
 */
package unnamed;

public class DelegatingInvoker2 implements ActionHandler {
    public final ExtensionHolder2 target;

    public DelegatingInvoker2(ExtensionHolder2 outer) {
        this.target = outer;
    }

    @Override
    public Object invoke(Object inObject) {
        return ExtensionHolder2.applyElement(this.target, (Element) inObject);
    }
}
