/*
 * Builds a card for one upcoming trip event. The constructor inflates widget_upcoming_trip into
 * this layout, binds the three header views, and then fills them according to the event's type.
 * Each branch casts the event to its own subtype and writes a top line, a middle line and a time
 * line, the last into the TripTimeWidget. An unknown type only logs an error and leaves the views
 * as they were inflated.
 */
package com.dravavo.app.wear.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;
import com.dravavo.app.wear.util.TimeFormatter;
import com.dravavo.common.model.WearCarEvent;
import com.dravavo.common.model.WearEvent;
import com.dravavo.common.model.WearFlightEvent;
import com.dravavo.common.model.WearHiredCarEvent;
import com.dravavo.common.model.WearHotelEvent;
import com.dravavo.common.model.WearTrainEvent;
import com.dravavo.common.util.DateUtil;
import com.dravavo.common.util.StringUtil;

public class UpcomingTripWidget extends LinearLayout {

  @BindView(R.id.topHeader)
  TextView topHeader;
  @BindView(R.id.middleHeader)
  TextView middleHeader;
  @BindView(R.id.bottomHeader)
  TripTimeWidget bottomHeader;

  public UpcomingTripWidget(Context context, WearEvent event) {
    super(context);

    // The inflate must come before ButterKnife.bind, because the bind looks up the three @BindView
    // ids among the children added here.
    LayoutInflater.from(context).inflate(R.layout.widget_upcoming_trip, this);
    ButterKnife.bind(this);

    // Each cast depends on getType agreeing with the event's runtime class; if they disagree, a
    // ClassCastException is thrown.
    switch (event.getType()) {
      case HOTEL:
        WearHotelEvent hotelEvent = (WearHotelEvent) event;

        String city = hotelEvent.getCity();
        String state = hotelEvent.getState();
        String cityStateLine;
        // A city "Springfield" with state "IL" gives "Springfield, IL"; with an empty state the
        // line is just "Springfield".
        if (StringUtil.isNotEmpty(state)) {
          cityStateLine = city + ", " + state;
        } else {
          cityStateLine = city;
        }

        topHeader.setText(cityStateLine);
        middleHeader.setText(hotelEvent.getHotelName());
        bottomHeader.setTimeText(hotelEvent.getFormattedCheckInDate() + " - "
            + hotelEvent.getFormattedCheckOutDate());
        // Only the hotel branch sets an icon type; the other branches leave the time icon as it
        // was inflated.
        bottomHeader.setIconType(TripTimeWidget.TimeIndicator.NONE);
        break;
      case FLIGHT:
        WearFlightEvent flightEvent = (WearFlightEvent) event;

        topHeader.setText(flightEvent.getAirlineCode() + " " + flightEvent.getFlightNumber());

        // The originToDestination resource is used as a format string, with the origin airport
        // code as the first argument and the destination airport code as the second.
        String originToDest = String.format(getContext().getString(R.string.originToDestination),
            flightEvent.getOriginAirportCode(), flightEvent.getDestinationAirportCode());
        middleHeader.setText(originToDest);
        bottomHeader.setTimeText(TimeFormatter.formatTime(flightEvent.getEventDate()));
        break;
      case CAR:
        WearCarEvent carEvent = (WearCarEvent) event;

        // The car, train and hired-car branches share one shape: the pattern gives the abbreviated
        // weekday, the abbreviated month and a two-digit day, followed by the vendor or station
        // and the event time.
        topHeader.setText(DateUtil.format(carEvent.getEventDate(), "EEE, MMM dd"));
        middleHeader.setText(carEvent.getRentalCompany());
        bottomHeader.setTimeText(TimeFormatter.formatTime(carEvent.getEventDate()));
        break;
      case TRAIN:
        WearTrainEvent trainEvent = (WearTrainEvent) event;

        topHeader.setText(DateUtil.format(trainEvent.getEventDate(), "EEE, MMM dd"));
        middleHeader.setText(trainEvent.getDepartureStation());
        bottomHeader.setTimeText(TimeFormatter.formatTime(trainEvent.getEventDate()));
        break;
      case HIRED_CAR:
        WearHiredCarEvent hiredCarEvent = (WearHiredCarEvent) event;

        topHeader.setText(DateUtil.format(hiredCarEvent.getEventDate(), "EEE, MMM dd"));
        middleHeader.setText(hiredCarEvent.getVendor());
        bottomHeader.setTimeText(TimeFormatter.formatTime(hiredCarEvent.getEventDate()));
        break;
      default:
        timber.log.Timber.e("Invalid Wear Trip Type");
    }
  }
}
