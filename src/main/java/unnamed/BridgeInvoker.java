/*
 * Adapts an Interceptor2 argument to BridgeRegistry.handle as an ActionHandler; the int
 * constructor ignores its argument.
 */
package unnamed;

public final class BridgeInvoker implements ActionHandler {
    @Override
    public final Object invoke(Object obj) {
        return BridgeRegistry.handle((Interceptor2) obj);
    }

    public BridgeInvoker() {
    }

    public BridgeInvoker(int i) {
    }
}
