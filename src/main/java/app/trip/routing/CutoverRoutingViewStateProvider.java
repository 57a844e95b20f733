/*
 * Returns a new CutoverRoutingViewState, constructed with argument 0, each time Moxy asks for one.
 */
package app.trip.routing;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.CutoverRoutingViewState;

public class CutoverRoutingViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CutoverRoutingViewState(0);
    }
}
