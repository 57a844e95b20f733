/*
 * Returns a new TripRefreshViewImpl, constructed with 0, as the view state Moxy uses here.
 */
package renteLio.n1spo6.me9bK9.klQgT6;

import moxy.viewstate.MvpViewState;
import moxy.MvpView;
import moxy.ViewStateProvider;

import unnamed.TripRefreshViewImpl;

public class AlertsDetailsViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new TripRefreshViewImpl(0);
	}
}
