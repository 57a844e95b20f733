/*
 * Shows one traveller's trip events as cards. setEvents filters the events and, for each hotel
 * offer, looks up nearby hotel names once. It stores them in nearbyHotels, a list kept in step
 * with events. getView then picks the card type from the event type and that entry, and binds the
 * event for the stored user id.
 */
package com.dravavo.app.ui.listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravavo.app.R;
import com.dravavo.app.entity.event.HotelAttachEvent;
import com.dravavo.app.entity.event.hotel.HotelEvent;
import com.dravavo.app.entity.event.TripEvent;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.ui.viewadapter.tripcard.HotelAttachCardAdapter;
import com.dravavo.app.ui.viewadapter.tripcard.HotelAttachPersonalizedCardAdapter;
import com.dravavo.app.ui.viewadapter.tripcard.TripCardViewHolder;
import com.dravavo.common.model.TripEventType;
import com.dravavo.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The events of a trip as cards, in order, for one traveler: the events that traveler is on.
 */
public class TripListAdapter extends BaseAdapter {

    private final Context context;
    private final List<TripEvent> events = new ArrayList<>();
    /** Each event's nearby hotel names (a hotel offer's; null for other events), found once per data set. */
    private final List<List<String>> nearbyHotels = new ArrayList<>();
    /**
     * Set by setEvents and passed to every card's bindEvent, so cards show the events from this
     * traveller's view.
     */
    private int userId;

    public TripListAdapter(Context context) {
        this.context = context;
    }

    /** The events that the traveler with this user id is on. */
    public void setEvents(List<TripEvent> tripEvents, int userId) {
        this.userId = userId;
        events.clear();
        nearbyHotels.clear();
        // The hotel events are read once for each data set and reused for every hotel offer in the
        // loop.
        List<HotelEvent> hotelEvents = DravavoApplication.getComponent().getTripManager().getHotelEvents();
        for (TripEvent event : tripEvents) {
            // An event with no traveller list, or an empty one, is shown to everyone. Otherwise,
            // the event is kept only when this user is one of its travellers.
            if (event.getEventTravelers() == null || event.getEventTravelers().isEmpty() || event.containsTraveler(userId)) {
                events.add(event);
                // The offer of a hotel names the traveler's hotels near the stay where there are any.
                nearbyHotels.add(event.getType() == TripEventType.HOTEL_ATTACH
                        ? HotelAttachPersonalizedCardAdapter.findNearbyHotels(hotelEvents, (HotelAttachEvent) event) : null);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public TripEvent getItem(int position) {
        return events.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** A card view whose tag is its TripCardViewHolder, bound to the event. */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TripEvent event = getItem(position);
        TripCardViewHolder holder;
        // The HOTEL_ATTACH type also guarantees the cast done in setEvents. The nearby names are
        // read at the same index as the event, because both lists grow together.
        if (event.getType() == TripEventType.HOTEL_ATTACH) {
            List<String> hotelNames = nearbyHotels.get(position);
            // When there are nearby hotel names, the personalised card is used and those names are
            // passed to it. When the list is null or empty, the plain hotel-offer card is used.
            holder = CollectionUtils.isNotEmpty(hotelNames)
                    ? new HotelAttachPersonalizedCardAdapter(inflate(R.layout.widget_tripcard_hotelattach_personalized, parent), hotelNames, position)
                    : new HotelAttachCardAdapter(inflate(R.layout.widget_tripcard_hotelattach, parent), position);
        } else {
            // The view passed in for reuse is ignored. Each call inflates a new card and creates a
            // new holder for it.
            holder = new TripCardViewHolder(inflate(R.layout.view_trip_card, parent), position);
        }
        View view = holder.getContentView();
        // The holder sets its own content view, so the view is taken before binding and returned
        // after.
        holder.bindEvent(event, userId);
        return view;
    }

    private View inflate(int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }
}
