/*
 * Hands Moxy a new BannedLocationsViewState, built with argument 0, each time a view state is
 * requested.
 */
package app.banned.presenters;

import moxy.viewstate.MvpViewState;
import moxy.MvpView;
import moxy.ViewStateProvider;

import unnamed.BannedLocationsViewState;

public class BannedLocationsViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new BannedLocationsViewState(0);
	}
}
