/*
 * Provides the view state for the global checkout screen, building a fresh CheckoutGlobalViewState
 * with 0 on every call.
 */
package app.checkout.cutback;

import moxy.viewstate.MvpViewState;
import moxy.MvpView;
import moxy.ViewStateProvider;

import unnamed.CheckoutGlobalViewState;

public class CheckoutGlobalViewStateFactory extends ViewStateProvider {
  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new CheckoutGlobalViewState(0);
  }
}
