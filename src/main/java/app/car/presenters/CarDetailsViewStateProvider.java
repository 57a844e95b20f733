package app.car.presenters;

import moxy.viewstate.MvpViewState;
import moxy.MvpView;
import moxy.ViewStateProvider;

import unnamed.CarSearchViewProxy;

/**
 * The car details view state is a CarSearchViewProxy, the type named by this provider.
 */
public class CarDetailsViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		// A fresh view state is built on each call.
		return new CarSearchViewProxy(0);
	}
}
