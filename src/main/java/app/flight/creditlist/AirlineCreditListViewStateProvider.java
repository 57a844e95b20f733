/*
 * Gives the credit list screen its view state, building a new AirlineCreditListViewState on each
 * getViewState call.
 */
package app.flight.creditlist;

import iqdFo0.aPMYh8.oGSZp8;
import iqdFo0.hlTCP3;
import iqdFo0.jvhgs2;

import unnamed.AirlineCreditListViewState;

public class AirlineCreditListViewStateProvider extends jvhgs2 {
    @Override
    public oGSZp8<? extends hlTCP3> getViewState() {
        return new AirlineCreditListViewState(0);
    }
}
