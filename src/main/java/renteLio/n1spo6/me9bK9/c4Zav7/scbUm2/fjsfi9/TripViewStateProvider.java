/*
 * Creates a new TripViewState with argument 0 whenever Moxy asks for this view state.
 */
package renteLio.n1spo6.me9bK9.c4Zav7.scbUm2.fjsfi9;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.TripViewState;

public class TripViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TripViewState(0);
    }
}
