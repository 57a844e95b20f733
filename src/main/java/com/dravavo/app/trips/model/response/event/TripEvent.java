/*
 * Abstract base for one trip item read from JSON: Jackson picks the concrete subclass from the
 * item_type property and fills the shared fields for status, travelers, dates, pricing, messages,
 * links, reservations and the external item. Subclasses supply the title, share text, references
 * and destination, and may override the transit locations and labels that getEventPlaces turns
 * into map places. Most of the derived queries scan the traveler or link lists for the first entry
 * matching a user id or action name. The booking checks combine a status code set with the
 * approval state.
 */
package com.dravavo.app.trips.model.response.event;

import dateutil.DateUtils;

import datautil.DataUtils;

import android.content.Context;

import com.dravavo.app.R;
import com.dravavo.app.entity.Place;
import com.dravavo.app.trips.model.response.GlobalAction;
import com.dravavo.app.trips.model.response.GlobalActionLink;
import com.dravavo.app.trips.model.response.event.car.CarEvent;
import com.dravavo.app.trips.model.response.event.fee.FeeEvent;
import com.dravavo.app.trips.model.response.event.ground.GroundEvent;
import com.dravavo.app.trips.model.response.event.train.EurostarTrainEvent;
import com.dravavo.app.trips.model.response.event.train.TrainEvent;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.NoClass;
import com.google.android.gms.maps.model.LatLng;

import resources.strings.EncodedStrings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import shared.core.app.model.ResponseModel;
import shared.core.app.trips.model.response.event.hotel.HotelEvent;
import shared.core.app.trips.model.response.event.hiredcar.HiredCarEvent;
import shared.core.app.trips.model.response.event.flight.FlightEvent;
import shared.core.app.json.deserializer.DateTimeDeserializer;

import org.joda.time.DateTime;

/**
 * TRAIN and TRAIN_BOOKING both map to TrainEvent. With NoClass as defaultImpl, Jackson maps an
 * unknown item_type to null instead of failing, and TripItemsHolder.setTripItems removes those
 * nulls.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonSubTypes(
        value = {
                @JsonSubTypes.Type(name = "HOTEL", value = HotelEvent.class),
                @JsonSubTypes.Type(name = "FLIGHT", value = FlightEvent.class),
                @JsonSubTypes.Type(name = "CAR", value = CarEvent.class),
                @JsonSubTypes.Type(name = "TRAIN", value = TrainEvent.class),
                @JsonSubTypes.Type(name = "HIRED_CAR", value = HiredCarEvent.class),
                @JsonSubTypes.Type(name = "EUROSTAR_TRAIN", value = EurostarTrainEvent.class),
                @JsonSubTypes.Type(name = "TRAIN_BOOKING", value = TrainEvent.class),
                @JsonSubTypes.Type(name = "HOTEL_ATTACH", value = HotelAttachEvent.class),
                @JsonSubTypes.Type(name = "FEE", value = FeeEvent.class),
                @JsonSubTypes.Type(name = "GROUND", value = GroundEvent.class)
        }

)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "item_type", defaultImpl = NoClass.class)
public abstract class TripEvent implements ResponseModel {

    // May be null; isBookable, isBooked and requiresConfirmation then return false without
    // reaching isApproved.
    @JsonProperty("status")
    protected EventStatus status;

    // Starts as an empty list, but the setter can replace it with null, so the lookups guard with
    // isNotEmpty before iterating.
    @JsonProperty("travelers")
    protected List<EventTraveler> eventTravelers = new ArrayList<>();

    // Both dates may be null; isActive and isInProgress treat a missing date as false.
    @JsonProperty("start_datetime")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    protected DateTime startDateTime;

    @JsonProperty("end_datetime")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    protected DateTime endDateTime;

    @JsonProperty("pricing")
    protected EventPricingSummary pricingSummary;

    @JsonProperty("messages")
    protected List<Message> messages = new ArrayList<>();

    @JsonProperty("currency_exchange")
    protected CurrencyExchange currencyExchange;

    // Read from the JSON key trip_ids.
    @JsonProperty("trip_ids")
    private List<String> groupIds;

    @JsonProperty("item_id")
    private String itemId;

    @JsonProperty("name")
    private String itineraryName;

    @JsonProperty("action_links")
    private List<ActionLink> actionLinks = new ArrayList<>();

    @JsonProperty("global_action_links")
    private List<GlobalActionLink> globalActionLinks = new ArrayList<>();

    // Only the first element is ever read, through getReservation.
    @JsonProperty("reservations")
    private List<Reservation> reservations;

    @JsonProperty("external_item")
    private ExternalItem externalItem;

    public abstract String getItemType();

    public abstract String getTitle(Context context);

    public abstract TripEventType getType();

    // The signature is an encoded prefix followed by a string resource, appended after the
    // subclass's share text.
    public String getShareTextWithSignature(Context context, int userId) {
        String signature = EncodedStrings.get("45280") + context.getString(R.string.trips_share_signature_https);
        return getShareText(context, userId) + signature;
    }

    public abstract String getShareText(Context context, int userId);

    public abstract String getShareSubject(Context context, int userId);

    // True only when the start is now or later, so an event that has already started returns false
    // here, even while it is still in progress.
    public boolean isActive() {
        DateTime startDate = getStartDate();
        return startDate != null && (startDate.isAfterNow() || startDate.isEqualNow());
    }

    // Both bounds are strict: an event starting exactly now counts as active but not as in
    // progress.
    public boolean isInProgress() {
        DateTime startDate = getStartDate();
        DateTime endDate = getEndDate();
        return startDate != null && endDate != null && startDate.isBeforeNow() && endDate.isAfterNow();
    }

    public String getStatusMessage(Context context) {
        return EncodedStrings.get("45281");
    }

    // The loop does not break, so when several messages carry the matching title (compared
    // ignoring case), the last one wins. With no match, the encoded default is returned.
    public String getAdditionalInfo() {
        String additionalInfo = EncodedStrings.get("45267");
        for (Message msg : messages) {
            String title = msg.getTitle();
            if (EncodedStrings.get("45268").equalsIgnoreCase(title)) {
                additionalInfo = msg.getMessage();
            }
        }

        return additionalInfo;
    }

    public EventPricingSummary getPricingSummary() {
        return pricingSummary;
    }

    public DateTime getStartDate() {
        return startDateTime;
    }

    public DateTime getEndDate() {
        return endDateTime;
    }

    // A point is kept only if it has coordinates and a name with text. The base transit locations
    // are null, so unless a subclass overrides them this returns an empty set.
    public Set<Place> getEventPlaces() {
        Set<Place> places = new HashSet<>();

        Place startPlace = Place.placeWithCoordinateType(getTransitStartLabelLong(), getTransitStartLocation());
        if (startPlace.getLatLng() != null && DataUtils.hasText(startPlace.getName())) {
            places.add(startPlace);
        }

        Place endPlace = Place.placeWithCoordinateType(getTransitEndLabelLong(), getTransitEndLocation());
        if (endPlace.getLatLng() != null && DataUtils.hasText(endPlace.getName())) {
            places.add(endPlace);
        }

        return places;
    }

    public String getRelativeDateString(Context context) {
        return EncodedStrings.get("45279");
    }

    // False when there is no external item. Unlike getEUMdCode, the system name is compared
    // case-sensitively.
    public boolean isSGP() {
        return externalItem != null && EncodedStrings.get("45287").equals(externalItem.getExternalSystem());
    }

    public boolean isEurostarEvent() {
        return false;
    }

    // Replaces any existing reservations with a new one-element list.
    public void setReservation(Reservation reservation) {
        reservations = new ArrayList<>(1);
        reservations.add(reservation);
    }

    // Returns the first reservation, or null when the list is null or empty.
    public Reservation getReservation() {
        return DataUtils.isNotEmpty(reservations) ? reservations.get(0) : null;
    }

    // Both conditions must hold: the user is among the travelers and the CONFERMA global link is
    // marked visible.
    public boolean isConfermaAvailable(int userId) {
        return containsTraveler(userId) && isGlobalActionVisible(GlobalAction.CONFERMA);
    }

    // The first link whose action matches the action name, ignoring case, supplies the URL.
    // Otherwise the encoded default is returned.
    public String getGlobalActionUrl(GlobalAction globalAction) {
        if (DataUtils.isNotEmpty(globalActionLinks)) {
            for (GlobalActionLink globalActionLink : globalActionLinks) {
                if (globalAction.getActionName().equalsIgnoreCase(globalActionLink.getAction())) {
                    return globalActionLink.getUrl();
                }
            }
        }
        return EncodedStrings.get("45274");
    }

    public boolean containsTraveler(int userId) {
        if (DataUtils.isNotEmpty(eventTravelers)) {
            for (EventTraveler traveler : eventTravelers) {
                if (traveler.getUserId() == userId) {
                    return true;
                }
            }
        }
        return false;
    }

    // The first matching link decides, so a later link for the same action with a different
    // visibility is ignored. With no match the action counts as hidden.
    public boolean isGlobalActionVisible(GlobalAction globalAction) {
        if (DataUtils.isNotEmpty(globalActionLinks)) {
            for (GlobalActionLink globalActionLink : globalActionLinks) {
                if (globalAction.getActionName().equalsIgnoreCase(globalActionLink.getAction())) {
                    return globalActionLink.isVisible();
                }
            }
        }
        return false;
    }

    public abstract String getVendorReference(int userId);

    public abstract String getBookingReference(int userId);

    // The status code check runs first, so isApproved is only consulted for codes in the unbooked
    // set.
    public boolean isBookable() {
        if (status == null) {
            return false;
        }
        return EventStatus.STATUS_CODES_BOOKING_UNBOOKED_SUPPORTED.contains(status.getCode()) && isApproved();
    }

    public boolean isBooked() {
        if (status == null) {
            return false;
        }
        return isApproved() && EventStatus.STATUS_CODES_BOOKED.contains(status.getCode());
    }

    public boolean requiresConfirmation() {
        if (status == null) {
            return false;
        }
        return EventStatus.STATUS_CODES_FLIGHT_CONFIRMATION_SUPPORTED.contains(status.getCode()) && isApproved();
    }

    public abstract DateTime getIssuanceDate(int userId);

    // Returns the first traveler with this user id, or null when none match or the list is empty.
    public EventTraveler getTraveler(int userId) {
        if (DataUtils.isNotEmpty(eventTravelers)) {
            for (EventTraveler traveler : eventTravelers) {
                if (userId == traveler.getUserId()) {
                    return traveler;
                }
            }
        }
        return null;
    }

    // The result is an encoded prefix followed directly by the subclass's item type.
    public String getAssistMeFreeFormText() {
        final String assistMeFreeFormText = EncodedStrings.get("45270");
        return new StringBuilder(assistMeFreeFormText).append(getItemType()).toString();
    }

    // Like isSGP and getEUMdCode, an event without an external item or external system gets the
    // default value.
    public String getItineraryId() {
        // With no external item, externalSystem is null, and calling equals on the constants
        // handles that. If the first system matches but has no references, control falls through
        // to the default.
        String externalSystem = externalItem != null ? externalItem.getExternalSystem() : null;
        if (EncodedStrings.get("45276").equals(externalSystem)) {
            if (DataUtils.isNotEmpty(externalItem.getExternalReferences())) {
                return externalItem.getExternalReferences().get(0).getGroupId();
            }
        } else if (EncodedStrings.get("45277").equals(externalSystem)) {
            return externalItem.getGroupId();
        }
        return EncodedStrings.get("45278");
    }

    // A direct match on the target system returns the item's own group id. For the other system,
    // the references are searched, ignoring case, for the first one from the target system. Every
    // other case returns the encoded default.
    public String getEUMdCode() {
        if (externalItem != null) {
            String targetSystem = EncodedStrings.get("45271");
            if (targetSystem.equalsIgnoreCase(externalItem.getExternalSystem())) {
                return externalItem.getGroupId();
            }
            String otherSystem = EncodedStrings.get("45272");
            if (otherSystem.equalsIgnoreCase(externalItem.getExternalSystem())) {
                if (DataUtils.isNotEmpty(externalItem.getExternalReferences())) {
                    for (ExternalReference ref : externalItem.getExternalReferences()) {
                        if (targetSystem.equalsIgnoreCase(ref.getExternalSystem())) {
                            return ref.getGroupId();
                        }
                    }
                }
            }
        }
        return EncodedStrings.get("45273");
    }

    // Uses the raw itemId field, not getItemId, so there is no fallback, and string concatenation
    // turns any null part into "null". For example, type FLIGHT with id 42 gives FLIGHT,
    // separator, 42, separator, start, separator, end.
    public String getAppId() {
        String eventType = String.valueOf(getType());
        String separator = EncodedStrings.get("45269");
        return eventType + separator + itemId + separator + getStartDate() + separator + getEndDate();
    }

    public String getTransitStartLabelShort(Context context) {
        return EncodedStrings.get("45285");
    }

    public String getTransitEndLabelShort(Context context) {
        return EncodedStrings.get("45283");
    }

    public String getTransitStartLabelLong() {
        return EncodedStrings.get("45284");
    }

    public String getTransitEndLabelLong() {
        return EncodedStrings.get("45282");
    }

    public abstract EventLocation getDestination();

    // The null base values make getEventPlaces skip both endpoints.
    public LatLng getTransitStartLocation() {
        return null;
    }

    public LatLng getTransitEndLocation() {
        return null;
    }

    public boolean hasConfirmActionLink() {
        if (DataUtils.isNotEmpty(actionLinks)) {
            for (ActionLink action : actionLinks) {
                if (action.isConfirmActionLink()) {
                    return true;
                }
            }
        }
        return false;
    }

    // Requires a non-null status. A missing approval state counts as approved; any other value
    // must equal the encoded constant exactly.
    public boolean isApproved() {
        if (status.getApprovalState() != null) {
            String invoiceStatus = status.getApprovalState();
            if (!EncodedStrings.get("45286").equals(invoiceStatus)) {
                return false;
            }
        }
        return true;
    }

    public boolean hasEnded() {
        return DateUtils.isPast(getEndDate());
    }

    public EventStatus getStatus() {
        return status;
    }

    public void setStatus(EventStatus status) {
        this.status = status;
    }

    public List<EventTraveler> getEventTravelers() {
        return eventTravelers;
    }

    public void setEventTravelers(List<EventTraveler> eventTravelers) {
        this.eventTravelers = eventTravelers;
    }

    public void setStartDate(DateTime startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setEndDate(DateTime endDateTime) {
        this.endDateTime = endDateTime;
    }

    public CurrencyExchange getCurrencyExchange() {
        return currencyExchange;
    }

    public List<String> getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(List<String> groupIds) {
        this.groupIds = groupIds;
    }

    // Falls back to an encoded default when itemId has no text.
    public String getItemId() {
        return DataUtils.hasText(itemId) ? itemId : EncodedStrings.get("45275");
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItineraryName() {
        return itineraryName;
    }

    public void setItineraryName(String itineraryName) {
        this.itineraryName = itineraryName;
    }

    public List<ActionLink> getActionLinks() {
        return actionLinks;
    }

    public List<GlobalActionLink> getGlobalActionLinks() {
        return globalActionLinks;
    }

    public void setGlobalActionLinks(List<GlobalActionLink> globalActionLinks) {
        this.globalActionLinks = globalActionLinks;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public ExternalItem getExternalItem() {
        return externalItem;
    }
}
