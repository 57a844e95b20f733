/*
 * Models a car hire trip event that reads its pickup and drop-off locations, pickup time and
 * vendor from the inherited current segment. It builds the card title, a relative pickup message,
 * share subject and text, and a compact watch payload. The drop-off city decides between the long
 * and short share wording. The vendor name feeds both the title and the watch event.
 */
package com.dravavo.app.entity.event.hired_car;

import android.content.Context;
import android.content.res.Resources;

import com.dravavo.app.R;
import com.dravavo.app.entity.event.EventLocation;
import com.dravavo.app.entity.event.EventTraveler;
import com.dravavo.app.entity.event.SegmentedTripEvent;
import com.dravavo.app.util.DateUtils;
import com.dravavo.common.model.TripEventType;
import com.dravavo.common.model.WearHiredCarEvent;
import com.dravavo.common.util.DateFormatter;
import com.dravavo.common.util.CollectionUtils;

import org.joda.time.DateTime;
import org.joda.time.Hours;
import org.joda.time.Minutes;

public class HiredCarEvent extends SegmentedTripEvent {

	@Override
	public TripEventType getType() {
		return TripEventType.HIRED_CAR;
	}

	@Override
	public String getItemType() {
		return TripEventType.HIRED_CAR.getLineOfBusiness();
	}

	@Override
	public String getTitle(Context c) {
		// Default to vendor name or car-rental if not present
		String title = getVendorName();

		// Falls back to the generic car hire label when getVendorName gives no usable name; it
		// returns null when there is no segment or vendor.
		if (!CollectionUtils.isNotEmpty(title)) {
			title = c.getString(R.string.tripcardHiredCar_label_hiredCar);
		}

		return title;
	}

	@Override
	public String getRelativeDateString(Context context) {
		String text;
		Resources res = context.getResources();
		// The current segment's scheduled departure is treated as the pickup time, and no
		// rescheduled date is consulted; a null date gives an empty string.
		DateTime pickupDate = currentSegment.getScheduledDepartureDate();

		if (pickupDate != null) {
			if (DateFormatter.isUpcoming(pickupDate)) {
				DateTime nowDateTime = new DateTime();
				// Same countdown rule as flights: under six whole hours shows hours plus the
				// remaining minutes, e.g. 250 minutes gives 4 and 10, and under one hour shows the
				// minutes only.
				int hours = Hours.hoursBetween(nowDateTime, pickupDate).getHours();

				if (hours <= 5) {
					int minutes = Minutes.minutesBetween(nowDateTime, pickupDate).getMinutes();

					if (hours == 0) {
						text = res.getString(R.string.tripcardHiredCar_msg_pickupMinutes, minutes);
					} else {
						text = res.getString(R.string.tripcardHiredCar_msg_pickupHours, hours, minutes % 60);
					}

				} else if (DateUtils.isToday(pickupDate)) {
					text = res.getString(R.string.tripcardHiredCar_msg_pickupToday, DateUtils.formatTime(pickupDate));

				} else if (DateUtils.isTomorrow(pickupDate)) {
					text = res.getString(R.string.tripcardHiredCar_msg_pickupTomorrow, DateUtils.formatTime(pickupDate));

				} else {
					String date = DateFormatter.formatDate(pickupDate, "EEE, MMM dd, yyyy");
					text = res.getString(R.string.tripcardHiredCar_msg_pickupDate, date);
				}

			} else {
				// Once the pickup time has passed, the message reports completion together with
				// the pickup date.
				String date = DateFormatter.formatDate(pickupDate, "EEE, MMM dd, yyyy");
				text = res.getString(R.string.tripcardHiredCar_msg_pickupComplete, date);
			}
		} else {
			text = "";
		}

		return text;
	}

	@Override
	public String getShareSubject(Context c, int userId) {
		EventTraveler traveler = getTraveler(userId);
		String returnValue = "";

		if (traveler != null) {
			String name = traveler.getCompoundName(c);

			// A missing drop-off location yields an empty city, which selects the short subject
			// with only the traveler's name; otherwise the subject adds the city and the event
			// start date.
			String city = getDropOffCity();
			if (CollectionUtils.isNotEmpty(city)) {
				returnValue = c.getString(R.string.share_subject_hired_car, name, city, DateFormatter.formatDate(getStartDate(), "EEE, MMM dd, yyyy"));

			} else {
				returnValue = c.getString(R.string.share_subject_hired_car_short, name);
			}
		}

		return returnValue;
	}

	@Override
	public String getShareText(Context c, int userId) {
		EventTraveler traveler = getTraveler(userId);
		String returnValue = "";

		if (traveler != null) {
			String name = traveler.getCompoundName(c);

			String city = getDropOffCity();
			if (CollectionUtils.isNotEmpty(city)) {
				returnValue = c.getString(R.string.share_message_hired_car, name, city);

			} else {
				returnValue = c.getString(R.string.share_message_hired_car_short, name);
			}
		}

		return returnValue;
	}

	public EventLocation getPickupLocation() {
		return currentSegment.getStartLocation();
	}

	public EventLocation getDropOffLocation() {
		return currentSegment.getEndLocation();
	}

	public String getVendorName() {
		// Guards both the segment and the vendor, returning null so that getTitle falls back to
		// the generic label.
		return currentSegment != null && currentSegment.getVendor() != null ? currentSegment.getVendor().getName() : null;
	}

	private String getDropOffCity() {
		final EventLocation location = currentSegment.getEndLocation();
		return location != null ? location.getCity() : "";
	}

	@Override
	public WearHiredCarEvent toWearEvent(Context context, long userId) {
		// Sends the vendor name, which may be null, and the destination's full address, or an
		// empty string when there is no destination.
		return new WearHiredCarEvent(getVendorName(), getDestination() != null ? getDestination().getFullAddress() : "");
	}
}
