/*
 * Trip item for one car rental segment, wrapping the Jackson-bound CarDetails. From it the class
 * derives booking references, dates, titles, share text and relative-time labels. Whether the
 * instance is a pickup or a drop-off comes from the car segment type, compared case-insensitively
 * with SegmentType names. getStartDate and getRelativeDateString use that test to choose which
 * timestamp and which message to show. getStartDate, getEndDate, getNumberOfDays, the vendor
 * getters and the reference getters need carInfo to be set, while getIssuanceDate, getShareSubject
 * and getShareText check it first.
 */
package app.trip.car;

import android.content.Context;
import android.content.res.Resources;

import com.dravavo.app.R;
import com.fasterxml.jackson.annotation.JsonProperty;

import app.trip.model.BookingDetails;
import com.travel.app.api.model.response.trip.ItemType;
import app.trip.model.Location2;
import app.trip.model.TripItem;
import app.trip.model.Traveler2;
import app.trip.model.Vendor;

import crypto.strings.StringDecoder;

import org.joda.time.DateTime;
import org.joda.time.Hours;
import org.joda.time.Minutes;

import unnamed.Nullable;
import unnamed.StringConcat;
import unnamed.StringUtils;
import unnamed.DateUtils;
import unnamed.TextBuilder;

public class CarRental extends TripItem {
    @JsonProperty("car")
    private CarDetails carInfo;

    @Override
    public String getBookingReference(int travelerIndex) {
        // Per-traveler booking data is looked up by index. When none is returned, a decoded
        // fallback string is returned instead of null.
        BookingDetails bookingDetails = carInfo.getTravelerInfo(travelerIndex);
        if (bookingDetails != null) {
            return bookingDetails.getBookingReference();
        } else {
            return StringDecoder.decode("PVEY");
        }
    }

    public CarDetails getCarInfo() {
        return carInfo;
    }

    @Override
    public Location2 getDestination() {
        // The destination is the car's end location, while getOrigin returns the start location.
        return getCarInfo().getEndLocation();
    }

    @Override
    public DateTime getEndDate() {
        return carInfo.getEndDateTime();
    }

    @Nullable
    @Override
    public DateTime getIssuanceDate(int travelerIndex) {
        // Each link of the chain is null-checked, so a missing car, traveler entry or fulfillment
        // yields null instead of an exception.
        if (carInfo != null && carInfo.getTravelerInfo(travelerIndex) != null
                && carInfo.getTravelerInfo(travelerIndex).getFulfillment() != null) {
            return carInfo.getTravelerInfo(travelerIndex).getFulfillment().getIssuanceDate();
        }
        return null;
    }

    @Override
    public String getItemType() {
        return ItemType.CAR.getLineOfBusiness();
    }

    public int getNumberOfDays() {
        DateTime startDateTime = carInfo.getStartDateTime();
        DateTime endDateTime = carInfo.getEndDateTime();
        // The result stays -1 when either timestamp is missing, so callers can tell an unknown
        // length from a real count.
        int numberOfDays = -1;
        if (startDateTime != null && endDateTime != null) {
            // The count includes both ends of the range: if daysBetween returns 2, the rental
            // counts as 3 days.
            numberOfDays = DateUtils.daysBetween(startDateTime, endDateTime) + 1;
        }
        return numberOfDays;
    }

    public Location2 getOrigin() {
        return getCarInfo().getStartLocation();
    }

    @Override
    public String getRelativeDateString(Context context) {
        // For a pickup segment this is the pickup time, otherwise the drop-off time, so every
        // label below describes this segment's own event.
        DateTime startDateTime = getStartDate();
        if (startDateTime == null) {
            return null;
        }

        Resources resources = context.getResources();
        boolean isPickup = isPickupEvent();

        if (startDateTime.isAfterNow()) {
            DateTime now = new DateTime();
            // hoursBetween truncates to whole hours. An event 5 h 59 min away gives 5 and still
            // takes the near-term branch, while one 6 h away moves on to the today, tomorrow and
            // date checks.
            int hours = Hours.hoursBetween(now, startDateTime).getHours();

            if (hours <= 5) {
                int mins = Minutes.minutesBetween(now, startDateTime).getMinutes();

                // With less than an hour left, only the minute count is shown. For example, 42
                // minutes ahead gives hours 0 and mins 42.
                if (hours == 0) {
                    return resources.getString(isPickup ? R.string.tripcardCar_msg_pickupMinutes :
                            R.string.tripcardCar_msg_dropoffMinutes, mins);
                } else {
                    // mins counts every minute to the event, so % 60 keeps only the remainder. For
                    // example, 2 h 15 min ahead gives mins 135, which is passed as 2 hours and 15
                    // minutes.
                    return resources.getString(isPickup ? R.string.tripcardCar_msg_pickupHours :
                                    R.string.tripcardCar_msg_dropoffHours, hours,
                            mins % 60);
                }
            } else if (DateUtils.isToday(startDateTime)) {
                // This is reached only when the event is more than five hours away. Events later
                // today or tomorrow get a short date, and anything further out gets the dated
                // message below.
                return resources.getString(isPickup ? R.string.tripcardCar_msg_pickupToday :
                        R.string.tripcardCar_msg_dropoffToday, DateUtils.shortDate(startDateTime));
            } else if (DateUtils.isTomorrow(startDateTime)) {
                return resources.getString(isPickup ? R.string.tripcardCar_msg_pickupTomorrow :
                        R.string.tripcardCar_msg_dropoffTomorrow, DateUtils.shortDate(startDateTime));
            } else {
                return resources.getString(isPickup ? R.string.tripcardCar_msg_pickupDate :
                                R.string.tripcardCar_msg_dropoffDate,
                        DateUtils.formatDate(startDateTime, StringDecoder.decode("PVEA")));
            }
        } else {
            // The event time has passed or is now. A finished pickup gets a plain completion
            // message, while a finished drop-off also shows its formatted time.
            if (isPickup) {
                return resources.getString(R.string.tripcardCar_msg_pickupComplete);
            } else {
                return resources.getString(R.string.tripcardCar_msg_dropoffComplete,
                        DateUtils.formatDate(startDateTime, StringDecoder.decode("PVEA")));
            }
        }
    }

    @Override
    public String getShareSubject(Context context, int travelerIndex) {
        Traveler2 traveler = getTraveler(travelerIndex);
        // Both dates and the traveler must be present. Otherwise a decoded fallback string is
        // returned instead of a partial subject.
        if (carInfo != null && traveler != null &&
                carInfo.getStartDateTime() != null && carInfo.getEndDateTime() != null) {
            String travelerName = traveler.getCompoundName(context);
            Location2 pickupLocation = carInfo.getStartLocation();
            String startDate = DateUtils.formatDate(carInfo.getStartDateTime(), StringDecoder.decode("PVEO"));
            String endDate = DateUtils.formatDate(carInfo.getEndDateTime(), StringDecoder.decode("PVEO"));

            // The short subject, without a city, is used when the pickup location is missing or
            // its city is null or empty.
            if (pickupLocation == null || !StringUtils.isNotEmpty(pickupLocation.getCity())) {
                return context.getString(R.string.share_subject_car_short, travelerName, startDate, endDate);
            } else {
                return context.getString(R.string.share_subject_car, travelerName, pickupLocation.getCity(),
                        startDate, endDate);
            }
        }

        return StringDecoder.decode("PVEB");
    }

    @Override
    public String getShareText(Context context, int travelerIndex) {
        Traveler2 traveler = getTraveler(travelerIndex);
        if (carInfo != null && traveler != null &&
                carInfo.getStartDateTime() != null && carInfo.getEndDateTime() != null) {
            String travelerName = traveler.getCompoundName(context);
            String startDate = DateUtils.formatDate(carInfo.getStartDateTime(), StringDecoder.decode("PVEk"));
            String endDate = DateUtils.formatDate(carInfo.getEndDateTime(), StringDecoder.decode("PVEk"));
            String vendorName = getVendorName();
            String pickupAddress = null;

            Location2 pickupLocation = carInfo.getStartLocation();
            if (pickupLocation != null) {
                pickupAddress = pickupLocation.getFullAddress();
            }

            String shareText;
            // The share text starts from the localized base message. The vendor name and the
            // pickup address are then each appended after a decoded separator, and only when
            // non-empty, so either can be left out on its own.
            shareText = context.getString(R.string.share_message_car, travelerName, startDate, endDate);
            if (StringUtils.isNotEmpty(vendorName)) {
                shareText = StringConcat.concat(shareText, StringDecoder.decode("PVEH"), vendorName);
            }
            if (StringUtils.isNotEmpty(pickupAddress)) {
                shareText = TextBuilder.start(shareText, StringDecoder.decode("PVEH")).append(pickupAddress).toString();
            }
            return shareText;
        }
        return StringDecoder.decode("PVET");
    }

    @Override
    public DateTime getStartDate() {
        // Both timestamps are read, but the start is returned only for a pickup segment. Any other
        // segment type, including null or an unrecognized value, returns the end time.
        DateTime start = carInfo.getStartDateTime();
        DateTime end = carInfo.getEndDateTime();
        return isPickupEvent() ? start : end;
    }

    @Override
    public String getTitle(Context context) {
        String vendorName = getVendorName();
        // A missing vendor yields getVendorName's decoded fallback, which passes through this same
        // emptiness test before the generic title is chosen.
        if (StringUtils.isNotEmpty(vendorName)) {
            return vendorName;
        } else {
            return context.getString(R.string.tripDetailsCar_label_title);
        }
    }

    @Override
    public ItemType getType() {
        return ItemType.CAR;
    }

    public String getVendorCode() {
        Vendor vendor = carInfo.getVendor();
        if (vendor != null) {
            return vendor.getCode();
        } else {
            return StringDecoder.decode("PVER");
        }
    }

    public String getVendorName() {
        Vendor vendor = carInfo.getVendor();
        if (vendor != null) {
            return vendor.getName();
        } else {
            return StringDecoder.decode("PVE8");
        }
    }

    @Override
    public String getVendorReference(int travelerIndex) {
        BookingDetails bookingDetails = carInfo.getTravelerInfo(travelerIndex);
        if (bookingDetails != null) {
            return bookingDetails.getVendorReference();
        } else {
            return StringDecoder.decode("PVEe");
        }
    }

    public boolean isDropOffEvent() {
        String segmentType = carInfo.getCarSegmentType();
        // This and isPickupEvent are tested separately. A segment type matching neither name makes
        // both return false.
        return CarDetails.SegmentType.END.name().equalsIgnoreCase(segmentType);
    }

    public boolean isPickupEvent() {
        String segmentType = carInfo.getCarSegmentType();
        return CarDetails.SegmentType.START.name().equalsIgnoreCase(segmentType);
    }
}
