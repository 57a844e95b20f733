/*
 * Trip event for one end of a car rental, either a pickup or a dropoff, with all its data drawn
 * from the shared CarInfo. isPickupEvent reads the segment type and steers getStartDate, the
 * relative date text and the wear event, so a dropoff is dated by the rental's end time. The other
 * overrides build the card title, share texts, traveler message query and per-traveler references
 * from the same CarInfo. getStartDate, getVendorName, isPickupEvent and the reference getters read
 * carInfo without a null check, so it must be present.
 */
package com.dravavo.app.entity.event.car;

import android.content.Context;
import android.content.res.Resources;

import com.dravavo.app.R;
import com.dravavo.app.entity.event.EventLocation;
import com.dravavo.app.entity.event.EventTraveler;
import com.dravavo.app.entity.event.TravelerInfo;
import com.dravavo.app.entity.event.TripEvent;
import com.dravavo.app.trips.model.response.event.Vendor;
import com.dravavo.app.util.DateUtils;
import com.dravavo.common.model.TripEventType;
import com.dravavo.common.model.WearCarEvent;
import com.dravavo.common.util.DateFormatter;
import com.dravavo.common.util.CollectionUtils;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.Hours;
import org.joda.time.Minutes;

public class CarEvent extends TripEvent {

    @JsonProperty("car")
    protected CarInfo carInfo;

    @Override
    public TripEventType getType() {
        return TripEventType.CAR;
    }

    @Override
    public String getItemType() {
        return TripEventType.CAR.getLineOfBusiness();
    }

    /**
     * Vendor name when there is one, else the generic car title.
     */
    @Override
    public String getTitle(Context context) {
        String vendorName = getVendorName();
        if (CollectionUtils.isNotEmpty(vendorName)) {
            return vendorName;
        }
        return context.getString(R.string.tripDetailsCar_label_title);
    }

    /**
     * Hours are truncated, so anything under six hours ahead gets a countdown. Example: 3 h 25 min
     * ahead gives hours 3 and minutes 205, shown as 3 and 205 % 60 = 25; 40 min ahead gives hours
     * 0 and the minutes-only text. Further out it picks today, tomorrow or a full date. Once
     * started, pickups say complete with no date and dropoffs add the date. Null when there is no
     * start date.
     */
    @Override
    public String getRelativeDateString(Context context) {
        String relativeDateString = null;
        DateTime startDate = getStartDate();

        if (startDate != null) {
            Resources res = context.getResources();
            boolean isPickup = isPickupEvent();

            if (startDate.isAfterNow()) {
                DateTime now = new DateTime();
                int hours = Hours.hoursBetween(now, startDate).getHours();

                if (hours <= 5) {
                    int minutes = Minutes.minutesBetween(now, startDate).getMinutes();
                    if (hours == 0) {
                        relativeDateString = res.getString(isPickup ? R.string.tripcardCar_msg_pickupMinutes : R.string.tripcardCar_msg_dropoffMinutes, minutes);
                    } else {
                        relativeDateString = res.getString(isPickup ? R.string.tripcardCar_msg_pickupHours : R.string.tripcardCar_msg_dropoffHours, hours, minutes % 60);
                    }
                } else if (DateUtils.isToday(startDate)) {
                    relativeDateString = res.getString(isPickup ? R.string.tripcardCar_msg_pickupToday : R.string.tripcardCar_msg_dropoffToday,
                        DateUtils.formatTime(startDate));
                } else if (DateUtils.isTomorrow(startDate)) {
                    relativeDateString = res.getString(isPickup ? R.string.tripcardCar_msg_pickupTomorrow : R.string.tripcardCar_msg_dropoffTomorrow,
                        DateUtils.formatTime(startDate));
                } else {
                    relativeDateString = res.getString(isPickup ? R.string.tripcardCar_msg_pickupDate : R.string.tripcardCar_msg_dropoffDate,
                        DateFormatter.formatDate(startDate, "EEE, MMM dd, yyyy"));
                }
            } else {
                if (isPickup) {
                    relativeDateString = res.getString(R.string.tripcardCar_msg_pickupComplete);
                } else {
                    relativeDateString = res.getString(R.string.tripcardCar_msg_dropoffComplete,
                        DateFormatter.formatDate(startDate, "EEE, MMM dd, yyyy"));
                }
            }
        }
        return relativeDateString;
    }

    /**
     * When both locations are airports, joins the two codes, the type name and TRIP with
     * semicolons, e.g. SFO;LAX;CAR;TRIP; otherwise defers to TripEvent.
     */
    @Override
    public String getTravelerMessageQuery() {
        String travelerMessageQuery;
        if (getCarInfo().getStartLocation() != null && getCarInfo().getEndLocation() != null
            && getCarInfo().getStartLocation().isAirport() && getCarInfo().getEndLocation().isAirport()) {
            travelerMessageQuery = StringUtils.join(
                new String[]{getCarInfo().getStartLocation().getCode(), getCarInfo().getEndLocation().getCode(), getType().name(), "TRIP"},
                ';');
        } else {
            travelerMessageQuery = super.getTravelerMessageQuery();
        }
        return travelerMessageQuery;
    }

    /**
     * Empty string, not null, when no traveler sits at that index, so a booking reference search
     * in TripsResponse never matches it.
     */
    @Override
    public String getBookingReference(int travelerIndex) {
        TravelerInfo info = carInfo.getTravelerInfo(travelerIndex);
        return info != null ? info.getBookingReference() : "";
    }

    @Override
    public String getVendorReference(int travelerIndex) {
        TravelerInfo info = carInfo.getTravelerInfo(travelerIndex);
        return info != null ? info.getVendorReference() : "";
    }

    /**
     * Empty unless carInfo, the traveler for userId and both rental times exist; the long form
     * adds the pickup city when it is non-empty.
     */
    @Override
    public String getShareSubject(Context context, int userId) {
        String shareSubject = "";

        EventTraveler traveler = getTraveler(userId);
        if (carInfo != null && traveler != null && carInfo.getStartDateTime() != null && carInfo.getEndDateTime() != null) {
            String travelerName = traveler.getCompoundName(context);
            EventLocation startLocation = carInfo.getStartLocation();

            String startDate = DateFormatter.formatDate(carInfo.getStartDateTime(), "EEE, MMM dd");
            String endDate = DateFormatter.formatDate(carInfo.getEndDateTime(), "EEE, MMM dd");
            if (startLocation != null && CollectionUtils.isNotEmpty(startLocation.getCity())) {
                shareSubject = context.getString(R.string.share_subject_car, travelerName, startLocation.getCity(), startDate, endDate);
            } else {
                shareSubject = context.getString(R.string.share_subject_car_short, travelerName, startDate, endDate);
            }
        }
        return shareSubject;
    }

    /**
     * Same preconditions as the subject. Adds the vendor name and then the pickup address, each on
     * a new line, when they are non-empty. The pickup address is used for dropoff events too.
     */
    @Override
    public String getShareText(Context context, int userId) {
        String shareText = "";
        EventTraveler traveler = getTraveler(userId);
        if (carInfo != null && traveler != null && carInfo.getStartDateTime() != null && carInfo.getEndDateTime() != null) {

            String travelerName = traveler.getCompoundName(context);
            String startDate = DateFormatter.formatDate(carInfo.getStartDateTime(), "EEE, MMM dd");
            String endDate = DateFormatter.formatDate(carInfo.getEndDateTime(), "EEE, MMM dd");
            shareText = context.getString(R.string.share_message_car, travelerName, startDate, endDate);

            String vendorName = getVendorName();
            if (CollectionUtils.isNotEmpty(vendorName)) {
                shareText += "\n" + vendorName;
            }

            EventLocation startLocation = carInfo.getStartLocation();
            if (startLocation != null && CollectionUtils.isNotEmpty(startLocation.getFullAddress())) {
                shareText += "\n" + startLocation.getFullAddress();
            }
        }
        return shareText;
    }

    /**
     * Both times are read, but only one is returned: the rental start for a pickup, the rental end
     * for a dropoff. Example: a rental from Monday 09:00 to Friday 17:00 dates its dropoff event
     * Friday 17:00.
     */
    @Override
    public DateTime getStartDate() {
        DateTime startDate = carInfo.getStartDateTime();
        DateTime endDate = carInfo.getEndDateTime();

        return isPickupEvent() ? startDate : endDate;
    }

    @Override
    public EventLocation getDestination() {
        return getCarInfo().getEndLocation();
    }

    /**
     * Pickups take the start address and getStartDate with flag true; dropoffs take the
     * destination address and getEndDate with flag false. A missing location gives a null address.
     */
    @Override
    public WearCarEvent toWearEvent(Context context, long userId) {
        WearCarEvent wearCarEvent;
        if (isPickupEvent()) {
            EventLocation startLocation = carInfo.getStartLocation();
            String address = startLocation != null ? startLocation.getFullAddress() : null;
            wearCarEvent = new WearCarEvent(getVendorName(), getStartDate(), address, true);
        } else {
            EventLocation endLocation = getDestination();
            String address = endLocation != null ? endLocation.getFullAddress() : null;
            wearCarEvent = new WearCarEvent(getVendorName(), getEndDate(), address, false);
        }
        return wearCarEvent;
    }

    /**
     * Empty string when CarInfo has no vendor, which getTitle treats as no name.
     */
    public String getVendorName() {
        Vendor vendor = carInfo.getVendor();
        return vendor != null ? vendor.getName() : "";
    }

    public CarInfo getCarInfo() {
        return carInfo;
    }

    /**
     * Counts days inclusively, so a daysBetween of 2 gives 3; returns -1 when either time is
     * missing.
     */
    public int getNumberOfDays() {
        int numberOfDays = -1;

        DateTime startDate = carInfo.getStartDateTime();
        DateTime endDate = carInfo.getEndDateTime();

        if (startDate != null && endDate != null) {
            numberOfDays = DateUtils.daysBetween(startDate, endDate) + 1;
        }
        return numberOfDays;
    }

    /**
     * Case-insensitive match against START; a null, END or any other value makes this a dropoff.
     */
    public boolean isPickupEvent() {
        String carSegmentType = carInfo.getCarSegmentType();
        return CarInfo.CarSegmentType.START.name().equalsIgnoreCase(carSegmentType);
    }
}
