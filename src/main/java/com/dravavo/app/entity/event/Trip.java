/*
 * A trip built from a JSON timeline of events, plus derived views used for display.
 * setTripEventList is the entry point: it cleans and filters the incoming events, then rebuilds
 * the traveler map. As a result, travelers, getMainTraveler and containsTraveler reflect only the
 * latest list. The start and end dates, the external item and the fallback primary event come from
 * the first and last entries in the order received. The two draft flags are plain state set by
 * callers and are not derived from the events.
 */
package com.dravavo.app.entity.event;

import android.content.res.Resources;
import androidx.annotation.Nullable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.dravavo.app.R;
import com.dravavo.common.model.TripEventType;
import com.dravavo.common.util.CollectionUtils;
import com.dravavo.common.util.databind.DateTimeDeserializer;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;

@SuppressWarnings("PMD.ExcessiveClassLength")
public class Trip extends BaseTrip implements TripSuggestion {

    @JsonProperty("trip_id")
    private String tripId;

    @JsonProperty("group_trip")
    private GroupTripMetadata groupTripMetadata;

    @JsonProperty("reconstruct_status")
    private String reconstructStatus;

    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime expirationDate;

    /**
     * Empty until setTripEventList runs, which always assigns a new non-null list. The methods
     * below iterate it directly.
     */
    private List<TripEvent> tripEventList = Collections.emptyList();

    /**
     * Keyed by user id and rebuilt on every setTripEventList call. The initial empty map is
     * immutable.
     */
    private Map<Integer, EventTraveler> travelers = Collections.emptyMap();

    private boolean draftEventPresent = false;
    private boolean draftEventSuppressed = false;

    public Trip() {
    }

    @Override
    public List<TripEvent> getTripEventList() {
        return tripEventList;
    }

    @JsonProperty("timelines")
    public void setTripEventList(final List<TripEvent> unfilteredList) {
        // Removes nulls from the caller's list in place before filtering, so the passed list is
        // changed too.
        unfilteredList.removeAll(Collections.singleton(null));

        // Copies into a new mutable list, keeping only the events the EventFilterPredicate
        // accepts.
        this.tripEventList = Lists.newArrayList(Iterables.filter(unfilteredList, new EventFilterPredicate()));

        // Must come after the assignment above, because the map is built from the filtered list.
        setupTravelerMap();
    }

    @Override
    public TripType getType() {
        return TripType.TRIP;
    }

    @Override
    public String getId() {
        return tripId;
    }

    public Map<Integer, EventTraveler> getTravelers() {
        return travelers;
    }

    @Override
    public int getTravelersSize() {
        return travelers.size();
    }

    @Override
    public DateTime getStartDate() {
        // Uses the first event's start, falling back to the inherited startDateTime only when
        // there are no events. A first event with a null start still returns null.
        return CollectionUtils.isNotEmpty(tripEventList) ? tripEventList.get(0).getStartDate() : startDateTime;
    }

    @Override
    public DateTime getEndDate() {
        // Mirrors getStartDate using the last event's end date, so the result depends on the order
        // in which events were received.
        return CollectionUtils.isNotEmpty(tripEventList) ? tripEventList.get(tripEventList.size() - 1).getEndDate() : endDateTime;
    }

    @Nullable
    public ExternalItem getExternalItem() {
        return CollectionUtils.isNotEmpty(tripEventList) ? tripEventList.get(0).getExternalItem() : null;
    }

    public SpannableStringBuilder getEventIconString(final Resources resources) {

        final SpannableStringBuilder icons = new SpannableStringBuilder();

        final Set<String> itemIds = new HashSet<>();

        for (final TripEvent event : tripEventList) {

            final String itemId = event.getItemId();
            // Skips events with an empty item id, and a later event with an item id already seen
            // adds no second icon. For item ids A, A, B the string holds two icons.
            if (CollectionUtils.isNotEmpty(itemId) && !itemIds.contains(itemId)) {
                final SpannableString eventIcon = new SpannableString(
                        resources.getString(event.getType().getBadgeStringId()));

                // Draft events keep the default text color. Every other status is tinted with the
                // dravavoGreen color resource.
                if (!EventStatus.equals("DRAFT", event.getStatus())) {
                    eventIcon.setSpan(
                            new ForegroundColorSpan(resources.getColor(R.color.dravavoGreen)),
                            0, eventIcon.length(), 0);
                }

                // Every icon is followed by the tab string resource, including the last one.
                icons.append(eventIcon).append(resources.getString(R.string.unicodeIcon_tab));

                itemIds.add(itemId);
            }
        }

        return icons;
    }

    public String getReconstructStatus() {
        return reconstructStatus;
    }

    public EventLocation getDestination() {
        final TripEvent event = getPrimaryEvent();

        return event != null ? event.getDestination() : null;
    }

    public TripEvent getPrimaryEvent() {
        TripEvent event;

        // Preference order is hotel, then flight, then train, then the first event of any type;
        // each lookup takes the first event of that type. The result is null only when the list is
        // empty.
        event = findEvent(TripEventType.HOTEL);

        if (event == null) {
            event = findEvent(TripEventType.FLIGHT);

            if (event == null) {
                event = findEvent(TripEventType.TRAIN);

                if (event == null) {
                    event = (!CollectionUtils.isEmpty(tripEventList)) ? tripEventList.get(0) : null;
                }
            }
        }

        return event;
    }

    private TripEvent findEvent(final TripEventType type) {
        for (final TripEvent event : tripEventList) {
            if (event.getType() == type) {
                return event;
            }
        }

        return null;
    }

    @Override
    public EventTraveler getMainTraveler() {
        // Returns the first traveler flagged as main in the map's iteration order, which a HashMap
        // does not fix. Returns null when no traveler is flagged.
        for (final EventTraveler traveler : travelers.values()) {
            if (traveler.isMainTraveler()) {
                return traveler;
            }
        }

        return null;
    }

    public boolean containsTraveler(final int userId) {
        return CollectionUtils.isNotEmpty(travelers) && travelers.containsKey(userId);
    }

    public DateTime getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(final DateTime expirationDate) {
        this.expirationDate = expirationDate;
    }

    @Override
    public GroupTripMetadata getGroupTripMetadata() {
        return groupTripMetadata;
    }

    @Override
    public boolean isPartOfGroupTrip() {
        // Any non-null group_trip object from JSON marks the trip as part of a group.
        return groupTripMetadata != null;
    }

    public boolean isDraftOnlyTrip() {
        // An empty event list counts as draft-only, because the loop never finds a non-draft
        // event.
        for (final TripEvent event : tripEventList) {
            if (!EventStatus.equals("DRAFT", event.getStatus())) {
                return false;
            }
        }
        return true;
    }

    public void setDraftEventPresent(final boolean draftEventPresent) {
        this.draftEventPresent = draftEventPresent;
    }

    public boolean isDraftEventPresent() {
        return draftEventPresent;
    }

    public void setDraftEventSuppressed(final boolean draftEventSuppressed) {
        this.draftEventSuppressed = draftEventSuppressed;
    }

    public boolean isDraftEventSuppressed() {
        return draftEventSuppressed;
    }

    public boolean hasActiveEvents() {
        for (final TripEvent event : tripEventList) {
            // True as soon as one event starts now or later, as TripEvent.isActive decides.
            if (event.isActive()) {
                return true;
            }
        }

        return false;
    }

    public List<String> getTravelerMessageQueryParams() {
        final List<String> messageQueryList = new ArrayList<>();
        for (final TripEvent event : tripEventList) {
            final String messageQuery = event.getTravelerMessageQuery();

            // Leaves out events whose query is empty, which is the TripEvent default.
            if (CollectionUtils.isNotEmpty(messageQuery)) {
                messageQueryList.add(messageQuery);
            }
        }

        return messageQueryList;
    }

    private void setupTravelerMap() {
        // A fresh map replaces the old one. When several events list the same user id, the
        // traveler from the later event overwrites the earlier one.
        travelers = new HashMap<>();

        for (final TripEvent event : tripEventList) {
            for (final EventTraveler traveler : event.getEventTravelers()) {
                travelers.put(traveler.getUserId(), traveler);
            }
        }
    }
}
