/*
 * Presents a hired-car booking as a segmented trip item, with pickup and drop-off taken from the
 * current segment's start and end locations. The segment's scheduled departure drives a relative
 * pickup message, its end city and vendor name feed the share text and title, and isBooked
 * combines approval with the status code.
 */
package renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.inXMO1.hiredcar;

import android.content.Context;
import android.content.res.Resources;

import com.dravavo.app.R;

import app.trip.model.EventStatus;
import app.trip.model.Traveler2;
import app.mobile.core.feature.data.trip.model.TripItemType;
import app.trip.model.SegmentedTripItem;
import app.trip.model.Location2;
import app.trip.model.FlightSegment;

import org.joda.time.DateTime;
import org.joda.time.Hours;
import org.joda.time.Minutes;

import util.crypto.StringDecoder;

import unnamed.StringUtils;
import unnamed.DateUtils;

public class HiredCarItem extends SegmentedTripItem {
  /**
   * Supplies the city for the share messages; a missing drop-off location gives a decoded
   * fallback.
   */
  private String getEndCity() {
    Location2 endLocation = this.currentSegment.getEndLocation();
    if (endLocation != null) {
      return endLocation.getCity();
    }
    return StringDecoder.decode("PV9V");
  }

  public Location2 getDropOffLocation() {
    return this.currentSegment.getEndLocation();
  }

  @Override
  public String getItemType() {
    return TripItemType.HIRED_CAR.getLineOfBusiness();
  }

  public Location2 getPickupLocation() {
    return this.currentSegment.getStartLocation();
  }

  @Override
  public String getRelativeDateString(Context context) {
    Resources resources = context.getResources();
    DateTime scheduledDepartureDate = this.currentSegment.getScheduledDepartureDate();
    if (scheduledDepartureDate == null) {
      // No scheduled pickup time yields a decoded fallback string.
      return StringDecoder.decode("PV9P");
    }
    String dateFormat = StringDecoder.decode("PV9Y");
    if (DateUtils.isInFuture(scheduledDepartureDate)) {
      DateTime dateTime = new DateTime();
      // Hours and minutes are whole units counted from the same moment, so a pickup 3h 20m ahead
      // gives hours 3 and minutes 200, shown as 3 and 200 % 60 = 20.
      int hours = Hours.hoursBetween(dateTime, scheduledDepartureDate).getHours();
      if (hours <= 5) {
        int minutes = Minutes.minutesBetween(dateTime, scheduledDepartureDate).getMinutes();
        // Less than one hour ahead, for example 45 minutes, shows the minute count alone.
        if (hours == 0) {
          return resources.getString(R.string.tripcardHiredCar_msg_pickupMinutes, Integer.valueOf(minutes));
        }
        return resources.getString(R.string.tripcardHiredCar_msg_pickupHours, Integer.valueOf(hours), Integer.valueOf(minutes % 60));
      } else if (DateUtils.isToday(scheduledDepartureDate)) {
        return resources.getString(R.string.tripcardHiredCar_msg_pickupToday, DateUtils.formatTime(scheduledDepartureDate));
      } else {
        if (DateUtils.isTomorrow(scheduledDepartureDate)) {
          return resources.getString(R.string.tripcardHiredCar_msg_pickupTomorrow, DateUtils.formatTime(scheduledDepartureDate));
        }
        return resources.getString(R.string.tripcardHiredCar_msg_pickupDate, DateUtils.formatDate(scheduledDepartureDate, dateFormat));
      }
    }
    // A pickup time not in the future is reported as complete, with its date.
    return resources.getString(R.string.tripcardHiredCar_msg_pickupComplete, DateUtils.formatDate(scheduledDepartureDate, dateFormat));
  }

  @Override
  public String getShareSubject(Context context, int i) {
    Traveler2 traveler2 = getTraveler(i);
    if (traveler2 == null) {
      return StringDecoder.decode("PV9O");
    }
    String compoundName = traveler2.getCompoundName(context);
    String endCity = getEndCity();
    // An empty end city selects the short subject holding only the traveler name; otherwise the
    // name, the city and the start date fill the full subject.
    if (StringUtils.isNotEmpty(endCity)) {
      return context.getString(R.string.share_subject_hired_car,
          compoundName,
          endCity,
          DateUtils.formatDate(getStartDate(), StringDecoder.decode("PV9A")));
    }
    return context.getString(R.string.share_subject_hired_car_short, new Object[]{compoundName});
  }

  @Override
  public String getShareText(Context context, int i) {
    Traveler2 traveler2 = getTraveler(i);
    if (traveler2 == null) {
      return StringDecoder.decode("PV9B");
    }
    String compoundName = traveler2.getCompoundName(context);
    String endCity = getEndCity();
    if (StringUtils.isNotEmpty(endCity)) {
      return context.getString(R.string.share_message_hired_car,
          compoundName,
          endCity);
    }
    return context.getString(R.string.share_message_hired_car_short, new Object[]{compoundName});
  }

  @Override
  public String getTitle(Context context) {
    String vendorName = getVendorName();
    return StringUtils.isNotEmpty(vendorName) ? vendorName : context.getString(R.string.tripcardHiredCar_label_hiredCar);
  }

  @Override
  public TripItemType getType() {
    return TripItemType.HIRED_CAR;
  }

  public String getVendorName() {
    FlightSegment flightSegment = this.currentSegment;
    // Null when there is no segment or no vendor, which lets getTitle fall back to the generic
    // hired-car label.
    return (flightSegment == null || flightSegment.getVendor() == null) ? null : this.currentSegment.getVendor().getName();
  }

  @Override
  public boolean isBooked() {
    // Requires approval plus a status that either equals one decoded code or has its code in
    // STATUS_CODES_BOOKED.
    return isApproved() && (EventStatus.equals(StringDecoder.decode("PV9k"), this.status) || EventStatus.STATUS_CODES_BOOKED.contains(this.status.getCode()));
  }
}
