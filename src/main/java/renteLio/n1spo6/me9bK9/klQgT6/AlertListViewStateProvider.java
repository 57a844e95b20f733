/*
 * Supplies Moxy with a new AlertListViewState, built with argument 0, on every getViewState call.
 */
package renteLio.n1spo6.me9bK9.klQgT6;

import moxy.viewstate.MvpViewState;
import moxy.MvpView;
import moxy.ViewStateProvider;

import unnamed.AlertListViewState;

public class AlertListViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new AlertListViewState(0);
	}
}
