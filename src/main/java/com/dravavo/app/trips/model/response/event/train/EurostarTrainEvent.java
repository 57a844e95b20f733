/*
 * Turns a response's event data into a train event by copying each field through the inherited
 * setters. It then takes the technical stops from the current segment. Finally it overwrites that
 * segment's operating carrier with its marketing carrier, so the inherited title text reads the
 * marketing carrier's name and number.
 */
package com.dravavo.app.trips.model.response.event.train;

import com.dravavo.app.trips.model.response.event.TechnicalStop;

import java.util.List;

import shared.core.data.trips.model.response.event.segmented.EventData;

/**
 * Train event for Eurostar trips, built from the event data of the response.
 */
public class EurostarTrainEvent extends TrainEvent {

    private List<TechnicalStop> technicalStops;

    public EurostarTrainEvent() {
    }

    public EurostarTrainEvent(final EventData response) {
        super();
        setItemId(response.getItemId());
        setCurrentTripSegment(response.getCurrentSegment());
        setOriginDestinations(response.getOriginDestinations());
        setItineraryName(response.getItineraryName());
        setStartDate(response.getStartDate());
        setEndDate(response.getEndDate());
        setGroupIds(response.getGroupIds());
        setStatus(response.getStatus());
        setEventTravelers(response.getEventTravelers());
        setReservation(response.getReservation());

        // This must run after the setters above because it reads currentSegment, which must be
        // non-null by this point. The list is kept as returned; it is not copied.
        technicalStops = currentSegment.getTechnicalStops();

        // use the marketing carrier as the operating carrier
        currentSegment.setOperatingCarrier(currentSegment.getMarketingCarrier());
    }

    public List<TechnicalStop> getTechnicalStops() {
        return technicalStops;
    }

    @Override
    public boolean isEurostarEvent() {
        return true;
    }
}
