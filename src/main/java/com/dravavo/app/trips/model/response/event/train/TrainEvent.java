/*
 * Builds the train-specific text for a segmented trip event, all of it from the inherited
 * currentSegment plus the reservation, travelers and origin destinations. The title combines
 * carrier, equipment and number. The relative date string counts down, names the day or gives a
 * formatted date. The share subject and text use a traveler's name and the segment's end city.
 * getTravelCard and getTravelerInfo pass through details held by the first origin destination and
 * the segment.
 */
package com.dravavo.app.trips.model.response.event.train;

import dates.DateUtils;

import values.ValueUtils;

import android.content.Context;
import android.content.res.Resources;

import com.dravavo.app.R;
import com.dravavo.app.trips.model.response.event.Carrier;
import com.dravavo.app.trips.model.response.event.EquipmentType;
import com.dravavo.app.trips.model.response.event.EventTraveler;
import com.dravavo.app.trips.model.response.event.Reservation;
import com.dravavo.app.trips.model.response.event.SegmentedTripEvent;
import com.dravavo.app.trips.model.response.event.TravelerInfo;
import com.dravavo.app.trips.model.response.event.TripEventType;

import encoding.strings.EncodedStrings;

import org.joda.time.DateTime;
import org.joda.time.Hours;
import org.joda.time.Minutes;

public class TrainEvent extends SegmentedTripEvent {

    /**
     * The label is picked in order: the carrier name (plus the equipment description after a
     * separator, when one has text), else the booking provider, else the default train resource.
     * The number is then appended after a space if it has text. For example, name "Name",
     * description "Desc" and number "12" give "Name", the separator, "Desc", then " 12". A missing
     * carrier or reservation substitutes a decoded constant, which goes through the same hasText
     * checks.
     */
    private String buildSimpleTrainString(final Context context) {

        final Carrier carrier = currentSegment.getOperatingCarrier();

        final StringBuilder builder = new StringBuilder();

        final Reservation reservation =  getReservation();
        final String bookingProvider = reservation != null ? reservation.getBookingProvider() : EncodedStrings.decode("47713");
        final String name = carrier != null ? carrier.getName() : EncodedStrings.decode("47713");
        final String number = carrier != null ? carrier.getNumber() : EncodedStrings.decode("47713");


        if (ValueUtils.hasText(name)) {
            builder.append(name);
            final EquipmentType equipmentType = currentSegment.getEquipmentType();
            if (equipmentType != null && ValueUtils.hasText(equipmentType.getDescription())) {
                builder.append(EncodedStrings.decode("47714"));
                builder.append(equipmentType.getDescription());
            }
        } else if (ValueUtils.hasText(bookingProvider)) {
            builder.append(bookingProvider);
        } else {
            builder.append(context.getString(R.string.message_train_default));
        }

        if (ValueUtils.hasText(number)) {
            builder.append(' ');
            builder.append(number);
        }

        return builder.toString();
    }

    /**
     * This is the line-of-business value of the same TRAIN type that getType returns.
     */
    @Override
    public String getItemType() {
        return TripEventType.TRAIN.getLineOfBusiness();
    }

    /**
     * The branch depends on how far away departure is. A null departure gives a decoded constant
     * and a past one gives the past resource. An upcoming one gives a countdown when at most 5
     * whole hours remain, otherwise today, tomorrow or a formatted date. hoursBetween truncates,
     * so 5h59m still counts down: hours 5, minutes 359 % 60 = 59. At 2h35m the result is hours 2
     * with 155 % 60 = 35. At 45 minutes, hours is 0, so only the minutes resource is used with 45.
     */
    @Override
    public String getRelativeDateString(final Context context) {
        final Resources resources = context.getResources();
        final DateTime departureDate = currentSegment.getScheduledDepartureDate();

        final String dateString;

        if (departureDate == null) {
            dateString = EncodedStrings.decode("47715");
        } else if (DateUtils.isUpcoming(departureDate)) {
            int hours;
            int minutes;
            // A single "now" feeds both the hour and the minute differences, so the two values
            // agree with each other.
            final DateTime now = new DateTime();

            //determine hours to departure
            hours = Hours.hoursBetween(now, departureDate).getHours();
            if (hours <= 5) {
                minutes = Minutes.minutesBetween(now, departureDate).getMinutes();

                if (hours == 0) {
                    dateString = resources.getString(R.string.message_date_relative_left_minutes, minutes);
                } else {
                    dateString = resources.getString(R.string.message_date_relative_left_hours, hours, minutes % 60);
                }

            } else if (DateUtils.isToday(departureDate)){
                final String time = DateUtils.formatTime(departureDate);
                dateString = resources.getString(R.string.message_date_relative_today, time);
            } else if (DateUtils.isTomorrow(departureDate)){
                final String time = DateUtils.formatTime(departureDate);
                dateString = resources.getString(R.string.message_date_relative_tomorrow, time);
            } else {
                final String date = DateUtils.format(EncodedStrings.decode("47716"), departureDate);
                dateString = resources.getString(R.string.message_train_name_date_required, date);
            }
        } else {
            dateString = resources.getString(R.string.message_date_relative_past);
        }

        return dateString;
    }

    /**
     * A traveler, a current segment and an end location must all be present, or a decoded constant
     * is returned. If the end city has text, the subject names the traveler, city and formatted
     * departure date; if not, it falls back to the unknown-city resource with only the name.
     */
    @Override
    public String getShareSubject(final Context context, final int travelerIndex) {
        final EventTraveler traveler = getTraveler(travelerIndex);
        if (traveler != null && currentSegment != null && currentSegment.getEndLocation() != null) {
            final String travelerName = traveler.getCompoundName(context);
            final String city = currentSegment.getEndLocation().getCity();
            if (ValueUtils.hasText(city)) {
                final DateTime departureDate = currentSegment.getScheduledDepartureDate();
                final String date = DateUtils.format(EncodedStrings.decode("47717"), departureDate);
                return context.getString(R.string.share_on, travelerName, city, date);
            } else {
                return context.getString(R.string.share_on_city_desconocido, travelerName);
            }
        } else {
            return EncodedStrings.decode("47718");
        }
    }

    @Override
    public String getShareText(final Context context, final int travelerIndex) {
        // Unlike getShareSubject, this needs a current segment; a missing end location falls back
        // to the unknown-city text.
        final EventTraveler traveler = getTraveler(travelerIndex);
        final String shareText;
        if (traveler != null) {
            final String travelerName = traveler.getCompoundName(context);
            final String city = currentSegment.getEndLocation() != null ? currentSegment.getEndLocation().getCity() : null;
            if (ValueUtils.hasText(city)) {
                shareText = context.getString(R.string.share_text_in, travelerName, city);
            } else {
                shareText = context.getString(R.string.share_text_city_desconocido, travelerName);
            }
        } else {
            shareText = EncodedStrings.decode("47719");
        }
        return shareText;
    }

    @Override
    public String getTitle(Context context) {
        return buildSimpleTrainString(context);
    }

    /**
     * Only the first origin destination's card is consulted. getOriginDestinations() must not
     * return null, since isEmpty is called on it.
     */
    public TrainTravelCard getTravelCard() {
        if (!getOriginDestinations().isEmpty()) {
            return getOriginDestinations().get(0).getTrainTravelCard();
        } else {
            // return null because no origin destinations were available in the event.
            return null;
        }
    }

    /**
     * The lookup is delegated to currentSegment without a null check, so a segment must already be
     * set.
     */
    public TravelerInfo getTravelerInfo(final int travelerIndex) {
        return currentSegment.getTravelerInfo(travelerIndex);
    }

    @Override
    public TripEventType getType() {
        return TripEventType.TRAIN;
    }
}
