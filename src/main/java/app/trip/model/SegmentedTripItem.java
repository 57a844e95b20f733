/*
 * Adds flight itinerary structure to a trip item: a list of origin-destinations, each with its
 * flight segments, plus a current segment and index that callers set. When a current segment is
 * set, it takes over the date, booking-reference, vendor-reference and issuance-date lookups. With
 * no current segment, the dates fall back to the base item and the references to decoded defaults.
 * getSegments reads only the first origin-destination, while getLastSegment and getDestination
 * read the last one.
 */
package app.trip.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import crypto.strings.StringDecoder;

import unnamed.ListUtils;
import unnamed.Nullable2;
import unnamed.StringUtils;

/**
 * This class retrieves the iterated segment in case of multi-segments itinerary
 */
public abstract class SegmentedTripItem extends TripItem {

	@JsonProperty("origin_destinations")
	private List<OriginDestination> originDestinations;

	protected int segmentIndex;
	protected FlightSegment currentSegment;

	@Override
	public DateTime getStartDate() {
		// A rescheduled departure wins over the scheduled one. Unlike getEndDate, a segment with
		// both departure dates null returns null here and does not fall back to the base start
		// date.
		if (currentSegment == null) {
			return super.getStartDate();
		} else {
			final DateTime changedDate = currentSegment.getRescheduledDepartureDate();
			if (changedDate != null) {
				return changedDate;
			}
			return currentSegment.getScheduledDepartureDate();
		}
	}

	@Override
	public DateTime getEndDate() {
		DateTime changedDate = null;
		DateTime originalDate = null;
		// The order is rescheduled arrival, then scheduled arrival, then the base end date. The
		// base date is used only when there is no segment or when both segment dates are null.
		if (currentSegment != null) {
			changedDate = currentSegment.getRescheduledArrivalDate();
			originalDate = currentSegment.getScheduledArrivalDate();
			if (changedDate == null) {
				changedDate = originalDate;
			}
		}
		if (changedDate != null) {
			return changedDate;
		}
		return super.getEndDate();
	}

	@Override
	public String getVendorReference(int userId) {
		// Gives null both when no segment is set and when the segment has no details for this
		// user. Either way the decoded default is returned.
		final BookingDetails bookingDetails = currentSegment == null ? null : currentSegment.getTravelerInfo(userId);
		if (bookingDetails != null) {
			return bookingDetails.getVendorReference();
		}
		return StringDecoder.decode("PVSPI");
	}

	@Override
	public String getBookingReference(int userId) {
		final BookingDetails bookingDetails = currentSegment == null ? null : currentSegment.getTravelerInfo(userId);
		if (bookingDetails != null) {
			return bookingDetails.getBookingReference();
		}
		return StringDecoder.decode("PVSPu");
	}

	@Nullable2
	@Override
	public DateTime getIssuanceDate(int userId) {
		// The traveler details are looked up up to three times. A null at any step, whether
		// segment, traveler details or fulfillment, gives null.
		if (currentSegment == null || currentSegment.getTravelerInfo(userId) == null
				|| currentSegment.getTravelerInfo(userId).getFulfillment() == null) {
			return null;
		} else {
			return currentSegment.getTravelerInfo(userId).getFulfillment().getIssuanceDate();
		}
	}

	public List<OriginDestination> getOriginDestinations() {
		return originDestinations;
	}

	public List<FlightSegment> getSegments() {
		// A null or empty list gives a new empty list. Otherwise only the first
		// origin-destination's segments are returned, and the list is returned as stored.
		if (StringUtils.isEmpty(originDestinations)) {
			return new ArrayList<>();
		}
		return originDestinations.get(0).getSegments();
	}

	public void setOriginDestinations(List<OriginDestination> originDestinations) {
		// Stores a copy, so later changes to the caller's list are not seen here. Passing null
		// throws NullPointerException from the ArrayList constructor.
		this.originDestinations = new ArrayList<>(originDestinations);
	}

	public FlightSegment getCurrentSegment() {
		return currentSegment;
	}

	public void setCurrentTripSegment(FlightSegment currentSegment) {
		this.currentSegment = currentSegment;
	}

	public int getSegmentIndex() {
		return segmentIndex;
	}

	public void setSegmentIndex(int segmentIndex) {
		this.segmentIndex = segmentIndex;
	}

	@Override
	public Location2 getDestination() {
		// Depends on getLastSegment, so it has the same precondition of at least one
		// origin-destination.
		return getLastSegment().getEndLocation();
	}

	/**
	 * Takes the final element of the last origin-destination's segments.
	 */
	public FlightSegment getLastSegment() {
		// The last origin-destination must exist. Its segments list must be non-null, because its
		// size is read before ListUtils.getAt is called.
		final OriginDestination destination = getLastOriginDestination();
		final List<FlightSegment> segments = destination.getSegments();
		return ListUtils.getAt(segments, segments.size() - 1);
	}

	private OriginDestination getLastOriginDestination() {
		// An empty list asks for index -1 and throws IndexOutOfBoundsException. A list that was
		// never set throws NullPointerException.
		return getOriginDestinations().get(getOriginDestinations().size() - 1);
	}
}
