package com.dravavo.app.ui.listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravavo.app.R;
import com.dravavo.app.entity.event.TripEvent;
import com.dravavo.app.ui.viewadapter.tripcard.AttachedCardViewHolder;
import com.dravavo.app.ui.viewadapter.tripcard.TripCardViewHolder;
import com.dravavo.common.model.TripEventType;

import java.util.ArrayList;
import java.util.List;

/**
 * The events of a trip as cards, in order, for one traveler: the events that traveler is on.
 */
public class TripListAdapter extends BaseAdapter {

    private final Context context;
    private final List<TripEvent> events = new ArrayList<>();
    private int userId;

    public TripListAdapter(Context context) {
        this.context = context;
    }

    /** The events that the traveler with this user id is on. */
    public void setEvents(List<TripEvent> tripEvents, int userId) {
        this.userId = userId;
        events.clear();
        for (TripEvent event : tripEvents) {
            if (event.getEventTravelers() == null || event.getEventTravelers().isEmpty() || event.containsTraveler(userId)) {
                events.add(event);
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
        View view = LayoutInflater.from(context).inflate(R.layout.view_trip_card, parent, false);
        TripCardViewHolder holder = event.getType() == TripEventType.HOTEL_ATTACH
                ? new AttachedCardViewHolder(view, position) : new TripCardViewHolder(view, position);
        holder.bindEvent(event, userId);
        return view;
    }
}
