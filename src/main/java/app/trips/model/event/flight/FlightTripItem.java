package app.trips.model.event.flight;

import android.content.Context;
import android.content.res.Resources;

import com.dravavo.app.R;
import com.google.android.gms.maps.model.LatLng;

import app.trip.model.ActionLink;
import com.travel.app.trips.model.response.event.ItemType;
import app.trip.model.Location2;
import app.trip.model.SegmentedTripItem;
import app.trip.model.Carrier;
import app.trip.model.FlightSegment;
import app.trip.model.Traveler2;

import org.joda.time.DateTime;
import org.joda.time.Hours;
import org.joda.time.Minutes;

import strings.decoding.StringDecoder;

import unnamed.TextBuilder;
import unnamed.StringUtils;
import unnamed.DateUtils;
import unnamed.LocationFormatter;
import unnamed.BookingUtils;

/**
 * Class to represent a Flight summary item for TripDetails UI
 */
public class FlightTripItem extends SegmentedTripItem {

    /**
     * Creates a formatted flight location text label
     *
     * @param pLocation Flight Location
     * @return Formatted location label
     */
    private String buildLocationLabel(
            Location2 pLocation,
            boolean pUseIataCode) {
        // The label always starts with a decoded prefix, so a null location yields just that
        // prefix rather than null.
        StringBuilder labelBuilder = new StringBuilder(StringDecoder.decode("PV2V"));
        if (pLocation != null) {
            String city = pLocation.getCity();
            String iataCode = pLocation.getCode();
            // The short form appends only the code; the long form appends the city, the code and
            // decoded separators around it.
            if (pUseIataCode) {
                labelBuilder.append(iataCode);
            } else {
                LocationFormatter.appendAll(labelBuilder, city,
                        StringDecoder.decode("PV2P"), iataCode, StringDecoder.decode("PV2Y")
                );
            }
        }

        return labelBuilder.toString();
    }

    /**
     * Retrieves the airline name for the current segment
     *
     * @return Carrier Name
     */
    public String getAirlineName() {
        // These carrier getters assume the current segment has a marketing carrier; a null carrier
        // throws.
        return currentSegment.getMarketingCarrier().getName();
    }

    /**
     * Retrieves the carrier code for the current segment
     *
     * @return Carrier Code for the current segment
     */
    public String getCarrierCode() {
        return currentSegment.getMarketingCarrier().getCode();
    }

    /**
     * Retrieves the check-in URL, if any, associated with the first origin destination
     *
     * @return The Check-In URL if present; null otherwise
     */
    public String getCheckInLink() {
        // Only the first origin destination is searched; an empty origin-destination list makes
        // get(0) throw.
        for (ActionLink actionLink : getOriginDestinations().get(0).getActionLinks()) {
            if (ActionLink.ActionType.CHECKIN.getName().equals(actionLink.getAction())) {
                return actionLink.getUrl();
            }
        }
        return null;
    }

    public Location2 getEventArrivalLocation() {
        return currentSegment.getEndLocation();
    }

    public Location2 getEventDepartureLocation() {
        return currentSegment.getStartLocation();
    }

    /**
     * Retrieves the flight number for the current segment
     *
     * @return Flight number
     */
    public String getFlightNumber() {
        return currentSegment.getMarketingCarrier().getNumber();
    }

    /**
     * Create the Flight Stats URL for this flight
     *
     * @return Flight Stats URL
     */
    public String getFlightStatsUrl() {
        // Without a scheduled departure there is no date for the link, so null is returned.
        final DateTime dateTime = currentSegment.getScheduledDepartureDate();
        if (dateTime != null) {

            // Arguments in format order: carrier code, flight number, year, month 1-12, day of
            // month.
            final Object[] formatArgs = new Object[]{getCarrierCode(),
                    getFlightNumber(),
                    dateTime.getYear(),
                    dateTime.getMonthOfYear(),
                    dateTime.getDayOfMonth()};
            return String.format(StringDecoder.decode("PV2A"), formatArgs);
        }

        return null;
    }

    @Override
    public String getItemType() {
        return ItemType.FLIGHT.getLineOfBusiness();
    }

    /**
     * Retrieves the next segment that has not departed
     *
     * @return The next upcoming FlightSegment. Null if no more upcoming segements found
     */
    public FlightSegment getNextUpcomingSegment() {
        // Segments are checked in list order, so the first one departing in the future wins; this
        // relies on the list being chronological.
        for (FlightSegment segment : getSegments()) {
            final DateTime segmentDepartDate = segment.getScheduledDepartureDate();
            if (DateUtils.isInFuture(segmentDepartDate)) {
                return segment;
            }
        }
        return null;
    }

    /**
     * Returns the operating airline, if available
     *
     * @return The operating airline's name
     */
    public String getOperatingAirlineName() {
        Carrier operatingCarrier = currentSegment.getOperatingCarrier();
        if (operatingCarrier != null) {
            return operatingCarrier.getName();
        }
        return null;
    }

    @Override
    public String getRelativeDateString(Context context) {
        String relativeDateString = StringDecoder.decode("PV2O");
        Resources res = context.getResources();

        // A canceled flight gets its message here, and the non-empty check below returns it before
        // any date logic runs.
        if (isFlightCanceled()) {
            relativeDateString = res.getString(R.string.tripcardFlight_msg_flightCanceled);
        }

        if (!StringUtils.isEmpty(relativeDateString)) {
            // Skip further parsing, as the text for subtitle is already set
            return relativeDateString;
        }

        // Parses the departure date, and creates a relative date representing that date
        DateTime flightDepartureDate = currentSegment.getRescheduledDepartureDate();

        // Default to scheduled departure if rescheduled is null
        if (flightDepartureDate == null) {
            flightDepartureDate = currentSegment.getScheduledDepartureDate();
        }
        if (flightDepartureDate == null) {
            return relativeDateString;
        }

        // A departure not in the future leaves the default text unchanged.
        if (DateUtils.isInFuture(flightDepartureDate)) {
            DateTime now = new DateTime();
            // hoursBetween truncates, so 5 hours 59 minutes counts as 5 and still takes the
            // hours-and-minutes branch.
            int numHoursToFlight = Hours.hoursBetween(now, flightDepartureDate).getHours();
            if (numHoursToFlight <= 5) {
                // At most 5 hours away, say depart in X hours Y minutes
                int minutesToFlightInHour =
                        Minutes.minutesBetween(now, flightDepartureDate).getMinutes();
                // Example: 2 h 35 min away gives hours 2 and total minutes 155; 155 % 60 = 35 is
                // the minutes shown.
                if (numHoursToFlight == 0) {
                    // Less than 1 hour, so state leaves in # minutes
                    relativeDateString = res.getString(
                            R.string.tripcardFlight_msg_flightLeavesInMinutes,
                            minutesToFlightInHour
                    );
                } else {
                    relativeDateString = res.getString(
                            R.string.tripcardFlight_msg_flightLeavesInHours,
                            numHoursToFlight,
                            minutesToFlightInHour % 60
                    );
                }
            } else if (DateUtils.isToday(flightDepartureDate)) {
                // Say Departing today at ...
                relativeDateString = res.getString(
                        R.string.tripcardFlight_msg_flightLeavesToday,
                        DateUtils.formatTime(flightDepartureDate)
                );
            } else if (DateUtils.isTomorrow(flightDepartureDate)) {
                // Say Departing tomorrow at ...
                relativeDateString = res.getString(
                        R.string.tripcardFlight_msg_flightLeavesTomorrow,
                        DateUtils.formatTime(
                                flightDepartureDate
                        )
                );
            } else {
                // Later than tomorrow, so say leaves on DATE
                relativeDateString = res.getString(
                        R.string.tripcardFlight_msg_flightLeavesOnDate,
                        DateUtils.formatDate(flightDepartureDate, StringDecoder.decode("PV2B"))
                );
            }
        }

        return relativeDateString;
    }

    public String getScheduleStatus() {
        return currentSegment.getScheduleStatus();
    }

    /**
     * Subject string for either an email or text event share.
     *
     * @param pContext Application Context
     * @return Subject Text
     */
    @Override
    public String getShareSubject(Context pContext, int pTravelerId) {
        // Defaults to a decoded string when no traveler matches the id.
        String subject = StringDecoder.decode("PV2k");

        final Traveler2 traveler = getTraveler(pTravelerId);
        if (traveler != null) {
            subject = pContext.getString(
                    R.string.share_subject_flight,
                    traveler.getCompoundName(pContext)
            );
        }

        return subject;
    }

    /**
     * Body text for both an email and text event share.
     *
     * @param pContext Application Context
     * @return Body text
     */
    @Override
    public String getShareText(Context pContext, int pTravelerId) {
        String messageBody = StringDecoder.decode("PV2T");

        final Traveler2 traveler = getTraveler(pTravelerId);
        final String flightStatusUrl = getFlightStatsUrl();
        // The share text needs both a traveler and a flight stats URL; otherwise the default body
        // is kept.
        if (traveler != null && BookingUtils.isNotEmpty(flightStatusUrl)) {
            messageBody = pContext.getString(
                    R.string.share_message_flight,
                    traveler.getCompoundName(pContext)
            ) + StringDecoder.decode("PV2H") +
                    flightStatusUrl;
        }
        return messageBody;
    }

    /**
     * Determines the status message text block to display in the message icons indicator view.
     *
     * @param context Application Context
     * @return String containing a status message about the item.
     */
    @Override
    public String getStatusMessage(Context context) {
        String statusMessage = StringDecoder.decode("PV2R");
        String flightText = getTitle(context);
        // Delayed is checked before canceled, and both read the arrival city, which throws if the
        // end location is null.
        if (isFlightDelayed()) {
            statusMessage = context.getString(
                    R.string.flight_delayed_message, flightText,
                    currentSegment.getEndLocation().getCity()
            );
        } else if (isFlightCanceled()) {
            statusMessage = context.getString(
                    R.string.flight_canceled_message, flightText,
                    currentSegment.getEndLocation().getCity()
            );
        }
        return statusMessage;
    }

    /**
     * Airline name (or the generic flight label) followed by the flight number
     *
     * @return String value containing the new title
     */
    @Override
    public String getTitle(Context context) {
        String airlineName = getAirlineName();
        // An empty airline name is swapped for the generic flight label before the flight number
        // is appended.
        if (StringUtils.isEmpty(airlineName)) {
            airlineName = context.getString(R.string.tripcardFlight_label_flight);
        }
        return TextBuilder.builderOf(airlineName, StringDecoder.decode("PV28"))
                .append(getFlightNumber()).toString();
    }

    /**
     * The transit "end" labels and location use the departure location, and the "start" ones below
     * use the arrival location.
     */
    @Override
    public String getTransitEndLabelLong() {
        return buildLocationLabel(getEventDepartureLocation(), false);
    }

    @Override
    public String getTransitEndLabelShort(Context pContext) {
        return buildLocationLabel(getEventDepartureLocation(), true);
    }

    @Override
    public LatLng getTransitEndLocation() {
        LatLng location = null;
        Location2 flightDepartureLocation = getEventDepartureLocation();
        if (flightDepartureLocation != null) {
            location = flightDepartureLocation.getLatLng();
        }
        return location;
    }

    @Override
    public String getTransitStartLabelLong() {
        return buildLocationLabel(getEventArrivalLocation(), false);
    }

    @Override
    public String getTransitStartLabelShort(Context pContext) {
        return buildLocationLabel(getEventArrivalLocation(), true);
    }

    @Override
    public LatLng getTransitStartLocation() {
        LatLng location = null;
        Location2 flightArrivalLocation = getEventArrivalLocation();
        if (flightArrivalLocation != null) {
            location = flightArrivalLocation.getLatLng();
        }
        return location;
    }

    @Override
    public ItemType getType() {
        return ItemType.FLIGHT;
    }

    /**
     * Returns true if the flight departed or has landed.
     *
     * @return True / False - see above.
     */
    public boolean hasFlightDeparted() {
        // Departed means the status is active or landed; delayed or canceled statuses never count.
        return isFlightActive() || hasFlightLanded();
    }

    /**
     * Is this flight status Landed
     *
     * @return True if landed. False otherwise.
     */
    public boolean hasFlightLanded() {
        final String scheduleStatus = getScheduleStatus();
        return FlightStatus.LANDED.getValue().equals(scheduleStatus);
    }

    /**
     * Is this flight status Active
     *
     * @return True if active. False otherwise.
     */
    public boolean isFlightActive() {
        final String scheduleStatus = getScheduleStatus();
        return FlightStatus.ACTIVE.getValue().equals(scheduleStatus);
    }

    /**
     * Is this flight status Canceled
     *
     * @return True if canceled. False otherwise.
     */
    public boolean isFlightCanceled() {
        final String scheduleStatus = getScheduleStatus();
        return FlightStatus.CANCELED.getValue().equals(scheduleStatus);
    }

    /**
     * Is this segment status delayed
     *
     * @return True if delayed. False otherwise.
     */
    public boolean isFlightDelayed() {
        final String scheduleStatus = getScheduleStatus();
        return FlightStatus.DELAYED.getValue().equals(scheduleStatus);
    }

    /**
     * Returns true if flight item has 2 origin destinations
     *
     * @return True if round trip; false otherwise
     */
    public boolean isRoundTrip() {
        // Exactly two origin destinations counts as a round trip; any other count does not.
        return getOriginDestinations().size() == 2;
    }
}
