/*
 * Its run method only calls DeepLinkRouterPresenter.logInfoAction, with no arguments.
 */
package unnamed;

import renteLio.n1spo6.me9bK9.y673T3.DeepLinkRouterPresenter;

public final class DeepLinkRunnable implements B5 {
   @Override
   public final void run() {
      DeepLinkRouterPresenter.logInfoAction();
   }
}
