/*
 * Supplies Moxy with a fresh BermudaPunchoutViewState, constructed with argument 0, on every
 * getViewState call.
 */
package app.bermuda.presenters;

import moxy.viewstate.MvpViewState;
import moxy.MvpView;
import moxy.ViewStateProvider;

import unnamed.BermudaPunchoutViewState;

public class BermudaPunchoutViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new BermudaPunchoutViewState(0);
	}
}
