package app.car.presenters;

import moxy.viewstate.MvpViewState;
import moxy.MvpView;
import moxy.ViewStateProvider;

import unnamed.CarDetailsViewState;

/**
 * Gives Moxy the view state that records and replays commands for the car details view.
 */
public class CarDetailsViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		// A fresh view state is built on each call.
		return new CarDetailsViewState(0);
	}
}
