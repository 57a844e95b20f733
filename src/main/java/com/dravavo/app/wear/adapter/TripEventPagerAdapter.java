/*
 * Pages the events of one trip group on a Wear grid. Each event is a row, and columns are chosen
 * by their position counted from both ends of the event's action count. Action pages start
 * OpenInAppActivity, with the message path as the intent's action and the payload as JSON, which
 * then goes on to the phone. Pages are created as views, added to the container and removed again,
 * and a page is matched to its view by identity.
 */
package com.dravavo.app.wear.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.wearable.view.GridPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.wear.activity.ConfirmationActivity;

import com.dravavo.app.R;
import com.dravavo.app.wear.activity.OpenInAppActivity;
import com.dravavo.app.wear.widget.UpcomingTripWidget;
import com.dravavo.common.model.WearEvent;
import com.dravavo.common.model.WearFlightEvent;
import com.dravavo.common.model.WearHotelEvent;
import com.dravavo.common.util.BundleUtils;

import java.io.IOException;
import java.util.List;

/**
 * The trip details: a row for each event of the group. Its first column is the event itself,
 * the next ones its actions (WearEvent.getActionCount() columns in all): for an event with
 * directions, its details and a ride there; then opening the trip on the phone and assistance
 * with the booking. Each action hands its message to the phone through OpenInAppActivity.
 */
public class TripEventPagerAdapter extends GridPagerAdapter {

    private final Context context;
    private final List<WearEvent> events;

    public TripEventPagerAdapter(Context context, List<WearEvent> events) {
        this.context = context;
        this.events = events;
    }

    @Override
    public int getRowCount() {
        // One row per event in the list; the list is read directly, so changes made to it later
        // change the row count.
        return events.size();
    }

    @Override
    public int getColumnCount(int row) {
        // getActionCount sets the number of columns, and instantiateItem maps each column index
        // against this count.
        return events.get(row).getActionCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int row, int column) {
        final WearEvent event = events.get(row);
        int count = event.getActionCount();
        View page;
        if (column == 0) {
            page = new UpcomingTripWidget(context, event);
        } else if (column == count - 1) {
            // The assist message carries only the booking reference as its payload.
            page = actionPage(container, R.string.wear_assist, "/message_launch_trips_assist", event.getBookingReference());
        } else if (column == count - 2) {
            page = actionPage(container, R.string.wear_open_trip_on_phone, "/message_launch_trips", event);
        } else if (column == 1) {
            page = detailsPage(container, event);
        } else {
            page = actionPage(container, R.string.wear_get_a_ride, "/message_launch_uber", event.getDirectionsAction());
        }
        // The view itself is returned as the page key, which is why isViewFromObject compares by
        // identity.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int row, int column, Object page) {
        container.removeView((View) page);
    }

    @Override
    public boolean isViewFromObject(View view, Object page) {
        return view == page;
    }

    private View detailsPage(ViewGroup container, WearEvent event) {
        // Inflated without attaching, because instantiateItem adds the page to the container
        // itself.
        TextView details = (TextView) LayoutInflater.from(context).inflate(R.layout.trip_event_details, container, false);
        // Events that are neither flights nor hotels keep the inflated layout's text.
        if (event instanceof WearFlightEvent) {
            WearFlightEvent flight = (WearFlightEvent) event;
            details.setText(context.getString(R.string.wear_flight_details, flight.getGate(), flight.getTerminal(),
                    flight.getSeatNumber()));
        } else if (event instanceof WearHotelEvent) {
            WearHotelEvent hotel = (WearHotelEvent) event;
            // The number of nights chooses the plural form and also fills it in.
            details.setText(hotel.getFullAddress() + "\n" + context.getResources().getQuantityString(
                    R.plurals.wear_nights, hotel.getNumberOfNights(), hotel.getNumberOfNights()));
        }
        return details;
    }

    private View actionPage(ViewGroup container, int label, final String path, final Object payload) {
        TextView action = (TextView) LayoutInflater.from(context).inflate(R.layout.trip_event_action, container, false);
        action.setText(label);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message path goes as the intent's action, and the payload goes under
                // extraMessagePayload.
                Intent intent = new Intent(context, OpenInAppActivity.class);
                intent.setAction(path);
                try {
                    // A null payload puts a null extra. If serialization fails, the extra is left
                    // off and the activity still starts.
                    intent.putExtra("extraMessagePayload", payload == null ? null : BundleUtils.toJson(payload));
                } catch (IOException e) {
                    timber.log.Timber.e(e, "Failed to serialize the message payload");
                }
                // The intent carries ConfirmationActivity's open-on-phone animation type as an
                // extra.
                intent.putExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE, ConfirmationActivity.OPEN_ON_PHONE_ANIMATION);
                context.startActivity(intent);
            }
        });
        return action;
    }
}
