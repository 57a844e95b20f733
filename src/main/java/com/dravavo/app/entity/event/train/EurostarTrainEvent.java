package com.dravavo.app.entity.event.train;

import android.content.Context;

import com.dravavo.app.entity.event.TechnicalStop;
import com.dravavo.app.entity.event.flight.FlightEvent;
import com.dravavo.common.model.WearTrainEvent;

import java.util.List;

/**
 * Train event subtype indicating an on the day Eurostar train journey
 */
public class EurostarTrainEvent extends TrainEvent {

    private List<TechnicalStop> technicalStops;

    /**
     * Empty constructor for JSON deserialization.
     */
    public EurostarTrainEvent() {}

    @Override
    public boolean isEurostarEvent() {
        return true;
    }

    /**
     * Constructs a train event from a given flight
     * @param event - a flight event
     */
    public EurostarTrainEvent(final FlightEvent event) {
        this.setItemId(event.getItemId());
        this.setCurrentTripSegment(event.getCurrentSegment());
        this.setOriginDestinations(event.getOriginDestinations());
        this.setItineraryName(event.getItineraryName());
        this.setStartDate(event.getStartDate());
        this.setEndDate(event.getEndDate());
        this.setGroupIds(event.getGroupIds());
        this.setStatus(event.getStatus());
        this.setEventTravelers(event.getEventTravelers());
        this.setReservation(event.getReservation());
        // Must run after setCurrentTripSegment, since currentSegment is only set there.
        technicalStops = currentSegment.getTechnicalStops();

        // below are transforms from flight to event
        // identify the event as being in the Eurostar carrier
        currentSegment.setOperatingCarrier(currentSegment.getMarketingCarrier());
    }

    @Override
    public WearTrainEvent toWearEvent(final Context context, final long userId) {
        // Seat and coach are those of the traveler with this user id.
        return new WearTrainEvent(getCurrentSegment().getStartLocation().getName(), getTitle(context),
                currentSegment.getSeatNumber(userId), currentSegment.getCoach(userId));
    }

    public List<TechnicalStop> getTechnicalStops() {
        return technicalStops;
    }
}
