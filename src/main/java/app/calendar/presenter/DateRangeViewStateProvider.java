/*
 * Builds a new DateRangeViewState with argument 0 whenever Moxy requests this view state.
 */
package app.calendar.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.DateRangeViewState;

public class DateRangeViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DateRangeViewState(0);
    }
}
