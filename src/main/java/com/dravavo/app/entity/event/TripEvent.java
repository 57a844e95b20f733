/*
 * Abstract base for every timeline item in a trip, deserialized polymorphically from JSON by its
 * item_type value. It holds the shared fields (dates, status, travelers, reservations, pricing,
 * messages and action links) and supplies defaults such as empty transit labels, null locations
 * and no wear event. isActive and isInProgress go through getStartDate and getEndDate, so a
 * subclass that redirects those, as segmented events do, changes these checks too. hasEnded reads
 * the raw end field instead.
 */
package com.dravavo.app.entity.event;

import android.content.Context;
import androidx.annotation.Nullable;

import com.dravavo.app.entity.Place;
import com.dravavo.app.entity.event.car.CarEvent;
import com.dravavo.app.entity.event.flight.FlightEvent;
import com.dravavo.app.entity.event.hired_car.HiredCarEvent;
import com.dravavo.app.entity.event.hotel.HotelEvent;
import com.dravavo.app.entity.event.train.EurostarTrainEvent;
import com.dravavo.app.entity.event.train.TrainEvent;
import com.dravavo.app.trips.model.response.GlobalActionLink;
import com.dravavo.app.util.DateUtils;
import com.dravavo.common.model.JsonObject;
import com.dravavo.common.model.TripEventType;
import com.dravavo.common.model.WearEvent;
import com.dravavo.common.util.CollectionUtils;
import com.dravavo.common.util.databind.DateTimeDeserializer;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.NoClass;
import com.google.android.gms.maps.model.LatLng;
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.GlobalAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "item_type",
        defaultImpl = NoClass.class)
@JsonSubTypes({
        // TRAIN and TRAIN_BOOKING both deserialize to TrainEvent.
        @JsonSubTypes.Type(value = HotelEvent.class, name = "HOTEL"),
        @JsonSubTypes.Type(value = FlightEvent.class, name = "FLIGHT"),
        @JsonSubTypes.Type(value = CarEvent.class, name = "CAR"),
        @JsonSubTypes.Type(value = TrainEvent.class, name = "TRAIN"),
        @JsonSubTypes.Type(value = HiredCarEvent.class, name = "HIRED_CAR"),
        @JsonSubTypes.Type(value = EurostarTrainEvent.class, name = "EUROSTAR_TRAIN"),
        @JsonSubTypes.Type(value = TrainEvent.class, name = "TRAIN_BOOKING"),
        @JsonSubTypes.Type(value = HotelAttachEvent.class, name = "HOTEL_ATTACH"),
})
@JsonInclude(JsonInclude.Include.NON_NULL)
@SuppressWarnings("PMD.ExcessiveClassLength")
public abstract class TripEvent implements JsonObject {

    @JsonProperty("trip_ids")
    private List<String> groupIds;

    @JsonProperty("name")
    private String itineraryName;

    @JsonProperty("item_id")
    private String itemId;


    @JsonProperty("start_datetime")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    protected DateTime startDateTime;

    @JsonProperty("end_datetime")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    protected DateTime endDateTime;


    @JsonProperty("status")
    protected EventStatus status;

    // Starts empty, so the link lookups below can iterate when the JSON has no global_action_links
    // key.
    @JsonProperty("global_action_links")
    private List<GlobalActionLink> globalActionLinks = new ArrayList<>();

    @JsonProperty("reservations")
    private List<Reservation> reservations;

    // Starts empty. JSON or setEventTravelers may replace it, and the traveler lookups guard it
    // with isNotEmpty before iterating.
    @JsonProperty("travelers")
    protected List<EventTraveler> eventTravelers = new ArrayList<>();

    @JsonProperty("pricing")
    protected EventPricingSummary pricingSummary;

    @JsonProperty("external_item")
    private ExternalItem externalItem;

    // Starts empty. getAdditionalInfo scans it.
    @JsonProperty("messages")
    protected List<Message> messages = new ArrayList<>();

    @JsonProperty("currency_exchange")
    protected CurrencyExchange currencyExchange;

    public abstract EventLocation getDestination();

    // The base returns null, meaning no wear event.
    public WearEvent toWearEvent(final Context context, final long userId) {
        return null;
    }

    // Action names compare case-insensitively and the first matching link is used; no match gives
    // null.
    public String getGlobalActionUrl(GlobalAction globalAction) {
        for (GlobalActionLink globalActionLink : globalActionLinks) {
            if (globalAction.getActionName().equalsIgnoreCase(globalActionLink.getAction())) {
                return globalActionLink.getUrl();
            }
        }
        return null;
    }

    // The first visible voucher link's URL, or null when the item has none.
    public String getPaymentVoucherUrl() {
        for (GlobalActionLink globalActionLink : globalActionLinks) {
            if (globalActionLink.getAction().equalsIgnoreCase(GlobalAction.VOUCHER.getActionName()) && globalActionLink.isVisible()) {
                return globalActionLink.getUrl();
            }
        }
        return null;
    }

    public String getItemId() {
        // Never returns null: a missing or empty item id becomes an empty string, which Trip
        // treats as having no id when it builds icons.
        return CollectionUtils.isNotEmpty(itemId) ? itemId : "";
    }

    public void setItemId(final String itemId) {
        this.itemId = itemId;
    }

    public String getAppId() {
        // Joins the type, the raw item id field and both dates with "::", using the overridable
        // date getters. A null item id or date is formatted as the text null.
        return String.format("%s::%s::%s::%s", getType(), itemId, getStartDate(), getEndDate());
    }

    @Nullable
    public DateTime getStartDate() {
        return startDateTime;
    }

    public void setStartDate(final DateTime startDate) {
        this.startDateTime = startDate;
    }

    @Nullable
    public DateTime getEndDate() {
        return endDateTime;
    }

    public void setEndDate(final DateTime endDate) {
        this.endDateTime = endDate;
    }

    public boolean isActive() {
        final DateTime start = getStartDate();

        // An event with a null start is not active. A start at this exact instant counts as
        // active, unlike isInProgress, which needs the start to be strictly before now.
        return start != null && (start.isAfterNow() || start.isEqualNow());
    }

    public List<String> getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(final List<String> groupIds) {
        this.groupIds = groupIds;
    }

    public String getItineraryName() {
        return itineraryName;
    }

    public void setItineraryName(final String itineraryName) {
        this.itineraryName = itineraryName;
    }

    public String getAdditionalInfo() {
        String value = "";

        for (final Message message : messages) {
            // Every message is checked, so when several are titled "Additional comments" (matched
            // ignoring case), the last one wins. With no match the result stays an empty string.
            value = ("Additional comments".equalsIgnoreCase(message.getTitle())) ? message.getMessage() : value;
        }

        return value;
    }

    public boolean hasEnded() {
        // Reads the field rather than getEndDate, so subclass overrides of the end date don't
        // affect this check.
        final DateTime end = endDateTime;
        return DateUtils.isInPast(end);
    }

    public EventStatus getStatus() {
        return status;
    }

    public void setStatus(final EventStatus status) {
        this.status = status;
    }

    public abstract String getBookingReference(int userId);

    public abstract String getVendorReference(int userId);

    public String getRelativeDateString(final Context context) {
        return "";
    }

    public String getAssistMeFreeFormText() {
        return "type: " + getItemType();
    }

    public boolean isInProgress() {
        final DateTime start = getStartDate();
        final DateTime end = getEndDate();

        // Both bounds are strict: the event must have started before now and must end after now.
        // It is never in progress when either date is null.
        return start != null && end != null && (start.isBeforeNow() && end.isAfterNow());
    }

    public abstract TripEventType getType();

    public boolean isEurostarEvent() {
        return false;
    }

    public String getTravelerMessageQuery() {
        return "";
    }

    public EventPricingSummary getPricingSummary() {
        return pricingSummary;
    }

    public Reservation getReservation() {
        // Only the first reservation is exposed. The result is null when the list is null or
        // empty.
        return CollectionUtils.isNotEmpty(reservations) ? reservations.get(0) : null;
    }

    public void setReservation(final Reservation reservation) {
        // Replaces any existing reservations with a one-element list, so getReservation then
        // returns this value.
        final List<Reservation> list = new ArrayList<Reservation>(1);
        list.add(reservation);

        this.reservations = list;
    }

    public CurrencyExchange getCurrencyExchange() {
        return currencyExchange;
    }

    public ExternalItem getExternalItem() {
        return externalItem;
    }

    @Nullable
    public EventTraveler getTraveler(final int userId) {
        // Returns the first traveler whose user id matches, or null when none does.
        if (CollectionUtils.isNotEmpty(eventTravelers)) {

            for (final EventTraveler traveler : eventTravelers) {
                if (userId == traveler.getUserId()) {
                    return traveler;
                }
            }
        }

        return null;
    }

    public List<EventTraveler> getEventTravelers() {
        return eventTravelers;
    }

    public void setEventTravelers(final List<EventTraveler> eventTravelers) {
        this.eventTravelers = eventTravelers;
    }

    public abstract String getTitle(Context context);

    public abstract String getItemType();

    public LatLng getTransitStartLocation() {
        return null;
    }

    public LatLng getTransitEndLocation() {
        return null;
    }

    public String getTransitStartLabelLong() {
        return "";
    }

    public String getTransitEndLabelLong() {
        return "";
    }

    public String getTransitStartLabelShort(final Context context) {
        return "";
    }

    public String getTransitEndLabelShort(final Context context) {
        return "";
    }

    public String getStatusMessage(final Context context) {
        return "";
    }

    /**
     * @return The text subject to be shared.
     */
    public abstract String getShareSubject(Context context, int userId);

    /**
     * @return The text to be shared.
     */
    public abstract String getShareText(Context context, int userId);

    // Builds up to two places from the transit start and end. Each one is kept only when the built
    // place has coordinates and a non-empty name. Equal places, by Place equality, collapse into a
    // single set entry.
    public Set<Place> getEventPlaces() {
        final Set<Place> eventPlaces = new HashSet<Place>();

        final Place startPlace = Place.placeWithCoordinateType(getTransitStartLabelLong(), getTransitStartLocation());

        if (startPlace.getLatLng() != null && CollectionUtils.isNotEmpty(startPlace.getName())) {
            eventPlaces.add(startPlace);
        }

        final Place endPlace = Place.placeWithCoordinateType(getTransitEndLabelLong(), getTransitEndLocation());

        if (endPlace.getLatLng() != null && CollectionUtils.isNotEmpty(endPlace.getName())) {
            eventPlaces.add(endPlace);
        }

        return eventPlaces;
    }

    public boolean containsTraveler(final int userId) {
        // The same search as getTraveler, reduced to a yes or no.
        if (CollectionUtils.isNotEmpty(eventTravelers)) {
            for (final EventTraveler traveler : eventTravelers) {
                if (traveler.getUserId() == userId) {
                    return true;
                }
            }
        }
        return false;
    }
}
