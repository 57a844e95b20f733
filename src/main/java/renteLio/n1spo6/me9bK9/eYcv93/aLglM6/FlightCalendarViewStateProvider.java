/*
 * Supplies the flight calendar's Moxy view state, creating a new CalendarViewState with argument 0
 * on each getViewState call.
 */
package renteLio.n1spo6.me9bK9.eYcv93.aLglM6;

import moxy.viewstate.MvpViewState;
import moxy.MvpView;
import moxy.ViewStateProvider;

import unnamed.CalendarViewState;

public class FlightCalendarViewStateProvider extends ViewStateProvider
{
    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new CalendarViewState(0);
    }
}
