/*
 * Numbers the transit card's options as int constants from 0 to 4, and the private constructor
 * keeps the class from ever being instantiated.
 */
package com.dravavo.app.enums;

/**
 * The ways to get to an event that the transit card offers.
 */
public final class TransitOption {
    public static final int UBER = 0;
    public static final int TRAVEL_OPTIONS = 1;
    public static final int TRANSIT = 2;
    public static final int DRIVING = 3;
    public static final int WALKING = 4;

    private TransitOption() {
    }
}
