/*
 * Returns a new CarSearchViewState, constructed with 0, each time Moxy requests a view state.
 */
package app.car.presenters;

import moxy.viewstate.MvpViewState;
import moxy.MvpView;
import moxy.ViewStateProvider;

import unnamed.CarSearchViewState;

public class CarSearchViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new CarSearchViewState(0);
	}
}
