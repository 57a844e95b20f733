/*
 * Models a trip deserialized from JSON whose timelines become a filtered list of TripEvent
 * objects. Setting that list drops nulls, applies EventFilterPredicate and rebuilds a user-id map
 * of travelers, so traveler lookups and counts depend on it having run. Dates, destination and
 * first external item come from the events, falling back to inherited dates when there are none.
 */
package com.dravavo.app.trips.model.response.event;

import lists.ListUtils;

import util.EmptyChecks;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.dravavo.app.R;
import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisoryResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

import strings.encoded.EncodedStrings;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import common.library.core.exception.ModelException;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractInstant;

public class Trip extends BaseTrip implements TripSuggestion {

	@JsonProperty("trip_id")
	private String tripId;
	@JsonProperty("reconstruct_status")
	private String reconstructStatus;
	@JsonProperty("group_trip")
	private SharedTripMetadata sharedTripMetadata;
	@JsonProperty("geo_advisory")
	private DestinationAdvisoryResponse geoAdvisory;

	/**
	 * Both start as immutable empty collections, so before timelines are set every lookup sees no
	 * events and no travelers.
	 */
	private List<TripEvent> tripEventList = Collections.emptyList();
	private Map<Integer, EventTraveler> travelers = Collections.emptyMap();

	private TripEvent findEvent(final TripEventType eventType) {
		for (TripEvent event : tripEventList) {
			if (event.getType() == eventType) {
				return event;
			}
		}
		return null;
	}

	/**
	 * uses {@link LinkedHashMap} to maintain the insertion order
	 */
	private void setupTravelerMap() {
		travelers = new LinkedHashMap<>();
		for (TripEvent tripEvent : tripEventList) {
			for (EventTraveler eventTraveler : tripEvent.getEventTravelers()) {
				// A user on several events keeps the object from the last event seen but the map
				// position of their first appearance.
				travelers.put(eventTraveler.getUserId(), eventTraveler);
			}
		}
	}

	public boolean containsTraveler(final int userId) {
		return EmptyChecks.hasEntries(travelers) && travelers.containsKey(userId);
	}

	public EventLocation getDestination() {
		TripEvent primaryEvent = getPrimaryEvent();
		return primaryEvent != null ? primaryEvent.getDestination() : null;
	}

	/**
	 * Null when there is no destination or it lacks coordinates; otherwise latitude and longitude
	 * joined by a fixed decoded separator.
	 */
	public String getDestinationImageCacheKey() {
		EventLocation eventLocation = getDestination();
		if (eventLocation != null && eventLocation.getLatLng() != null) {
			return eventLocation.getLatLng().latitude + EncodedStrings.decode("45110") + eventLocation.getLatLng().longitude;
		}

		return null;
	}

	@Override
	public DateTime getEndDate() {
		// With events present the inherited endDateTime is ignored and the end comes from the
		// event ListUtils.getFromEnd picks at offset 1.
		return EmptyChecks.hasElements(tripEventList) ?
				((TripEvent) ListUtils.getFromEnd(tripEventList, 1)).getEndDate() :
				endDateTime;
	}

	public SpannableStringBuilder getEventIconString(Resources resources, int userId) {
		final SpannableStringBuilder iconsStringBuilder = new SpannableStringBuilder();

		int iconCount = 0;
		final HashSet<String> foundItemIds = new HashSet<>();

		for (final TripEvent event : tripEventList) {
			final String itemId = event.getItemId();
			// Events without an item id are skipped, and several events sharing one item id give a
			// single icon.
			if (!EmptyChecks.hasText(itemId) || foundItemIds.contains(itemId)) {
				continue;
			}

			// Fees are skipped before counting, so they never use an icon slot; six distinct
			// non-fee items draw four icons and the fifth item triggers the ellipsis.
			if (TripEventType.FEE == event.getType()) {
				continue;
			}

			iconCount++;

			// at most four icons are shown, followed by a trailing marker
			if (iconCount > 4) {
				iconsStringBuilder.append(resources.getString(R.string.ellipsis));
				break;
			}

			final SpannableString iconString = new SpannableString(resources.getString(event.getType().getBadgeStringId()));

			final AbstractInstant eventUserIssuanceDate = event.getIssuanceDate(userId);
			// Booked events get the high-emphasis color. Unbooked events needing confirmation
			// whose issuance date for this user is now or later get the neutral color. All others,
			// including those with no issuance date, get the negative color.
			if (event.isBooked()) {
				iconString.setSpan(new ForegroundColorSpan(resources.getColor(R.color.high_emphasis)), 0, iconString.length(), 0);
			} else if (event.requiresConfirmation() &&
					eventUserIssuanceDate != null && (eventUserIssuanceDate.isAfterNow() || eventUserIssuanceDate.isEqualNow())
			) {
				iconString.setSpan(new ForegroundColorSpan(resources.getColor(R.color.chip_button_neutral)), 0, iconString.length(), 0);
			} else {
				iconString.setSpan(new ForegroundColorSpan(resources.getColor(R.color.chip_button_negative)), 0, iconString.length(), 0);
			}

			iconsStringBuilder.append(iconString).append(resources.getString(R.string.space));
			foundItemIds.add(itemId);
		}

		return iconsStringBuilder;
	}

	public ExternalItem getFirstExternalItem() {
		return EmptyChecks.hasElements(tripEventList) ?
				tripEventList.get(0).getExternalItem() :
				null;
	}

	public DestinationAdvisoryResponse getGeoAdvisory() {
		return this.geoAdvisory;
	}

	@Override
	public SharedTripMetadata getGroupTripMetadata() {
		return this.sharedTripMetadata;
	}

	@Override
	public String getId() {
		return tripId;
	}

	@Override
	public EventTraveler getMainTraveler() {
		// Prefers a traveler flagged as main, otherwise the first in map order; with no travelers
		// a ModelException is thrown.
		for (EventTraveler traveler : travelers.values()) {
			if (traveler.isMainTraveler()) {
				return traveler;
			}
		}

		if (travelers.values().iterator().hasNext()) {
			return travelers.values().iterator().next();
		}

		throw new ModelException(EncodedStrings.decode("45111"));
	}

	/**
	 * Priority is hotel, then flight, then train, each the first of its type, else the first
	 * event, and null for an empty list.
	 */
	public TripEvent getPrimaryEvent() {
		TripEvent event = findEvent(TripEventType.HOTEL);
		if (event != null) {
			return event;
		}

		event = findEvent(TripEventType.FLIGHT);
		if (event != null) {
			return event;
		}

		event = findEvent(TripEventType.TRAIN);
		if (event != null) {
			return event;
		}

		return !EmptyChecks.isEmpty(tripEventList) ?
				tripEventList.get(0) :
				null;
	}

	public String getReconstructStatus() {
		return this.reconstructStatus;
	}

	@Override
	public DateTime getStartDate() {
		return EmptyChecks.hasElements(tripEventList) ?
				tripEventList.get(0).getStartDate() :
				startDateTime;
	}

	public Map<Integer, EventTraveler> getTravelers() {
		return travelers;
	}

	@Override
	public int getTravelersSize() {
		return travelers.size();
	}

	@Override
	public List<TripEvent> getTripEventList() {
		return tripEventList;
	}

	@Override
	public TripType getType() {
		return BaseTrip.TripType.TRIP;
	}

	public boolean hasActiveEvents() {
		for (TripEvent event : tripEventList) {
			if (event.isActive()) {
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean hasBookedTrip() {
		for (TripEvent tripEvent : tripEventList) {
			if (tripEvent.isBooked()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean hasUnbookedTrip() {
		for (TripEvent tripEvent : tripEventList) {
			EventStatus status = tripEvent.getStatus();
			// True as soon as any event is unbooked or has the status matching the fixed decoded
			// string, even if that event is booked.
			if (!tripEvent.isBooked() || EventStatus.equals(EncodedStrings.decode("45112"), status)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isPartOfGroupTrip() {
		return sharedTripMetadata != null;
	}

	public void setGeoAdvisory(final DestinationAdvisoryResponse geoAdvisory) {
		this.geoAdvisory = geoAdvisory;
	}

	@JsonProperty("timelines")
	public void setTripEventList(final List<TripEvent> tripEventList) {
		// Removes nulls from the caller's list in place, so the list passed in must be mutable and
		// is changed.
		tripEventList.removeAll(Collections.singleton(null));

		this.tripEventList = tripEventList
				.stream()
				.filter(new EventFilterPredicate())
				.collect(Collectors.toList());

		// Must follow the assignment because the traveler map is built from the filtered events.
		setupTravelerMap();
	}
}
