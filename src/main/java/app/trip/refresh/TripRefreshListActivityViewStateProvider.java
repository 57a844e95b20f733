/*
 * Supplies a new TripRefreshListViewState, built with the argument 0, each time getViewState is
 * called.
 */
package app.trip.refresh;

import iqdFo0.aPMYh8.oGSZp8;
import iqdFo0.hlTCP3;
import iqdFo0.jvhgs2;

import unnamed.TripRefreshListViewState;

public class TripRefreshListActivityViewStateProvider extends jvhgs2 {
    @Override
    public oGSZp8<? extends hlTCP3> getViewState() {
        return new TripRefreshListViewState(0);
    }
}
