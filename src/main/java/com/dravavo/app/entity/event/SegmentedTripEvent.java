/*
 * Base for trip events made of segments grouped into origin-destination pairs, where a selected
 * current segment drives the dates and references. Jackson fills the origin-destination list, and
 * callers pick a segment with setCurrentTripSegment. After that, getStartDate, getEndDate and the
 * reference getters read that segment instead of the inherited event fields. The destination and
 * the last segment come from the final origin-destination, while getSegments reads only the first
 * one.
 */
package com.dravavo.app.entity.event;

import com.dravavo.common.util.CollectionUtils;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public abstract class SegmentedTripEvent extends TripEvent {
    @JsonProperty("origin_destinations")
    private List<OriginDestination> originDestinations;

    /**
     * Null until setCurrentTripSegment is called. While it is null, both date getters fall back to
     * the inherited TripEvent fields.
     */
    protected TripSegment currentSegment;

    /**
     * Stored exactly as given to setSegmentIndex. Nothing here ties it to currentSegment or checks
     * its range.
     */
    protected int segmentIndex;

    @Override
    public String getBookingReference(final int userId) {
        // Without a current segment, or with the traveler missing from it, this yields an empty
        // string, never null.
        final TravelerInfo info = currentSegment == null ? null : currentSegment.getTravelerInfo(userId);

        return info != null ? info.getBookingReference() : "";
    }

    @Override
    public String getVendorReference(final int userId) {
        // Same as getBookingReference: an empty string without a current segment or when the user
        // has no traveler info on it.
        final TravelerInfo info = currentSegment == null ? null : currentSegment.getTravelerInfo(userId);

        return info != null ? info.getVendorReference() : "";
    }

    @Override
    public DateTime getStartDate() {
        DateTime startDate = null;

        if (currentSegment == null) {
            startDate = super.getStartDate();
        } else {
            // Check for rescheduled date first
            startDate = currentSegment.getRescheduledDepartureDate();

            // With a current segment but no departure dates this returns null, with no fallback to
            // the base start date as getEndDate has.
            if (startDate == null) {
                startDate = currentSegment.getScheduledDepartureDate();
            }
        }

        return startDate;
    }

    @Override
    public DateTime getEndDate() {
        DateTime arrivalDate = null;

        if (currentSegment != null) {
            // Check for rescheduled date first
            arrivalDate = currentSegment.getRescheduledArrivalDate();
            final DateTime scheduledArrivalDate = currentSegment.getScheduledArrivalDate();

            if (arrivalDate == null) {
                arrivalDate = scheduledArrivalDate;
            }
        }

        // Falls back to the base end date whenever no arrival date was found, including when there
        // is no current segment.
        return arrivalDate == null ? super.getEndDate() : arrivalDate;
    }

    @Override
    public EventLocation getDestination() {
        // Depends on getLastSegment, so it needs a non-empty last origin-destination.
        return getLastSegment().getEndLocation();
    }

    public void setCurrentTripSegment(final TripSegment currentTripSegment) {
        this.currentSegment = currentTripSegment;
    }

    public void setOriginDestinations(final List<OriginDestination> originDestinations) {
        // Copies the list, so later changes to the caller's list don't alter this event. A null
        // argument fails in the ArrayList constructor.
        this.originDestinations = new ArrayList<>(originDestinations);
    }

    public TripSegment getCurrentSegment() {
        return currentSegment;
    }

    public List<OriginDestination> getOriginDestinations() {
        return originDestinations;
    }

    /*
     * Note: only right when all segments belong to the same
     * OriginDestination.
     */
    public List<TripSegment> getSegments() {
        // Gives a fresh empty list when there are no origin-destinations, so callers can iterate
        // without a null check.
        return (CollectionUtils.isEmpty(originDestinations)) ? new ArrayList<TripSegment>()
                : originDestinations.get(0).getSegments();
    }

    public TripSegment getLastSegment() {
        final List<TripSegment> segments = getLastOriginDestination().getSegments();

        // Throws IndexOutOfBoundsException when the last origin-destination has no segments.
        return segments.get(segments.size() - 1);
    }

    public int getSegmentIndex() {
        return segmentIndex;
    }

    public void setSegmentIndex(final int index) {
        this.segmentIndex = index;
    }

    private OriginDestination getLastOriginDestination() {
        final List<OriginDestination> destinations = getOriginDestinations();

        // Indexes size() - 1, so an empty list throws. A null list, before Jackson or the setter
        // has run, fails on size().
        return destinations.get(destinations.size() - 1);
    }
}
