/*
 * Base class for trip events made of origin-destination legs, each holding a list of segments.
 * Callers choose a current segment and index through the setters. Dates, references and issuance
 * date then come from that segment's rescheduled or scheduled times and its per-traveler info, and
 * fall back to the TripEvent values or encoded strings when no segment is set. Destination uses
 * the last segment of the last leg, while getSegments returns only the first leg's segments.
 */
package com.dravavo.app.trips.model.response.event;

import lists.Lists;

import checks.ValueChecks;

import com.fasterxml.jackson.annotation.JsonProperty;

import resources.strings.EncodedStrings;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public abstract class SegmentedTripEvent extends TripEvent {
    @JsonProperty("origin_destinations")
    private List<OriginDestination> originDestinations;
    protected TripSegment currentSegment;
    protected int segmentIndex;

    /**
     * Precondition: the leg list is non-null and non-empty; otherwise this throws.
     */
    private OriginDestination getLastOriginDestination() {
        return getOriginDestinations().get(getOriginDestinations().size() - 1);
    }

    @Override
    public String getBookingReference(int travelerId) {
        // Without a current segment the fallback is returned; getVendorReference does the same.
        TravelerInfo travelerInfo = currentSegment == null ? null : currentSegment.getTravelerInfo(travelerId);
        return travelerInfo != null ? travelerInfo.getBookingReference() : EncodedStrings.get("47938");
    }

    public TripSegment getCurrentSegment() {
        return currentSegment;
    }

    @Override
    public EventLocation getDestination() {
        // Depends on getLastOriginDestination, so it throws when there are no legs.
        return getLastSegment().getEndLocation();
    }

    @Override
    public DateTime getEndDate() {
        DateTime arrivalDate = null;
        if (currentSegment != null) {
            // A rescheduled arrival takes priority over the scheduled one. If the segment has
            // neither, or no segment is set, the inherited end date is used.
            DateTime rescheduledArrivalTime = currentSegment.getRescheduledArrivalDate();
            arrivalDate = currentSegment.getScheduledArrivalDate();
            if (rescheduledArrivalTime != null) {
                arrivalDate = rescheduledArrivalTime;
            }
        }
        return arrivalDate == null ? super.getEndDate() : arrivalDate;
    }

    @Override
    public DateTime getIssuanceDate(int travelerId) {
        // Gives null unless a current segment exists, has info for this traveler, and that info
        // has a fulfillment.
        return currentSegment != null && currentSegment.getTravelerInfo(travelerId) != null && currentSegment.getTravelerInfo(travelerId).getFulfillment() != null ?
                currentSegment.getTravelerInfo(travelerId).getFulfillment().getIssuanceDate() : null;
    }

    public TripSegment getLastSegment() {
        return Lists.getFromEnd(getLastOriginDestination().getSegments(), 1);
    }

    public List<OriginDestination> getOriginDestinations() {
        return originDestinations;
    }

    public int getSegmentIndex() {
        return segmentIndex;
    }

    /**
     * With null or empty legs this returns a new empty list. Otherwise it returns the first leg's
     * own list, not a copy, and ignores all later legs.
     */
    public List<TripSegment> getSegments() {
        if (ValueChecks.isEmpty(originDestinations)) {
            return new ArrayList<>();
        }
        return originDestinations.get(0).getSegments();
    }

    @Override
    public DateTime getStartDate() {
        if (currentSegment == null) {
            return super.getStartDate();
        }
        DateTime rescheduledDepartureTime = currentSegment.getRescheduledDepartureDate();
        // Unlike getEndDate, this does not fall back to the inherited date when the segment has
        // neither departure time.
        return rescheduledDepartureTime == null ? currentSegment.getScheduledDepartureDate() : rescheduledDepartureTime;
    }

    @Override
    public String getVendorReference(int travelerId) {
        TravelerInfo travelerInfo = currentSegment == null ? null : currentSegment.getTravelerInfo(travelerId);
        return travelerInfo != null ? travelerInfo.getVendorReference() : EncodedStrings.get("47939");
    }

    public void setCurrentTripSegment(TripSegment tripSegment) {
        currentSegment = tripSegment;
    }

    public void setOriginDestinations(List<OriginDestination> originDestinations) {
        // Copies the list so later changes to the caller's list do not reach this event. A null
        // argument throws from the ArrayList constructor.
        this.originDestinations = new ArrayList<>(originDestinations);
    }
    public void setSegmentIndex(int segmentIndex) {
        this.segmentIndex = segmentIndex;
    }
}
