/*
 * Who is viewing a trip: the traveler, an arranger or anyone else, with tests for the first two.
 */
package com.dravavo.app.entity.event;

public enum TripAccessMode {
    TRAVELER,
    ARRANGER,
    OTHER;

    public final boolean isArranger() {
        return this == ARRANGER;
    }

    public final boolean isTraveler() {
        return this == TRAVELER;
    }
}
