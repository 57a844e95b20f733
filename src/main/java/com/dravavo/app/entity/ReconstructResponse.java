/*
 * Pairs a Trip with a flag saying whether its data changed; the one-argument constructor sets that
 * flag to true.
 */
package com.dravavo.app.entity;

import com.dravavo.app.entity.event.Trip;

public class ReconstructResponse {
    private Trip trip;
    private boolean dataChanged;

    public ReconstructResponse(Trip trip, boolean dataChanged) {
        this.trip = trip;
        this.dataChanged =dataChanged;
    }

    public ReconstructResponse(Trip trip) {
        this.trip = trip;
        this.dataChanged = true;
    }

    public Trip getTrip() {
        return trip;
    }

    public boolean hasDataChanged() {
        return dataChanged;
    }
}
