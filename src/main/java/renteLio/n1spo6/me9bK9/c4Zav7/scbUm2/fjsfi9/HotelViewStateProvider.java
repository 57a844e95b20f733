/*
 * Gives Moxy a newly created HotelViewState, with argument 0, every time getViewState is called.
 */
package renteLio.n1spo6.me9bK9.c4Zav7.scbUm2.fjsfi9;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.HotelViewState;

public class HotelViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new HotelViewState(0);
    }
}
