/*
 * Provides the traveler messages screen's view state as a new TravelerMessagesViewState built with
 * 0 on every call.
 */
package travelapp.ui.screens.traveler;

import moxy.viewstate.MvpViewState;
import moxy.MvpView;
import moxy.ViewStateProvider;

import unnamed.TravelerMessagesViewState;

public class TravelerMessagesViewStateFactory extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new TravelerMessagesViewState(0);
  }
}
