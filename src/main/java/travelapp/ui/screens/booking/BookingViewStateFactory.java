/*
 * Provides the booking screen's view state as a new BookingViewState built with 0 on each call.
 */
package travelapp.ui.screens.booking;

import moxy.viewstate.MvpViewState;
import moxy.MvpView;
import moxy.ViewStateProvider;

import unnamed.BookingViewState;

public class BookingViewStateFactory extends ViewStateProvider {
  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new BookingViewState(0);
  }
}
