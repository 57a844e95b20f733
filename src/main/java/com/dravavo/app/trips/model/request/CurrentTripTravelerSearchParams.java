/*
 * Builds the same kind of search URL as the current-trip search. After the shared parameters it
 * adds only a yesterday from-date, one boolean flag and one fixed pair, which is one flag fewer
 * than CurrentTripSearchParams.
 */
package com.dravavo.app.trips.model.request;

import android.content.Context;

import strings.runtime.StringPool;

import java.util.List;

public class CurrentTripTravelerSearchParams extends TripSearchParams {
    private static final String ARG_WANT_FLIGHT_STATS = StringPool.get("46060");

    public CurrentTripTravelerSearchParams(Context context, List<Integer> travelerIds, Boolean isFlightStatusAvailable) {
        super(context, travelerIds, isFlightStatusAvailable);
    }

    /**
     * Called during base construction, so like its sibling it touches only urlBuilder and static
     * strings.
     */
    @Override
    public void appendParams() {
        urlBuilder.append(TripSearchParams.getYesterdayDateString(), StringPool.get("46061"));
        urlBuilder.append(true, StringPool.get("46062"));
        urlBuilder.append(StringPool.get("46064"), StringPool.get("46063"));
    }
}
