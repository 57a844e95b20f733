/*
 * Gives Moxy a new RailSearchViewState, built with the argument 0, to hold and replay view
 * commands for the rail search presenter.
 */
package app.calendar.presenter;

import moxy.viewstate.MvpViewState;
import moxy.MvpView;
import moxy.ViewStateProvider;

import unnamed.RailSearchViewState;

public class RailSearchPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RailSearchViewState(0);
    }
}
