/*
 * Holds one trip event card's views, looked up once, and tags the item view with this holder.
 * bindEvent stores the event and user id and calls refresh, which rebuilds the title, time,
 * details and booking reference from that stored state; refresh can run again on its own when the
 * event changes. bind builds the action bar from the same stored event, so bindEvent has to come
 * first.
 */
package com.dravavo.app.ui.viewadapter.tripcard;

import android.view.View;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.entity.event.EventLocation;
import com.dravavo.app.entity.event.TripAccessMode;
import com.dravavo.app.entity.event.TripEvent;
import com.dravavo.app.entity.event.car.CarEvent;
import com.dravavo.app.entity.event.flight.FlightEvent;
import com.dravavo.app.entity.tripaction.DirectionOption;
import com.dravavo.app.entity.tripaction.FlightChangeOption;
import com.dravavo.app.ui.widget.TripActionBar;
import com.dravavo.common.model.TripEventType;
import com.dravavo.common.util.CollectionUtils;
import com.dravavo.common.util.DateFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * The card of one trip event in the trip summary: its title, times, place, status and booking
 * reference for the selected traveler, and the action bar of what can be done with it.
 */
public class TripCardViewHolder implements TripCardHost {

    protected final View itemView;
    protected final int itemId;
    protected TripEvent event;
    protected int userId;

    private final TextView title;
    private final TextView time;
    private final TextView details;
    private final TextView reference;
    private final TripActionBar actionBar;

    public TripCardViewHolder(View itemView, int itemId) {
        this.itemView = itemView;
        this.itemId = itemId;
        title = itemView.findViewById(R.id.tripCardTitle);
        time = itemView.findViewById(R.id.tripCardTime);
        details = itemView.findViewById(R.id.tripCardDetails);
        reference = itemView.findViewById(R.id.tripCardReference);
        actionBar = itemView.findViewById(R.id.tripCardActionBar);
        // The tag lets code that holds only the item view get back to this holder.
        itemView.setTag(this);
    }

    /** Shows the event as the traveler with this user id sees it. */
    public void bindEvent(TripEvent event, int userId) {
        this.event = event;
        this.userId = userId;
        refresh();
    }

    @Override
    public void refresh() {
        // refresh reads the stored event, which stays null until bindEvent runs.
        title.setText(event.getTitle(itemView.getContext()));
        StringBuilder when = new StringBuilder();
        if (event.getStartDate() != null) {
            when.append(DateFormatter.formatDate(event.getStartDate(), "h:mm a"));
        }
        // Flights show only the start time. Other events with an end date add " – " and the end's
        // weekday, month, day and time, so a 3:00 PM start reads "3:00 PM – " followed by the full
        // end. With no start date, the text begins with " – ".
        if (event.getEndDate() != null && event.getType() != TripEventType.FLIGHT) {
            when.append(" – ").append(DateFormatter.formatDate(event.getEndDate(), "EEE, MMM dd h:mm a"));
        }
        time.setText(when);
        StringBuilder text = new StringBuilder();
        EventLocation destination = event.getDestination();
        if (destination != null && CollectionUtils.isNotEmpty(destination.getName())) {
            text.append(destination.getName());
        }
        String status = event.getStatusMessage(itemView.getContext());
        if (CollectionUtils.isNotEmpty(status)) {
            // A later part starts on a new line only if text comes before it, so destination,
            // status and gas-up place stack with no empty first line.
            text.append(text.length() > 0 ? "\n" : "").append(status);
        }
        // The gas-up line needs car info and a non-empty gas-up place; getGasUpPlace must not
        // return null here, because isEmpty is called on it directly.
        if (event instanceof CarEvent && ((CarEvent) event).getCarInfo() != null
                && !((CarEvent) event).getCarInfo().getGasUpPlace().isEmpty()) {
            text.append(text.length() > 0 ? "\n" : "").append(itemView.getContext().getString(R.string.trips_car_gas_up,
                    ((CarEvent) event).getCarInfo().getGasUpPlace().getName()));
        }
        details.setText(text);
        // The reference is looked up for the stored userId. An empty one sets empty text, so a
        // reused card shows no earlier value.
        String bookingReference = event.getBookingReference(userId);
        reference.setText(CollectionUtils.isNotEmpty(bookingReference)
                ? itemView.getContext().getString(R.string.itineraryNumberTitle, bookingReference) : "");
    }

    /** Sets up the action bar for the viewer's access; its clicks go to the listener. */
    public void bind(TripAccessMode accessMode, TripActionBar.TripActionListener listener) {
        List<DirectionOption> directions = new ArrayList<>();
        EventLocation destination = event.getDestination();
        // A direction needs coordinates or a full address, and its label is the name when present,
        // otherwise the full address.
        if (destination != null && (destination.getLatLng() != null || CollectionUtils.isNotEmpty(destination.getFullAddress()))) {
            directions.add(new DirectionOption(CollectionUtils.isNotEmpty(destination.getName())
                    ? destination.getName() : destination.getFullAddress(), destination));
        }
        List<FlightChangeOption> changes = new ArrayList<>();
        // Only flights get change options: exchange, then cancel, each added only when its link is
        // non-empty.
        if (event instanceof FlightEvent) {
            FlightEvent flight = (FlightEvent) event;
            if (CollectionUtils.isNotEmpty(flight.getExchangeLink())) {
                changes.add(new FlightChangeOption(itemView.getContext().getString(R.string.trips_action_exchange_flight),
                        FlightChangeOption.OptionType.EXCHANGE, flight.getExchangeLink()));
            }
            if (CollectionUtils.isNotEmpty(flight.getCancelLink())) {
                changes.add(new FlightChangeOption(itemView.getContext().getString(R.string.trips_action_cancel_flight),
                        FlightChangeOption.OptionType.CANCEL, flight.getCancelLink()));
            }
        }
        // The directions and changes lists may be empty but are never null.
        actionBar.updateActions(event, userId, accessMode, listener, directions, false, changes);
    }

    /** The part of the card that is shared as an image. */
    public View getContentView() {
        return itemView;
    }
}
