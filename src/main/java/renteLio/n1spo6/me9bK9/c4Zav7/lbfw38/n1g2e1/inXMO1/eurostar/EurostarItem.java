/*
 * Builds a train-type trip item from a flight trip item by copying its shared fields and adjusting
 * the current segment.
 */
package renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.inXMO1.eurostar;

import java.util.List;

import app.trips.model.event.flight.FlightTripItem;
import app.trip.model.StopOver;

// NOTE: this class extends TrainEvent in order to map FlightTripItem onto this class.
public class EurostarItem extends TrainEvent {
    private List<StopOver> technicalStops;
    
    /**
     * No-argument constructor that leaves every field at its default.
     */
    public EurostarItem(){}

    public EurostarItem(FlightTripItem event){
        super();
        setItemId(event.getItemId());
        setCurrentTripSegment(event.getCurrentSegment());
        setOriginDestinations(event.getOriginDestinations());
        setItineraryName(event.getItineraryName());
        setStartDate(event.getStartDate());
        setEndDate(event.getEndDate());
        setGroupIds(event.getGroupIds());
        setStatus(event.getStatus());
        setEventTravelers(event.getEventTravelers());
        setReservation(event.getReservation());
        setTimelineCounter(event.getTimelineCounter());
        // Read from the inherited currentSegment after the copies above; that segment's operating
        // carrier is then set to its marketing carrier.
        technicalStops = currentSegment.getTechnicalStops();
        currentSegment.setOperatingCarrier(currentSegment.getMarketingCarrier());
    }

    public List<StopOver> getTechnicalStops() {
        return technicalStops;
    }

    /**
     * Always true here, marking these items as Eurostar ones.
     */
    @Override
    public boolean isEurostarEvent() {
        return true;
    }
}
