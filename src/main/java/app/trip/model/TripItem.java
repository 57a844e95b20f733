/*
 * Base model for every itinerary item. Jackson picks the concrete subclass from the "item_type"
 * property, and NoClass is the default implementation. The class keeps the fields all item kinds
 * share: ids, travelers, notices, action links, dates, status, external-system data and
 * reservations. Subclasses supply the type, the title, the share text and the per-user references.
 * Status predicates such as isBooked, isBookable and requiresConfirmation each check a status-code
 * set and then isApproved. Start and end lookups go through the overridable getStartDate and
 * getEndDate, so subclass overrides change hasEnded, isInProgress, isActive and getAppId too.
 */
package app.trip.model;

import android.content.Context;

import com.dravavo.app.R;
import com.dravavo.app.entity.Place;
import com.dravavo.app.trips.model.response.event.fee.FeeEvent;
import com.dravavo.app.trips.model.response.event.ground.GroundEvent;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.NoClass;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.GlobalAction;
import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.GlobalActionLink;
import app.trips.model.event.flight.FlightTripItem;
import app.trip.car.CarRental;
import app.trip.hotel.HotelItem2;
import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.inXMO1.eurostar.TrainEvent;
import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.inXMO1.eurostar.EurostarItem;
import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.inXMO1.hiredcar.HiredCarItem;
import com.travel.app.model.ApiModel;
import com.travel.app.util.json.DateTimeDeserializer;

import org.joda.time.DateTime;

import crypto.strings.StringDecoder;

import unnamed.DateUtils;
import unnamed.NonNull2;
import unnamed.Nullable2;
import unnamed.StringUtils;

/**
 * Null fields are left out when the item is serialized.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonSubTypes({
		// TrainEvent is registered under both "TRAIN" and "TRAIN_BOOKING", so either id
		// deserializes to the same class.
		@JsonSubTypes.Type(name = "HOTEL", value = HotelItem2.class),
		@JsonSubTypes.Type(name = "FLIGHT", value = FlightTripItem.class),
		@JsonSubTypes.Type(name = "CAR", value = CarRental.class),
		@JsonSubTypes.Type(name = "TRAIN", value = TrainEvent.class),
		@JsonSubTypes.Type(name = "HIRED_CAR", value = HiredCarItem.class),
		@JsonSubTypes.Type(name = "EUROSTAR_TRAIN", value = EurostarItem.class),
		@JsonSubTypes.Type(name = "TRAIN_BOOKING", value = TrainEvent.class),
		@JsonSubTypes.Type(name = "HOTEL_ATTACH", value = HotelTripEvent.class),
		@JsonSubTypes.Type(name = "FEE", value = FeeEvent.class),
		@JsonSubTypes.Type(name = "GROUND", value = GroundEvent.class)
})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "item_type",
              defaultImpl = NoClass.class)
public abstract class TripItem implements ApiModel {

	@JsonProperty("name")
	private String itineraryName;

	@JsonProperty("item_id")
	private String itemId;

	@JsonProperty("trip_ids")
	private List<String> groupIds;

	@JsonProperty("external_item")
	private ExternalItem externalItem;

	// Starts as an empty list, so a response without "travelers" still gives a list that can be
	// iterated. An explicit JSON null would replace it.
	@JsonProperty("travelers")
	protected List<Traveler2> eventTravelers = new ArrayList<>();

	// Also starts empty, which getAdditionalInfo relies on when it loops with no null check.
	@JsonProperty("messages")
	protected List<TripNotice> messages = new ArrayList<>();

	@JsonProperty("action_links")
	private List<ActionLink> actionLinks = new ArrayList<>();

	@JsonProperty("global_action_links")
	private List<GlobalActionLink> globalActionLinks = new ArrayList<>();

	@JsonProperty("timeline_counter")
	private String timelineCounter;

	@JsonProperty("currency_exchange")
	protected CurrencyExchange currencyExchange;

	@JsonProperty("pricing")
	protected CarRentalRate pricingSummary;

	// Both dates are parsed with the project's DateTimeDeserializer rather than Jackson's default
	// handling.
	@JsonProperty("start_datetime")
	@JsonDeserialize(using = DateTimeDeserializer.class)
	protected DateTime startDateTime;

	@JsonProperty("end_datetime")
	@JsonDeserialize(using = DateTimeDeserializer.class)
	protected DateTime endDateTime;

	@JsonProperty("status")
	protected EventStatus status;

	@JsonProperty("reservations")
	private List<Reservation> reservations;

	public abstract ItemType getType();

	public abstract Location2 getDestination();

	public abstract String getTitle(Context context);

	public abstract String getShareText(Context context, int userId);

	public abstract String getShareSubject(Context context, int userId);

	// Per-user lookups take a user id because one item can be shared by several travelers, each
	// with their own references.
	public abstract String getBookingReference(int userId);

	public abstract String getVendorReference(int userId);

	public abstract String getItemType();

	public abstract DateTime getIssuanceDate(int userId);

	@Nullable2
	public DateTime getStartDate() {
		return startDateTime;
	}

	public void setStartDate(DateTime startDate) {
		startDateTime = startDate;
	}

	@Nullable2
	public DateTime getEndDate() {
		return endDateTime;
	}

	public void setEndDate(DateTime endDate) {
		endDateTime = endDate;
	}

	public String getItemId() {
		// A null, empty or blank-only id is replaced by the decoded default.
		if (StringUtils.hasText(itemId)) {
			return itemId;
		}
		return StringDecoder.decode("PVSPa");
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	// An item with no external_item, or with no external system, gets the fixed default. The
	// group id comes from the item itself for one system
	// and from the first external reference for another.
	public String getItineraryId() {
		final String externalSys = externalItem != null ? externalItem.getExternalSystem() : null;
		if (StringDecoder.decode("PVSPi").equals(externalSys)) {
			return externalItem.getGroupId();
		} else if (StringDecoder.decode("PVSPm").equals(externalSys)) {
			// Only the first external reference is read. If the reference list is empty or
			// missing, the decoded default is returned.
			if (StringUtils.isNotEmpty(externalItem.getExternalReferences())) {
				return externalItem.getExternalReferences().get(0).getGroupId();
			}
		}
		return StringDecoder.decode("PVSPZ");
	}

	public ExternalItem getExternalItem() {
		return externalItem;
	}

	public boolean hasEnded() {
		// Uses the overridable getEndDate, so for a segmented item this checks the current
		// segment's arrival.
		return DateUtils.isPast(getEndDate());
	}

	public boolean isInProgress() {
		final DateTime startDate = getStartDate();
		final DateTime endDate = getEndDate();
		// Both dates must be present. A missing date means the item is never in progress.
		return startDate != null && endDate != null && DateUtils.isInRange(startDate, endDate);
	}

	public boolean isActive() {
		final DateTime startDate = getStartDate();

		// True only when the start is now or later. An item that started an hour ago gives false
		// even while it is in progress, and a null start gives false.
		return startDate != null && (startDate.isAfterNow() || startDate.isEqualNow());

	}

	public boolean containsTraveler(int userId) {
		// Matches on user id alone, and returns at the first match.
		if (StringUtils.isNotEmpty(eventTravelers)) {
			for (Traveler2 traveler : eventTravelers) {
				if (traveler.getUserId() == userId) {
					return true;
				}
			}
		}

		return false;
	}

	public boolean isGlobalActionVisible(@NonNull2 GlobalAction action) {
		if (StringUtils.isNotEmpty(globalActionLinks)) {
			for (GlobalActionLink globalActionLink : globalActionLinks) {
				// The first link whose action name matches, ignoring case, decides the result,
				// even if a later duplicate says otherwise. No match gives false.
				if (action.getActionName().equalsIgnoreCase(globalActionLink.getAction())) {
					return globalActionLink.isVisible();
				}
			}
		}
		return false;
	}

	public String getGlobalActionUrl(@NonNull2 GlobalAction action) {
		if (StringUtils.isNotEmpty(globalActionLinks)) {
			for (GlobalActionLink globalActionLink : globalActionLinks) {
				// Uses the same first-match rule as isGlobalActionVisible, and returns the decoded
				// default when no link matches.
				if (action.getActionName().equalsIgnoreCase(globalActionLink.getAction())) {
					return globalActionLink.getUrl();
				}
			}
		}
		return StringDecoder.decode("PVSPq");
	}

	public boolean isConfermaAvailable(int userId) {
		// The user must be on the item and the CONFERMA action must be visible; if either fails
		// the result is false.
		return containsTraveler(userId) && isGlobalActionVisible(GlobalAction.CONFERMA);
	}

	public boolean hasConfirmActionLink() {
		if (StringUtils.isNotEmpty(actionLinks)) {
			for (ActionLink actionLink : actionLinks) {
				if (actionLink.isConfirmActionLink()) {
					return true;
				}
			}
		}

		return false;
	}

	public List<ActionLink> getActionLinks() {
		return actionLinks;
	}

	public String getItineraryName() {
		return itineraryName;
	}

	public void setItineraryName(String itineraryName) {
		this.itineraryName = itineraryName;
	}

	public String getTimelineCounter() {
		return timelineCounter;
	}

	public void setTimelineCounter(String timelineCounter) {
		this.timelineCounter = timelineCounter;
	}

	public CurrencyExchange getCurrencyExchange() {
		return currencyExchange;
	}

	public CarRentalRate getPricingSummary() {
		return pricingSummary;
	}

	public List<TripNotice> getMessages() {
		return messages;
	}

	public List<String> getGroupIds() {
		return groupIds;
	}

	public void setGroupIds(List<String> groupIds) {
		this.groupIds = groupIds;
	}

	public List<Traveler2> getEventTravelers() {
		return eventTravelers;
	}

	public void setEventTravelers(List<Traveler2> eventTravelers) {
		this.eventTravelers = eventTravelers;
	}

	public List<GlobalActionLink> getGlobalActionLinks() {
		return globalActionLinks;
	}

	public void setGlobalActionLinks(List<GlobalActionLink> globalActionLinks) {
		this.globalActionLinks = globalActionLinks;
	}

	@Nullable2
	public Traveler2 getTraveler(int userId) {
		if (StringUtils.isNotEmpty(eventTravelers)) {
			for (Traveler2 traveler : eventTravelers) {
				if (userId == traveler.getUserId()) {
					return traveler;
				}
			}
		}

		return null;
	}

	/**
	 * @return the message of the last matching notice, or the default value if none matches
	 */
	public String getAdditionalInfo() {
		String additionalInfo = StringDecoder.decode("PVSP6");
		// There is no break, so every notice is checked. Title matching ignores case.
		for (TripNotice tripNotice : messages) {
			if (StringDecoder.decode("PVSPr").equalsIgnoreCase(tripNotice.getTitle())) {
				additionalInfo = tripNotice.getMessage();
			}
		}
		return additionalInfo;
	}

	public EventStatus getStatus() {
		return status;
	}

	public void setStatus(EventStatus status) {
		this.status = status;
	}

	public boolean isSGP() {
		boolean isSGP = false;
		if (externalItem != null) {
			// Compares case-sensitively, while getEUMdCode compares external systems ignoring
			// case.
			isSGP = StringDecoder.decode("PVSP7").equals(externalItem.getExternalSystem());
		}
		return isSGP;
	}

	public boolean isBooked() {
		// A missing status means not booked. Otherwise the approval check runs first, then the
		// code must be in STATUS_CODES_BOOKED.
		if (status == null) {
			return false;
		} else {
			return isApproved() && EventStatus.STATUS_CODES_BOOKED.contains(status.getCode());
		}
	}

	public boolean isApproved() {
		// Needs a non-null status, otherwise it throws NullPointerException. isBooked, isBookable
		// and requiresConfirmation all check status first. A missing approval state counts as
		// approved; a present one must equal the decoded value exactly.
		if (status.getApprovalState() != null) {
			final String approvalState = status.getApprovalState();
			return StringDecoder.decode("PVSPj").equals(approvalState);
		}

		return true;
	}

	public String getAppId() {
		// Formats the type, the raw itemId (not getItemId's fallback) and both dates through the
		// overridable getters. A segmented item therefore gets a different id for each current
		// segment.
		return String.format(StringDecoder.decode("PVSPD"), getType(), itemId, getStartDate(), getEndDate());
	}

	// The label and location methods below are defaults that subclasses override. Because both
	// locations are null here, getEventPlaces returns an empty set unless a subclass supplies
	// coordinates.
	public String getTransitStartLabelShort(Context context) {
		return StringDecoder.decode("PVSPt");
	}

	public String getTransitStartLabelLong() {
		return StringDecoder.decode("PVSPc");
	}

	public String getTransitEndLabelShort(Context context) {
		return StringDecoder.decode("PVSP5");
	}

	public String getTransitEndLabelLong() {
		return StringDecoder.decode("PVSPo");
	}

	public LatLng getTransitStartLocation() {
		return null;
	}

	public LatLng getTransitEndLocation() {
		return null;
	}

	public String getStatusMessage(Context context) {
		return StringDecoder.decode("PVSPs");
	}

	public Reservation getReservation() {
		// Only the first reservation is exposed. setReservation replaces the whole list with a
		// single entry.
		if (StringUtils.isNotEmpty(reservations)) {
			return reservations.get(0);
		}
		return null;
	}

	public void setReservation(Reservation reservation) {
		reservations = new ArrayList<>(1);
		reservations.add(reservation);
	}

	public boolean isBookable() {
		if (status == null) {
			return false;
		}

		// Needs a non-null status code that is in the unbooked-but-bookable set, and approval.
		return EventStatus.STATUS_CODES_BOOKING_UNBOOKED_SUPPORTED.contains(status.getCode()) && isApproved();
	}

	public Set<Place> getEventPlaces() {
		HashSet<Place> eventPlaces = new HashSet<>();

		// A place is kept only when it has both coordinates and a non-blank name.
		final Place startPlace = Place.placeWithCoordinateType(getTransitStartLabelLong(), getTransitStartLocation());
		if (startPlace.getLatLng() != null && StringUtils.hasText(startPlace.getName())) {
			eventPlaces.add(startPlace);
		}

		final Place endPlace = Place.placeWithCoordinateType(getTransitEndLabelLong(), getTransitEndLocation());
		if (endPlace.getLatLng() != null && StringUtils.hasText(endPlace.getName())) {
			eventPlaces.add(endPlace);
		}

		return eventPlaces;
	}

	public String getEUMdCode() {
		if (externalItem != null) {
			// There are two routes, both ignoring case. If the item's own system matches, its
			// group id is returned. If it is the second system, the references are searched and
			// the first one whose system matches gives the id. Otherwise the decoded default is
			// returned.
			if (StringDecoder.decode("PVSPW").equalsIgnoreCase(externalItem.getExternalSystem())) {
				return externalItem.getGroupId();
			} else if (StringDecoder.decode("PVSPQ").equalsIgnoreCase(externalItem.getExternalSystem()) &&
					StringUtils.isNotEmpty(externalItem.getExternalReferences())) {
				for (ExternalReference externalReference : externalItem.getExternalReferences()) {
					if (StringDecoder.decode("PVSPW").equalsIgnoreCase(externalReference.getExternalSystem())) {
						return externalReference.getGroupId();
					}
				}
			}
		}
		return StringDecoder.decode("PVSPz");
	}

	public boolean requiresConfirmation() {
		if (status == null) {
			return false;
		}

		// The status code must be in the flight-confirmation set and the item must be approved.
		return EventStatus.STATUS_CODES_FLIGHT_CONFIRMATION_SUPPORTED.contains(status.getCode()) && isApproved();

	}

	public String getAssistMeFreeFormText() {
		StringBuilder freeFormTextBuilder = new StringBuilder();
		// The text is the decoded prefix followed by the subclass's item type string.
		freeFormTextBuilder.append(StringDecoder.decode("PVSPL")).append(getItemType());
		return freeFormTextBuilder.toString();
	}

	public String getRelativeDateString(Context context) {
		return StringDecoder.decode("PVSPK");
	}

	public String getShareTextWithSignature(Context context, int userId) {
		// The subclass share text comes first, then the decoded separator, then the localized
		// signature resource.
		StringBuilder builder = new StringBuilder(getShareText(context, userId));
		builder.append(StringDecoder.decode("PVSP4"));
		builder.append(context.getString(R.string.share_label_signature));
		return builder.toString();
	}

	public boolean isEurostarEvent() {
		// Defaults to false; a subclass can override it.
		return false;
	}
}
