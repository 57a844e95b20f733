/*
 * Enumerates the kinds of trip event. Each constant pairs an int icon constant from
 * CommonIcons.UnicodeIcons with a line-of-business label. The WearEvent subclasses return CAR,
 * FLIGHT, HOTEL, HIRED_CAR or TRAIN from getType.
 */
package com.dravavo.common.model;

import com.dravavo.common.CommonIcons;

public enum TripEventType {
    HOTEL(CommonIcons.UnicodeIcons.unicodeIcon_filledBuildings, "Hotel"),
    FLIGHT(CommonIcons.UnicodeIcons.unicodeIcon_solidFlight, "Flights"),
    CAR(CommonIcons.UnicodeIcons.unicodeIcon_car, "Car"),
    TRAIN(CommonIcons.UnicodeIcons.unicodeIcon_train, "Rail"),
    HIRED_CAR(CommonIcons.UnicodeIcons.unicodeIcon_car, "Car"),
    TRAIN_BOOKING(CommonIcons.UnicodeIcons.unicodeIcon_train, "Rail"),
    HOTEL_ATTACH(CommonIcons.UnicodeIcons.unicodeIcon_filledBuildings, "");

    /**
     * Holds the CommonIcons.UnicodeIcons value given to the constructor, and several constants
     * share one value, for example CAR and HIRED_CAR.
     */
    private int badgeStringId;
    private String lineOfBusiness;

    TripEventType(int badgeStringId, String lineOfBusiness) {
        this.badgeStringId = badgeStringId;
        this.lineOfBusiness = lineOfBusiness;
    }

    public final int getBadgeStringId() {
        return badgeStringId;
    }

    public final String getLineOfBusiness() {
        return lineOfBusiness;
    }
}
