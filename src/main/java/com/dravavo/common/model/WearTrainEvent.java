/*
 * Train event carrying the departure station, provider, seat and coach as plain strings, and
 * reporting TRAIN. It keeps WearEvent's default of 3 actions and its null directions. Its
 * constructor leaves eventDate unset.
 */
package com.dravavo.common.model;

public class WearTrainEvent extends WearEvent {

    private String departureStation;
    private String provider;
    private String seat;
    private String coach;

    public WearTrainEvent() {

    }

    public WearTrainEvent(String departureStation, String provider, String seat, String coach) {
        this.departureStation = departureStation;
        this.provider = provider;
        this.seat = seat;
        this.coach = coach;
    }

    public String getDepartureStation() {
        return departureStation;
    }

    public String getProvider() {
        return provider;
    }

    public String getSeat() {
        return seat;
    }

    public String getCoach() {
        return coach;
    }

    @Override
    public TripEventType getType() {
        return TripEventType.TRAIN;
    }
}
