/*
 * Hands a Throwable to the deep-link presenter's static error logger, so error handling can be
 * passed as an ActionHandler; non-Throwable input fails the cast.
 */
package unnamed;

import renteLio.n1spo6.me9bK9.y673T3.DeepLinkRouterPresenter;

public final class DeepLinkErrorFunction implements ActionHandler {
    public DeepLinkErrorFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return DeepLinkRouterPresenter.logErrorHandler((Throwable) obj);
    }

    public DeepLinkErrorFunction(int i) {}
}
