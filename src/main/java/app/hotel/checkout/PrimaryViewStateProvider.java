/*
 * Supplies Moxy with a new PrimaryViewState, built with the argument 0, each time a view state is
 * requested.
 */
package app.hotel.checkout;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.PrimaryViewState;

public class PrimaryViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new PrimaryViewState(0);
	}
}
