/*
 * Gives Moxy a new CalendarViewState, built with argument 0, on every call to getViewState.
 */
package app.calendar.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.CalendarViewState;

public class CalendarViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CalendarViewState(0);
    }
}
