/*
 * Models a flight trip event whose text, links and watch payload all come from the inherited
 * current segment: its marketing carrier, its start and end locations, its schedule status string
 * and its departure dates. Status checks come before date checks when the card message is built,
 * and the status predicates feed both the card text and the status message. The cancel and
 * exchange links come from the separately deserialized links block, and check-in links come from
 * the first origin destination's action links.
 */
package com.dravavo.app.entity.event.flight;

import android.content.Context;
import android.content.res.Resources;

import com.dravavo.app.R;
import com.dravavo.app.entity.event.ActionLink;
import com.dravavo.app.entity.event.Carrier;
import com.dravavo.app.entity.event.EventLocation;
import com.dravavo.app.entity.event.EventTraveler;
import com.dravavo.app.entity.event.SegmentedTripEvent;
import com.dravavo.app.entity.event.TripLinks;
import com.dravavo.app.entity.event.TripSegment;
import com.dravavo.app.util.DateUtils;
import com.dravavo.common.model.TripEventType;
import com.dravavo.common.model.WearFlightEvent;
import com.dravavo.common.model.WearFlightInfo;
import com.dravavo.common.model.flight.FlightScheduleStatus;
import com.dravavo.common.util.DateFormatter;
import com.dravavo.common.util.CollectionUtils;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.maps.model.LatLng;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.Hours;
import org.joda.time.Minutes;

public class FlightEvent extends SegmentedTripEvent {

	/**
	 * Filled by Jackson from the JSON property "links"; it may be absent, which is why the cancel
	 * and exchange getters check it for null.
	 */
	@JsonProperty("links")
	private TripLinks tripLinks;

	@Override
	public TripEventType getType() {
		return TripEventType.FLIGHT;
	}

	@Override
	public String getItemType() {
		return TripEventType.FLIGHT.getLineOfBusiness();
	}

	@Override
	public String getRelativeDateString(Context context) {
		// Starts empty so that, after the status checks, an empty value means no priority message
		// was chosen and the time-based text should be built.
		String text = "";
		Resources res = context.getResources();

		// Check to see if the flight was canceled or departed
		if (isFlightCanceled()) {
			text = res.getString(R.string.tripcardFlight_msg_flightCanceled);
		} else if (hasFlightDeparted()) {
			text = res.getString(R.string.tripCardFlight_msg_flightDeparted);
		}

		// Only continue if no priority message has been specified
		if (CollectionUtils.isEmpty(text)) {

			// Use rescheduled departure date if present
			DateTime dateTime = currentSegment.getRescheduledDepartureDate();
			if (dateTime == null) {
				dateTime = currentSegment.getScheduledDepartureDate();
			}

			if (dateTime != null) {
				if (DateFormatter.isUpcoming(dateTime)) {
					DateTime nowDateTime = new DateTime();
					// hoursBetween truncates to whole hours, so anything under six hours away
					// takes the countdown branch: for 2 h 35 min, hours is 2, minutes is 155, and
					// minutes % 60 gives 35 for the second placeholder.
					int hours = Hours.hoursBetween(nowDateTime, dateTime).getHours();

					if (hours <= 5) {
						int minutes = Minutes.minutesBetween(nowDateTime, dateTime).getMinutes();

						// Under one whole hour only the total minutes are shown, e.g. 42.
						if (hours == 0) {
							text = res.getString(R.string.tripcardFlight_msg_flightLeavesInMinutes, minutes);
						} else {
							text = res.getString(R.string.tripcardFlight_msg_flightLeavesInHours, hours, minutes % 60);
						}

					} else if (DateUtils.isToday(dateTime)) {
						text = res.getString(R.string.tripcardFlight_msg_flightLeavesToday, DateUtils.formatTime(dateTime));

					} else if (DateUtils.isTomorrow(dateTime)) {
						text = res.getString(R.string.tripcardFlight_msg_flightLeavesTomorrow, DateUtils.formatTime(dateTime));

					} else {
						String date = DateFormatter.formatDate(dateTime, "EEE, MMM dd, yyyy");
						text = res.getString(R.string.tripcardFlight_msg_flightLeavesOnDate, date);
					}

				} else {
					// A departure time that is no longer upcoming is reported as departed even
					// when the schedule status does not say so.
					text = res.getString(R.string.tripCardFlight_msg_flightDeparted);
				}
			}
		}

		// Stays empty when no status message applies and neither departure date is set.
		return text;
	}

	@Override
	public String getTravelerMessageQuery() {
		// Without both locations the parent query is used.
		if (getEventDepartureLocation() == null || getEventArrivalLocation() == null) {
			return super.getTravelerMessageQuery();
		}
		// Produces, for example, departure code;arrival code;FLIGHT;TRIP, joined with semicolons.
		return StringUtils.join(new String[]{getEventDepartureLocation().getCode(), getEventArrivalLocation().getCode(), getType().name(), "TRIP"}, ';');
	}

	@Override
	public String getTitle(Context c) {
		// Get the airline name
		String airline = getAirlineName();

		// If empty, use generic title
		if (CollectionUtils.isEmpty(airline)) {
			airline = c.getString(R.string.tripcardFlight_label_flight);
		}

		// Marketing carrier name, a space, then its flight number; when the name is empty the
		// generic flight label takes its place.
		return airline + ' ' + getFlightNumber();
	}

	@Override
	public String getShareSubject(Context c, int userId) {
		EventTraveler traveler = getTraveler(userId);

		if (traveler != null) {
			return c.getString(R.string.share_subject_flight, traveler.getCompoundName(c));
		}

		return "";
	}

	@Override
	public String getShareText(Context c, int userId) {
		EventTraveler traveler = getTraveler(userId);

		if (traveler != null) {
			// The formatted message, a CRLF line break, then the flight status URL; with no
			// traveler for userId the result is empty, as with the subject.
			return c.getString(R.string.share_message_flight, traveler.getCompoundName(c)) + "\r\n" + getFlightStatsUrl();
		}

		return "";
	}

	/**
	 * Marketing carrier fields are read with no null check, so the current segment must carry a
	 * marketing carrier; only the operating carrier is treated as optional.
	 */
	public String getAirlineName() {
		return currentSegment.getMarketingCarrier().getName();
	}

	public String getOperatingAirlineName() {
		Carrier carrier = currentSegment.getOperatingCarrier();
		return carrier != null ? carrier.getName() : null;
	}

	public String getFlightNumber() {
		return currentSegment.getMarketingCarrier().getNumber();
	}

	public String getCarrierCode() {
		return currentSegment.getMarketingCarrier().getCode();
	}

	public EventLocation getEventDepartureLocation() {
		return currentSegment.getStartLocation();
	}

	public EventLocation getEventArrivalLocation() {
		return currentSegment.getEndLocation();
	}

	public String getScheduleStatus() {
		return currentSegment.getScheduleStatus();
	}

	public boolean isFlightCanceled() {
		// Each status check compares the segment's raw status string with the enum's value, so an
		// unknown or null status matches none of them.
		return FlightScheduleStatus.CANCELED.getValue().equals(getScheduleStatus());
	}

	public boolean isFlightDelayed() {
		return FlightScheduleStatus.DELAYED.getValue().equals(getScheduleStatus());
	}

	public boolean isFlightActive() {
		return FlightScheduleStatus.ACTIVE.getValue().equals(getScheduleStatus());
	}

	public boolean hasFlightLanded() {
		return FlightScheduleStatus.LANDED.getValue().equals(getScheduleStatus());
	}

	/**
	 * Both active and landed count as departed for the card message.
	 */
	public boolean hasFlightDeparted() {
		return isFlightActive() || hasFlightLanded();
	}

	public boolean isRoundTrip() {
		// If two origin destinations, then it's roundtrip
		return getOriginDestinations().size() == 2;
	}

	public String getFlightStatsUrl() {
		// Built from the marketing carrier code, the flight number and the scheduled departure
		// date of the current segment; a rescheduled date is not used here.
		return String.format("http://www.flightstats.com/go/FlightStatus/flightStatusByFlight.do?airline=%s&flightNumber=%s&departureDate=%s&x=27&y=6", getCarrierCode(), getFlightNumber(),
				DateUtils.formatUrlDate(currentSegment.getScheduledDepartureDate()));
	}

	public String getCheckInLink() {
		// Search through each action link in the first origin destination and look for
		// action link of type check-in
		for (ActionLink link : getOriginDestinations().get(0).getActionLinks()) {
			if (ActionLink.ACTION.CHECKIN.getName().equals(link.getAction())) {
				return link.getUrl();
			}
		}

		return null;
	}

	public String getCancelLink() {
		// Return the cancel link if the links section exists
		return tripLinks != null ? tripLinks.getCancelLink() : null;
	}

	public String getExchangeLink() {
		// Return the exchange link if the links section exists
		return tripLinks != null ? tripLinks.getExchangeLink() : null;
	}

	public TripSegment getNextUpcomingSegment() {
		// Segments are checked in list order, so the result is the first listed segment whose
		// scheduled departure is still upcoming.
		for (TripSegment segment : getSegments()) {
			// Return the first segment with an upcoming departure date (meaning it hasn't occurred yet)
			if (DateFormatter.isUpcoming(segment.getScheduledDepartureDate())) {
				return segment;
			}
		}

		// None found, all segments have departed
		return null;
	}

	@Override
	public LatLng getTransitStartLocation() {
		EventLocation eventLocation = getEventArrivalLocation();
		return eventLocation != null ? eventLocation.getLatLng() : null;
	}

	@Override
	public LatLng getTransitEndLocation() {
		EventLocation eventLocation = getEventDepartureLocation();
		return eventLocation != null ? eventLocation.getLatLng() : null;
	}

	@Override
	public String getTransitStartLabelLong() {
		return buildTransitLabel(getEventArrivalLocation(), false);
	}

	@Override
	public String getTransitEndLabelLong() {
		return buildTransitLabel(getEventDepartureLocation(), false);
	}

	@Override
	public String getTransitStartLabelShort(Context c) {
		return buildTransitLabel(getEventArrivalLocation(), true);
	}

	@Override
	public String getTransitEndLabelShort(Context c) {
		return buildTransitLabel(getEventDepartureLocation(), true);
	}

	@Override
	public WearFlightEvent toWearEvent(Context context, long userId) {
		final EventLocation eventLocation = getEventDepartureLocation();
		// Unlike the transit getters, this reads the departure location, its LatLng and the
		// arrival location without null checks; the seat number is looked up for the given user.
		final WearFlightInfo wearFlightInfo = new WearFlightInfo(getCarrierCode(), getFlightNumber(), eventLocation.getGate(), eventLocation.getTerminal(), currentSegment.getSeatNumber(userId));
		return new WearFlightEvent(wearFlightInfo, eventLocation.getCode(), getEventArrivalLocation().getCode(), eventLocation.getName(), eventLocation.getLatLng().latitude,
				eventLocation.getLatLng().longitude, getScheduleStatus());
	}

	@Override
	public String getStatusMessage(Context c) {
		String statusMessage = "";
		String titleMessage = getTitle(c);

		// Delayed is tested before canceled, and both messages name the current segment's arrival
		// city; any other status gives an empty string.
		if (isFlightDelayed()) {
			statusMessage = c.getString(R.string.flight_delayed_message, titleMessage, currentSegment.getEndLocation().getCity());
		} else if (isFlightCanceled()) {
			statusMessage = c.getString(R.string.flight_canceled_message, titleMessage, currentSegment.getEndLocation().getCity());
		}

		return statusMessage;
	}

	/**
	 * A short label is just the location code, while a long label is the city followed by the code
	 * in parentheses; a null location gives an empty label.
	 */
	private String buildTransitLabel(EventLocation location, boolean shortLabel) {
		StringBuilder builder = new StringBuilder("");

		if (location != null) {
			final String city = location.getCity();
			final String name = location.getCode();

			if (shortLabel) {
				builder.append(name);
			} else {
				builder.append(city).append(" (").append(name).append(")");
			}
		}

		return builder.toString();
	}
}
