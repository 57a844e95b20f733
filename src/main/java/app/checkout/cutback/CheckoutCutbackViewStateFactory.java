/*
 * Provides the view state for the cutback screen, returning a new ViewCommandDispatcher built with
 * 0 on each call.
 */
package app.checkout.cutback;

import moxy.viewstate.MvpViewState;
import moxy.MvpView;
import moxy.ViewStateProvider;

import unnamed.ViewCommandDispatcher;

public class CheckoutCutbackViewStateFactory extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ViewCommandDispatcher(0);
  }
}
