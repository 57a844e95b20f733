/*
 * Returns a new CarLoadingViewState, built with argument 0, whenever Moxy asks for the view state.
 */
package app.car.presenters;

import moxy.viewstate.MvpViewState;
import moxy.MvpView;
import moxy.ViewStateProvider;

import unnamed.CarLoadingViewState;

public class CarLoadingViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new CarLoadingViewState(0);
	}
}
