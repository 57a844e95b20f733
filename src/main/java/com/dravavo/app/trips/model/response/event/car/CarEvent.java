/*
 * Presents one end of a car rental, pickup or drop-off, as a trip event, with every value read
 * from the bound CarInfo. The segment type string in CarInfo decides which end this is:
 * isPickupEvent drives getStartDate, and getRelativeDateString builds its label from that date.
 * Share subject, share text, title and vendor getters combine CarInfo fields with Android string
 * resources and DateUtil formatting, and fall back to encoded default strings when data is
 * missing. Most methods dereference carInfo without a null check, so it must be bound before they
 * are called.
 */
package com.dravavo.app.trips.model.response.event.car;

import dates.DateUtil;

import text.StringConcat;

import checks.EmptyChecks;

import android.content.Context;
import android.content.res.Resources;

import com.dravavo.app.trips.model.response.event.EventLocation;
import com.dravavo.app.trips.model.response.event.EventTraveler;
import com.dravavo.app.trips.model.response.event.TravelerInfo;
import com.dravavo.app.trips.model.response.event.TripEvent;
import com.dravavo.app.trips.model.response.event.TripEventType;
import com.dravavo.app.trips.model.response.event.Vendor;
import com.fasterxml.jackson.annotation.JsonProperty;

import protection.strings.EncodedStrings;

import builders.StringBuilders;

import org.joda.time.DateTime;
import org.joda.time.Hours;
import org.joda.time.Minutes;

public class CarEvent extends TripEvent {

	@JsonProperty("car")
	private CarInfo carInfo;

	/**
	 * The index goes to CarInfo.getTravelerInfo, and a missing entry gives an encoded default
	 * rather than null.
	 */
	@Override
	public String getBookingReference(final int index) {
		String ref;
		final TravelerInfo info = this.carInfo.getTravelerInfo(index);
		if (null != info) {
			ref = info.getBookingReference();
		}
		else {
			ref = EncodedStrings.decode("46007");
		}
		return ref;
	}

	public CarInfo getCarInfo() {
		return this.carInfo;
	}

	@Override
	public EventLocation getDestination() {
		return getCarInfo().getEndLocation();
	}

	@Override
	public DateTime getEndDate() {
		return this.carInfo.getEndDateTime();
	}

	@Override
	public DateTime getIssuanceDate(final int travelerUserId) {
		DateTime issuanceDate = null;
		if (this.carInfo != null && this.carInfo.getTravelerInfo(travelerUserId) != null
				&& this.carInfo.getTravelerInfo(travelerUserId).getFulfillment() != null) {
			issuanceDate = this.carInfo.getTravelerInfo(travelerUserId).getFulfillment().getIssuanceDate();
		}
		return issuanceDate;
	}

	@Override
	public String getItemType() {
		return TripEventType.CAR.getLineOfBusiness();
	}

	/**
	 * Counts both end days, so if DateUtil.daysBetween gives 2 for a rental, the result is 3; -1
	 * signals that either date is missing.
	 */
	public int getNumberOfDays() {
		final DateTime startDateTime = this.carInfo.getStartDateTime();
		final DateTime endDateTime = this.carInfo.getEndDateTime();
		int days;

		if (startDateTime != null && endDateTime != null) {
			days = DateUtil.daysBetween(startDateTime, endDateTime) + 1;
		}
		else {
			days = -1;
		}
		return days;
	}

	public EventLocation getOrigin() {
		return getCarInfo().getStartLocation();
	}

	/**
	 * The label depends on getStartDate, so a drop-off event counts toward the return time, not
	 * the pickup time.
	 */
	@Override
	public String getRelativeDateString(final Context context) {
		String result = null;
		final DateTime startDate = getStartDate();

		if (startDate == null) {
			return null;
		}

		final Resources res = context.getResources();

		final boolean isPickup = isPickupEvent();
		String title;
		final String dateFormat = EncodedStrings.decode("46008");
		// Future events get a countdown or a day-relative label, and past events get a fixed
		// phrase.
		if (startDate.isAfterNow()) {
			final DateTime currentTime = new DateTime();
			final int hours = Hours.hoursBetween(currentTime, startDate).getHours();

			// Hours.hoursBetween truncates, so 5 hours 59 minutes still gives 5 and stays in the
			// countdown branch.
			if (hours <= 5) { // 5 hours
				final int minutes = Minutes.minutesBetween(currentTime, startDate).getMinutes();

				// With less than a full hour left, only the minutes are shown, for example 40.
				if (hours == 0) {
					title = res.getString(isPickup ? 2132018465 : 2132018459,
							minutes);
				}
				else {
					// The minutes count spans the whole interval, so for 2 hours 15 minutes it is
					// 135, and 135 % 60 gives the 15 shown next to the hours.
					title = res.getString(isPickup ? 2132018464
									: 2132018458, hours, minutes % 60);
				}
			}
			else if (DateUtil.isToday(startDate)) {
				title = res.getString(isPickup ? 2132018466 : 2132018460, DateUtil.formatTime(startDate));
			}
			else if (DateUtil.isTomorrow(startDate)) {
				title = res.getString(isPickup ? 2132018467 : 2132018461, DateUtil.formatTime(startDate));
			}
			else {
				title = res.getString(isPickup ? 2132018463 : 2132018457,
						DateUtil.format(dateFormat, startDate));
			}
		}
		else {
			// A past pickup uses a string with no arguments, while a past drop-off includes its
			// formatted date.
			title = isPickup ? res.getString(2132018462) : res.getString(2132018456,
							DateUtil.format(dateFormat, startDate));
		}
		result = title;
		return result;
	}

	@Override
	public String getShareSubject(final Context context, final int travelerUserId) {
		String subject;

		final EventTraveler traveler = getTraveler(travelerUserId);
		// The formatted subject needs the traveler and both rental dates; if any is missing, an
		// encoded default is returned.
		if (this.carInfo != null && traveler != null && this.carInfo.getStartDateTime() != null
				&& this.carInfo.getEndDateTime() != null) {
			final String TIME_FORMAT_SHORT = EncodedStrings.decode("46009");

			final String travelerName = traveler.getCompoundName(context);
			final EventLocation location = this.carInfo.getStartLocation();

			final String startDate = DateUtil.format(TIME_FORMAT_SHORT, this.carInfo.getStartDateTime());
			final String endDate = DateUtil.format(TIME_FORMAT_SHORT, this.carInfo.getEndDateTime());

			// The city is included only when the start location has a non-empty one; otherwise a
			// format without a city is used.
			if (location != null && EmptyChecks.isNotEmpty(location.getCity())) {
				subject = context.getString(2132018091, travelerName,
								location.getCity(), startDate, endDate);
			}
			else {
				subject = context.getString(2132018092, travelerName, startDate, endDate);
			}
		}
		else {
			subject = EncodedStrings.decode("46010");
		}

		return subject;
	}

	@Override
	public String getShareText(final Context context, final int travelerUserId) {
		String body;
		final EventTraveler traveler = getTraveler(travelerUserId);
		// Same precondition as getShareSubject, with its own encoded fallback.
		if (this.carInfo != null && traveler != null && this.carInfo.getStartDateTime() != null
				&& this.carInfo.getEndDateTime() != null) {
			final String TIME_FORMAT_SHORT = EncodedStrings.decode("46011");

			body = context.getString(2132018081, traveler.getCompoundName(context),
					DateUtil.format(TIME_FORMAT_SHORT, this.carInfo.getStartDateTime()), DateUtil.format(TIME_FORMAT_SHORT, this.carInfo.getEndDateTime()));

			// Vendor name and then the start location's full address are each appended after the
			// same separator string, and each is skipped when empty.
			final String vendor = getVendorName();
			if (EmptyChecks.isNotEmpty(vendor)) {
				body = StringConcat.concat(body, EncodedStrings.decode("46012"), vendor);
			}

			final EventLocation referenceLocation = this.carInfo.getStartLocation();
			if (referenceLocation != null && EmptyChecks.isNotEmpty(referenceLocation.getFullAddress())) {
				body = StringBuilders.concatToBuilder(body, EncodedStrings.decode("46012")).append(referenceLocation.getFullAddress()).toString();
			}
		}
		else {
			body = EncodedStrings.decode("46013");
		}
		return body;
	}

	/**
	 * Any segment type other than a pickup, including an unknown one, takes the rental end time.
	 */
	@Override
	public DateTime getStartDate() {
		final DateTime startDate;
		final DateTime start = this.carInfo.getStartDateTime();
		final DateTime end = this.carInfo.getEndDateTime();

		if (isPickupEvent()) {
			startDate = start;
		}
		else {
			startDate = end;
		}

		return startDate;
	}

	@Override
	public String getTitle(final Context context) {
		String title;

		final String vendor = getVendorName();
		// Uses a generic resource string when the vendor name is empty, which includes the case of
		// a missing vendor if its fallback is empty.
		if (!EmptyChecks.isNotEmpty(vendor)) {
			title = context.getString(2132018342);
		}
		else {
			title = vendor;
		}
		return title;
	}

	@Override
	public TripEventType getType() {
		return TripEventType.CAR;
	}

	/**
	 * A missing vendor gives an encoded default instead of null, and getVendorName follows the
	 * same rule.
	 */
	public String getVendorCode() {
		String code = null;
		final Vendor vendor = this.carInfo.getVendor();
		if (vendor != null) {
			code = vendor.getCode();
		}
		else {
			code = EncodedStrings.decode("46014");
		}
		return code;
	}

	public String getVendorName() {
		String name = null;
		final Vendor vendor = this.carInfo.getVendor();
		if (vendor != null) {
			name = vendor.getName();
		}
		else {
			name = EncodedStrings.decode("46015");
		}
		return name;
	}

	/**
	 * The user id is handed to CarInfo.getTravelerInfo as is, and no entry gives an encoded
	 * default.
	 */
	@Override
	public String getVendorReference(final int travelerUserId) {
		String ref = null;
		final TravelerInfo travelerInfo = this.carInfo.getTravelerInfo(travelerUserId);

		if (travelerInfo != null) {
			ref = travelerInfo.getVendorReference();
		}
		else {
			ref = EncodedStrings.decode("46016");
		}

		return ref;
	}

	/**
	 * Case-insensitive match against the enum constant's name; a null segment type gives false, so
	 * an event can be neither pickup nor drop-off.
	 */
	public boolean isDropOffEvent() {
		final String carSegmentType = this.carInfo.getCarSegmentType();
		return CarInfo.CarSegmentType.END.name().equalsIgnoreCase(carSegmentType);
	}

	public boolean isPickupEvent() {
		final String carSegmentType = this.carInfo.getCarSegmentType();
		return CarInfo.CarSegmentType.START.name().equalsIgnoreCase(carSegmentType);
	}
}
