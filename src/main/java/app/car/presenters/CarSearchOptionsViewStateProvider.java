/*
 * Gives Moxy a newly built CarSearchOptionsViewState, passing 0 to its constructor, on each
 * getViewState call.
 */
package app.car.presenters;

import moxy.viewstate.MvpViewState;
import moxy.MvpView;
import moxy.ViewStateProvider;

import unnamed.CarSearchOptionsViewState;

public class CarSearchOptionsViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new CarSearchOptionsViewState(0);
	}

}
