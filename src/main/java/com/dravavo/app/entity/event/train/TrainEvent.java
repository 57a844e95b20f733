/*
 * Represents a train journey as a segmented trip event whose display text comes from the current
 * segment: operating carrier, equipment, departure time, end location and per-traveler seat data.
 * The reservation's booking provider supplies the title when the carrier has no name. The title,
 * the relative departure message, share text and the wear payload each read currentSegment.
 */
package com.dravavo.app.entity.event.train;

import android.content.Context;
import android.content.res.Resources;

import com.dravavo.app.R;
import com.dravavo.app.entity.event.Carrier;
import com.dravavo.app.trips.model.response.event.EquipmentType;
import com.dravavo.app.entity.event.EventTraveler;
import com.dravavo.app.entity.event.Reservation;
import com.dravavo.app.entity.event.SegmentedTripEvent;
import com.dravavo.app.entity.event.TravelerInfo;
import com.dravavo.app.util.DateUtils;
import com.dravavo.common.model.TripEventType;
import com.dravavo.common.model.WearTrainEvent;
import com.dravavo.common.util.DateFormatter;
import com.dravavo.common.util.CollectionUtils;

import org.joda.time.DateTime;
import org.joda.time.Hours;
import org.joda.time.Minutes;

/**
 * Data object that stores information on train trip segments.
 */
public class TrainEvent extends SegmentedTripEvent {

	private static final String US_CODE_STRING = "US";

	@Override
	public TripEventType getType() {
		return TripEventType.TRAIN;
	}

	@Override
	public String getItemType() {
		return TripEventType.TRAIN.getLineOfBusiness();
	}

	@Override
	public String getTitle(final Context context) {
		return buildSimpleTrainString(context);
	}

	@Override
	public String getRelativeDateString(final Context context) {
		final Resources resources = context.getResources();
		// currentSegment is dereferenced without a null check here, unlike the share methods.
		final DateTime scheduledDepartureDate = this.currentSegment.getScheduledDepartureDate();

		if (scheduledDepartureDate == null) {
			return "";
		}

		// Make sure the departure date hasn't passed.
		if (!DateFormatter.isUpcoming(scheduledDepartureDate)) {
			// A departure that is no longer upcoming always gets the departed message, before any
			// hour arithmetic.
			return resources.getString(R.string.tripcardTrain_msg_trainDeparted);
		}

		final DateTime now = new DateTime();

		// Get the number of hours between today and the scheduled departure date.
		final int hoursUntilDeparture = Hours.hoursBetween(now, scheduledDepartureDate).getHours();

		// Return if we're more than 5 hours away.
		// Return the date.
		if (hoursUntilDeparture > 5) {
			// Beyond 5 hours, today or tomorrow show only the time, and any later day shows the
			// full date with the year.
			if (DateUtils.isToday(scheduledDepartureDate)) {
				return resources.getString(R.string.tripcardTrain_msg_leavesToday, DateUtils.formatTime(scheduledDepartureDate));
			} else if (DateUtils.isTomorrow(scheduledDepartureDate)) {
				return resources.getString(R.string.tripcardTrain_msg_leavesTomorrow, DateUtils.formatTime(scheduledDepartureDate));
			}

			return resources.getString(R.string.tripcardTrain_msg_leavesDate, DateFormatter.formatDate(scheduledDepartureDate, "EEE, MMM dd, yyyy"));
		}

		// Return minutes if the departure date is 0 hours away.
		// Otherwise return hours.
		if (hoursUntilDeparture == 0) {
			// Under one whole hour only minutes are shown, for example 42 minutes.
			final int minutesUntilDeparture = Minutes.minutesBetween(now, scheduledDepartureDate).getMinutes();
			return resources.getString(R.string.tripcardTrain_msg_leavesMinutes, minutesUntilDeparture);
		}

		final int minutesUntilDeparture = Minutes.minutesBetween(now, scheduledDepartureDate).getMinutes();
		// Minutes modulo 60 gives the remainder after whole hours: 3 hours 25 minutes is 205
		// minutes, shown as 3 and 25.
		return resources.getString(R.string.tripcardTrain_msg_leavesHours, hoursUntilDeparture, (minutesUntilDeparture % 60));
	}

	@Override
	public String getShareSubject(final Context context, final int userId) {
		String subject = "";

		// Skip building the subject if there's no traveler.
		final EventTraveler eventTraveler = getTraveler(userId);
		// Needs a traveler, a segment and an end location, because the city is read from the
		// segment's end location.
		if (null != eventTraveler && currentSegment != null && currentSegment.getEndLocation() != null) {
			final String travelerName = eventTraveler.getCompoundName(context);
			final String cityName = currentSegment.getEndLocation().getCity();

			// The full subject adds the scheduled departure date with its year; without a city
			// only the traveler name is used.
			subject = CollectionUtils.isNotEmpty(cityName) ?
				context.getString(R.string.share_subject_train, travelerName, cityName, DateFormatter.formatDate(currentSegment.getScheduledDepartureDate(), "EEE, MMM dd, yyyy")):
				context.getString(R.string.share_subject_train_short, travelerName);
		}

		return subject;
	}

	@Override
	public String getShareText(final Context context, final int userId) {
		String shareText = "";

		// Skip building the share text if there's no traveler.
		final EventTraveler eventTraveler = getTraveler(userId);
		// Uses the same guard and end-location city as the subject, so share text is "" whenever
		// the subject is.
		if (eventTraveler != null && currentSegment != null && currentSegment.getEndLocation() != null) {
			final String travelerName = eventTraveler.getCompoundName(context);
			final String cityName = currentSegment.getEndLocation().getCity();

			shareText = CollectionUtils.isNotEmpty(cityName) ?
				context.getString(R.string.share_message_train, travelerName, cityName):
				context.getString(R.string.share_message_train_short, travelerName);
		}

		return shareText;
	}

	@Override
	public WearTrainEvent toWearEvent(final Context context, final long userId) {
		// Seat and coach are looked up for the given user, and the start location's name is read
		// without a null check.
		return new WearTrainEvent(currentSegment.getStartLocation().getName(), buildSimpleTrainString(context),
				currentSegment.getSeatNumber(userId), currentSegment.getCoach(userId));
	}

	public TravelerInfo getTravelerInfo(final int travelerIndex) {
		// Traveler info is read from the current segment, not from a list on the event.
		return this.currentSegment.getTravelerInfo(travelerIndex);
	}

	/**
	 * Builds a short train title from the operating line, the booking provider or a generic label,
	 * followed by the train number.
	 *
	 * @param context Application context.
	 * @return Event data limited to primary content.
	 */
	private String buildSimpleTrainString(final Context context) {
		final Carrier operatingCarrier = this.currentSegment.getOperatingCarrier();
		final StringBuilder simpleTitle = new StringBuilder();
		String bookingProvider = "";
		String operatingLine = "";
		String trainNumber = "";

		final Reservation reservation = getReservation();
		if (reservation != null) {
			bookingProvider = reservation.getBookingProvider();
		}
		if (operatingCarrier != null) {
			operatingLine = operatingCarrier.getName();
			trainNumber = operatingCarrier.getNumber();
		}
		// Prefer the operating line, then the booking provider, then a generic label
		if (CollectionUtils.isNotEmpty(operatingLine)) {
			simpleTitle.append(operatingLine);
			// Equipment text is appended only after an operating line, so "Coastal" with "Express"
			// and number "12" gives "Coastal - Express 12".
			final EquipmentType equipmentType = this.currentSegment.getEquipmentType();
			if (null != equipmentType && CollectionUtils.isNotEmpty(equipmentType.getDescription())) {
				simpleTitle.append(" - ");
				simpleTitle.append(equipmentType.getDescription());
			}
		} else if (CollectionUtils.isNotEmpty(bookingProvider)) {
			// With no operating line name, the provider is used instead; a carrier number, if
			// present, is still appended by the check below.
			simpleTitle.append(bookingProvider);
		} else {
			simpleTitle.append(context.getString(R.string.tripcardTrain_label_train));
		}
		// The number follows whichever prefix was chosen, but it is "" when there is no operating
		// carrier, so the generic label then stands alone.
		if (CollectionUtils.isNotEmpty(trainNumber)) {
			simpleTitle.append(' ');
			simpleTitle.append(trainNumber);
		}

		return simpleTitle.toString();
	}
}
