package com.dravavo.app.flight.model;

import com.dravavo.app.R;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.common.model.JsonObject;

/**
 * Each constant ties a numeric cabin code, a string code and a label resource together.
 */
public enum FlightCabinClass implements JsonObject {
    /**
     * The numeric values are not in declaration order, so use getCabinClassValue rather than
     * ordinal().
     */
    ECONOMY(3, "ECON", R.string.flightSearchCell_label_cabinClassEconomy),
    PREMIUM_ECONOMY(5, "PREMECON", R.string.flightSearchCell_label_cabinClassPremiumEconomy),
    BUSINESS(2, "BUSINESS", R.string.flightSearchCell_label_cabinClassBusiness),
    FIRST(1, "FIRST", R.string.flightSearchCell_label_cabinClassFirst);


    // Members
    private int cabinClassValue;
    private String routeHappyValue;
    private int locStringId;

    /**
     * Private constructor
     * @param cabinClassValue cabin class value
     * @param routeHappyValue route happy value of the cabin class
     * @param locStringId loc string resource id
     */
    FlightCabinClass(int cabinClassValue, String routeHappyValue, int locStringId) {
        this.cabinClassValue = cabinClassValue;
        this.routeHappyValue = routeHappyValue;
        this.locStringId = locStringId;
    }

    /*
     * Getters
     */

    public final int getCabinClassValue() {
        return cabinClassValue;
    }

    /**
     * Returns the localized name of the cabin class.
     */
    public final String getUserString() {
        // Resolved on each call against the application context, so it follows the current locale.
        return DravavoApplication.getContext().getResources().getString(locStringId);
    }

    public final String getRouteHappyValue() {
        return routeHappyValue;
    }

    /**
     * Trip Service Description to route happy value translator method
     * @param name
     * @return
     */
    public static String getRouteHappyValueFromTripServiceDescription(String name) {
        // Matching is exact and case sensitive; any other text, e.g. "economy", falls to ECONOMY.
        // A null name throws NullPointerException.
        switch (name) {
            case "Premium economy":
                return PREMIUM_ECONOMY.getRouteHappyValue();
            case "Business":
                return BUSINESS.getRouteHappyValue();
            case "First":
                return FIRST.getRouteHappyValue();
            case "Economy":
            default:
                return ECONOMY.getRouteHappyValue();
        }
    }
}
