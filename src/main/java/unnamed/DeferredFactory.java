/*
 * Captures four collaborators at construction and, on each invoke, packages the incoming object
 * with them into a new DeferredItem, so every call yields a fresh item sharing the same captured
 * values.
 */
package unnamed;

public final class DeferredFactory implements ActionHandler {
    public final ActionHandler  provider;
    public final hd2            factory;
    public final DeferredConfig arg1;
    public final ActionHandler  arg2;

    public DeferredFactory(ActionHandler handler, hd2 factory, DeferredConfig config, ActionHandler handler2) {
        this.provider = handler;
        this.factory  = factory;
        this.arg1     = config;
        this.arg2     = handler2;
    }

    @Override
    public final Object invoke(Object obj) {
        return new DeferredItem<>(obj, this.provider, this.factory, this.arg1, this.arg2);
    }
}
