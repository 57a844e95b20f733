/*
 * Adding a constant makes another carrier's flights show as trains, and the constant's name is the
 * text that is matched.
 */
package com.dravavo.app.constants;

/**
 * Train operators whose trains are booked and listed as flights; a flight event of such a carrier
 * (its airline name, compared ignoring case) is shown as a train (TripExtensions.processTrips).
 */
public enum TrainOperator {
    EUROSTAR
}
