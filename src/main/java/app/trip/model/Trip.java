package app.trip.model;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.dravavo.app.R;
import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisoryResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import app.travel.client.network.ApiException;

import org.joda.time.DateTime;

import text.crypto.StringDecoder;

import unnamed.CollectionChecks;
import unnamed.ListHelper;
import unnamed.Nullable2;
import unnamed.StringUtils;

public class Trip extends FilterableTrip implements TripSummary {

    /**
     * The trip id
     */
    @JsonProperty("trip_id")
    private String tripId;

    /**
     * Geo advisory information as part of this trip
     */
    @JsonProperty("geo_advisory")
    private DestinationAdvisoryResponse geoAdvisory;

    /**
     * The reconstruction status of the trip
     */
    @JsonProperty("reconstruct_status")
    private String reconstructStatus;

    /**
     * List of events for trip.
     */
    private List<TripItem> tripEventList = Collections.emptyList();

    /**
     * Map of travelers booked on this trip
     */
    private Map<Integer, Traveler2> travelers = Collections.emptyMap();

    /**
     * Information about the shared trip, or {@code null} if not a shared trip.
     */
    @JsonProperty("group_trip")
    private GroupTripRef sharedTripMetadata;

    public boolean containsTraveler(int userId) {
        // The size check guards the lookup, so an empty or unset map answers false.
        return StringUtils.hasEntries(travelers) && travelers.containsKey(userId);
    }

    /**
     * Find Event By EventType and returns it, or returns null in case of no event is available for that type
     */
    private TripItem findEventByType(final EventType eventType) {
        for (TripItem tripEvent : tripEventList) {
            if (tripEvent.getType() == eventType) {
                return tripEvent;
            }
        }
        return null;
    }

    /**
     * Build travelers map from trip events
     */
    private void buildTravelerMap() {
        // LinkedHashMap keeps travelers in first-seen event order, which getMainTraveler relies on
        // for its fallback; a later event's traveler with the same id replaces the earlier object
        // but keeps its position.
        travelers = new LinkedHashMap<Integer, Traveler2>();
        for (TripItem tripItem : tripEventList) {
            // Create user_id <-> Traveler2 relation map from event traveler list
            for (Traveler2 traveler : tripItem.getEventTravelers()) {
                travelers.put(traveler.getUserId(), traveler);
            }
        }
    }

    /**
     * @return Destination location of trip
     */
    public Location2 getDestination() {
        final TripItem primaryEvent = getPrimaryEvent();
        return primaryEvent == null ? null : primaryEvent.getDestination();
    }

    /**
     * Gets the geographic coordinations appended to a string in order to use it for loading destination image.
     */
    public String getDestinationImageCacheKey() {
        final Location2 destination = getDestination();
        if (destination != null && destination.getLatLng() != null) {
            // Latitude and longitude are joined by a decoded separator to form the key; null when
            // the destination has no coordinates.
            return destination.getLatLng().latitude + StringDecoder.decode("PVSYs") + destination.getLatLng().longitude;
        }
        return null;
    }

    /**
     * @return End date of trip - returns date of end time of last event or the trip's own end date if event list is empty;
     */
    @Override
    @Nullable2
    public org.joda.time.DateTime getEndDate() {
        // Assumes events are in chronological order, so the last event's end is the trip end.
        if (StringUtils.isNotEmpty(tripEventList)) {
            TripItem lastEvent = ListHelper.fromEnd(tripEventList, 1);
            return lastEvent.getEndDate();
        }
        return this.endDateTime;
    }

    /**
     * @return Icon/status code string
     */
    public SpannableStringBuilder getEventIconString(Resources resources, int useDefaultTimeZone) {

        SpannableStringBuilder statusIconString = new SpannableStringBuilder();
        // Each group id contributes at most one icon, so several events of one booking show once.
        Set<String> seenGroupIds = new HashSet<>();

        int countIcons = 0;

        for (TripItem event : tripEventList) {
            String groupId = event.getItemId();
            // We add the filtered events (relevant group ids) and exclude the fees
            if (StringUtils.hasText(groupId) && !seenGroupIds.contains(groupId) && EventType.FEE != event.getType()) {
                countIcons++;
                // We show maximum of 4 items+(Add icon) in the icon row
                if (countIcons > 4) {
                    statusIconString.append(resources.getString(R.string.unicodeIcon_add));
                    return statusIconString;
                }

                SpannableString string = new SpannableString(resources.getString(event.getType().getBadgeStringId()));

                org.joda.time.DateTime dDateTime = event.getIssuanceDate(useDefaultTimeZone);
                // Booked events are shown in gray7; unbooked events needing confirmation with an
                // issuance time now or later get the gold highlight; all others gray4.
                if (event.isBooked()) {
                    string.setSpan(new ForegroundColorSpan(resources.getColor(R.color.gray7)), 0, string.length(), 0);
                } else if (event.requiresConfirmation() && dDateTime != null && (dDateTime.isAfterNow() || dDateTime.isEqualNow())) {
                    string.setSpan(new ForegroundColorSpan(resources.getColor(R.color.dravavoGold)), 0, string.length(), 0);
                } else {
                    string.setSpan(new ForegroundColorSpan(resources.getColor(R.color.gray4)), 0, string.length(), 0);
                }

                statusIconString.append(string).append(resources.getString(R.string.unicodeIcon_tab));

                seenGroupIds.add(groupId);
            }
        }

        return statusIconString;
    }

    @Override
    public String getExternalSystem() {
        // Returns the external system of the first event that has an external item, or null when
        // none or the list is empty.
        return !CollectionChecks.isNullOrEmpty(tripEventList) ? (String) tripEventList.stream()
                // Filter timeline items with external booking information
                .filter(Trip::hasExternalItem)
                // Filter timeline items with an external link
                .filter(Trip::hasExternalLink)
                // Retrieving the external system from that external booking
                .findFirst()
                .map(Trip::getExternalSystemName)
                .orElse(null) : null;
    }

    /**
     * Method the retrieve the first external item of it exists.
     */
    @Nullable2
    public
    ExternalItem getFirstExternalItem() {
        if (StringUtils.isNotEmpty(tripEventList)) {
            // Only the first event is checked; if it has no external item, null is returned even
            // when later events have one.
            return tripEventList.get(0).getExternalItem();
        }
        return null;
    }

    /**
     * @return The stored Geo Advisory or null
     */
    public DestinationAdvisoryResponse getGeoAdvisory() {
        return geoAdvisory;
    }

    @Override
    public String getGroupId() {
        // Same selection as getExternalSystem, returning the group id of the first event with an
        // external item.
        return !CollectionChecks.isNullOrEmpty(tripEventList) ? (String) tripEventList.stream()
                // Filter timeline items with external booking information
                .filter(Trip::hasExternalItem)
                // Filter timeline items with an external link
                .filter(Trip::hasExternalLink)
                // Retrieving the group id from that external booking
                .findFirst()
                .map(Trip::getExternalGroupId)
                .orElse(null) : null;
    }

    @Override
    public GroupTripRef getGroupTripMetadata() {
        return sharedTripMetadata;
    }

    /**
     * @return The trip id
     */
    @Override
    public String getId() {
        return tripId;
    }

    @Override
    public Traveler2 getMainTraveler() {
        // Prefers the traveler flagged as main; otherwise falls back to the first in insertion
        // order.
        for (Traveler2 traveler : this.travelers.values()) {
            if (traveler.isMainTraveler()) {
                return traveler;
            }
        }
        // With no travelers at all an ApiException is thrown rather than returning null.
        if (!travelers.values().iterator().hasNext()) {
            throw new ApiException(StringDecoder.decode("PVSYo"));
        }
        return travelers.values().iterator().next();
    }

    /**
     * Return a primary-event Trip item
     */
    public TripItem getPrimaryEvent() {
        // Priority is hotel, then flight, then train, then the first event of any type; null only
        // when there are no events.
        final TripItem hotel = findEventByType(EventType.HOTEL);
        if (hotel != null) {
            return hotel;
        }
        final TripItem flight = findEventByType(EventType.FLIGHT);
        if (flight != null) {
            return flight;
        }
        final TripItem train = findEventByType(EventType.TRAIN);
        if (train != null) {
            return train;
        }

        return StringUtils.isEmpty(tripEventList) ? null : tripEventList.get(0);
    }

    public String getReconstructStatus() {
        return reconstructStatus;
    }

    /**
     * @return Start date of trip - returns date time of start of first event or the trip's own start date if event list is empty
     */
    @Override
    @Nullable2
    public DateTime getStartDate() {
        if (StringUtils.isNotEmpty(tripEventList)) {
            TripItem firstEvent = tripEventList.get(0);
            return firstEvent.getStartDate();
        }
        return this.startDateTime;
    }

    /**
     * @return Trip item by timeline-Item id or null
     */
    @Nullable2
    public
    TripItem getTimelineEvent(final String timelineId) {
        // Throws if any event before the match has a null timeline counter; the first match wins.
        return tripEventList.stream()
                .filter(item -> item.getTimelineCounter().equals(timelineId))
                .findFirst()
                .orElse(null);
    }

    /**
     * @return map of travelers booked on this trip
     */
    public Map<Integer, Traveler2> getTravelers() {
        return travelers;
    }

    @Override
    public int getTravelersSize() {
        return travelers.size();
    }

    @Override
    public List<TripItem> getTripEventList() {
        return tripEventList;
    }

    @Override
    public TripItemType getType() {
        return TripItemType.TRIP;
    }

    public boolean hasActiveEvents() {
        for (TripItem tripItem : tripEventList) {
            if (tripItem.isActive()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasBookedTrip() {
        for (TripItem tripItem : tripEventList) {
            if (tripItem.isBooked()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasUnbookedTrip() {
        for (TripItem tripItem : tripEventList) {
            EventStatus status = tripItem.getStatus();
            // An event counts as unbooked if not booked or its status matches a specific decoded
            // status.
            if (!tripItem.isBooked() || EventStatus.equals(StringDecoder.decode("PVSY5"), status))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isPartOfGroupTrip() {
        return sharedTripMetadata != null;
    }

    public void setGeoAdvisory(DestinationAdvisoryResponse response) {
        this.geoAdvisory = response;
    }

    @JsonProperty("timelines")
    public void setTripEventList(List<TripItem> tripEventList) {
        // Null entries are removed from the caller's list in place before filtering.
        tripEventList.removeAll(Collections.singleton(null));
        // Filter trip events
        this.tripEventList = tripEventList.stream().filter(new EventFilterPredicate()).collect(Collectors.toList());
        // Must run after the filter so the traveler map reflects only the kept events; skipping it
        // leaves the map empty.
        buildTravelerMap();
    }

    public static final boolean hasExternalItem(TripItem timelineItem) {
        return timelineItem.getExternalItem() != null;
    }

    public static final String getExternalGroupId(TripItem timelineItem) {
        // Callers must ensure an external item exists; otherwise this throws.
        return timelineItem.getExternalItem().getGroupId();
    }

    /**
     * Checks the same condition as hasExternalItem, so chaining both filters passes the same
     * events as one.
     */
    public static final boolean hasExternalLink(TripItem timelineItem) {
        return timelineItem.getExternalItem() != null;
    }

    public static final String getExternalSystemName(TripItem timelineItem) {
        return timelineItem.getExternalItem().getExternalSystem();
    }
}
