/*
 * Supplies Moxy with a new TripFilterViewState, constructed with argument 0, each time
 * getViewState runs.
 */
package renteLio.n1spo6.me9bK9.c4Zav7.scbUm2.xJsNK2;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.TripFilterViewState;

public class TripFilterViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TripFilterViewState(0);
    }
}
