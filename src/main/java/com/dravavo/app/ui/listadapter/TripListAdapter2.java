/*
 * A filterable RecyclerView adapter for trips and group trips. updateItems stores the full list in
 * allTrips. The filter copies the trips not marked filtered out into items, which are the rows
 * shown. Each holder binds one TripListItemView and sends taps to the TripClickListener, choosing
 * the trip callback or the group trip callback by type.
 */
package com.dravavo.app.ui.listadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavo.app.R;
import com.dravavo.app.entity.AuthResponse;
import com.dravavo.app.entity.event.BaseTrip;
import com.dravavo.app.entity.event.EventTraveler;
import com.dravavo.app.entity.event.Trip;
import com.dravavo.app.ui.listitem.TripListItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a trip list (TripListItemView): a trip with its name, dates, event badges and
 * travelers, or a group trip. Its filter shows the trips that the trip search's filters keep.
 */
public class TripListAdapter2 extends RecyclerView.Adapter<TripListAdapter2.TripViewHolder> implements Filterable {

    /** Hears of a tap on a row; the index is the row's place in the list. */
    public interface TripClickListener {
        void onTripClicked(Trip trip, int clickedTileIndex);

        void onGroupTripClicked(com.dravavo.app.entity.event.GroupTripMetadata group, int clickedTileIndex);
    }

    /** The rows shown: the trips that the filters keep. */
    public final List<BaseTrip> items = new ArrayList<>();
    /**
     * Holds every trip given, whether filtered or not. Filtering never changes this list, so it
     * can be run again at any time.
     */
    private final List<BaseTrip> allTrips = new ArrayList<>();
    private final AuthResponse user;
    private final TripClickListener listener;

    public TripListAdapter2(List<BaseTrip> trips, AuthResponse user, TripClickListener listener) {
        this.user = user;
        this.listener = listener;
        updateItems(trips);
    }

    /** The trips to show; the rows follow once the filter has run. */
    public void updateItems(List<BaseTrip> trips) {
        allTrips.clear();
        // No notification is sent and items is not changed. The rows change only when
        // getFilter().filter is called, so there are no rows until then, even right after the
        // constructor.
        allTrips.addAll(trips);
    }

    @Override
    public TripViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TripViewHolder(new TripListItemView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(TripViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // Filtering runs on a background thread and publishing runs on the main thread, which is
        // the usual Filter behaviour. The constraint is ignored: each trip's isFilteredOut flag
        // alone decides whether it is kept.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A new list is built so that the background step never changes items while the
                // main thread reads from it.
                List<BaseTrip> kept = new ArrayList<>();
                for (BaseTrip trip : allTrips) {
                    if (!trip.isFilteredOut()) {
                        kept.add(trip);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = kept;
                results.count = kept.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // items is replaced only here, on the main thread, and the whole data set is then
                // reported as changed.
                items.clear();
                items.addAll((List<BaseTrip>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * An inner class, so binding and clicks can read the adapter's items, user and listener.
     */
    final class TripViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TripListItemView view;

        TripViewHolder(TripListItemView view) {
            super(view);
            this.view = view;
            // The holder is the click listener for its own view. It uses the row's current
            // position at the time of the click, not the trip it was bound to.
            view.setOnClickListener(this);
        }

        void bind(BaseTrip trip) {
            Context context = view.getContext();
            view.trip = trip;
            view.title.setText(trip.getName());
            view.dateRange.setText(trip.getFormattedDateRange());
            // The alert area is hidden on every bind, for both kinds of trip.
            view.alertContainer.setVisibility(View.GONE);
            // This is overwritten to VISIBLE further down for group trips. In the end the link
            // depends on isPartOfGroupTrip only for single trips.
            view.groupTripLink.setVisibility(trip.isPartOfGroupTrip() ? View.VISIBLE : View.GONE);
            if (trip instanceof Trip) {
                Trip single = (Trip) trip;
                view.eventIcons.setText(single.getEventIconString(context.getResources()));
                view.eventIcons.setVisibility(View.VISIBLE);
                view.noTripsBooked.setVisibility(View.GONE);
                // The traveler's own trips are marked; others' trips name their main traveler.
                boolean travelling = user != null && single.containsTraveler(user.getUserId());
                view.isTravelerIndicator.setVisibility(travelling ? View.VISIBLE : View.GONE);
                EventTraveler main = single.getMainTraveler();
                view.travelerName.setText(main == null || travelling ? "" : main.getCompoundName(context));
                view.travelerName.setVisibility(main == null || travelling ? View.GONE : View.VISIBLE);
                // The main traveller is one of the count. For example, three travellers show 2
                // more, and one traveller gives 0, which hides the count.
                int others = single.getTravelersSize() - 1;
                view.multiTravelerCount.setText(context.getString(R.string.trips_more_travelers, others));
                view.multiTravelerCount.setVisibility(others > 0 ? View.VISIBLE : View.GONE);
            } else {
                // A group trip: its travelers' trips are listed on the group trip's screen.
                view.eventIcons.setVisibility(View.GONE);
                view.isTravelerIndicator.setVisibility(View.GONE);
                view.travelerName.setVisibility(View.GONE);
                view.multiTravelerCount.setVisibility(View.GONE);
                view.groupTripLink.setVisibility(View.VISIBLE);
                // allMatch is true for an empty stream, so a group with no travellers also shows
                // the no-trips-booked message.
                boolean noTrips = ((com.dravavo.app.entity.event.GroupTrip) trip).getTravelers().stream()
                        .allMatch(traveler -> traveler.getTrips() == null || traveler.getTrips().isEmpty());
                view.noTripsBooked.setVisibility(noTrips ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // The position is NO_POSITION while the adapter's layout is updating, and the tap is
            // ignored so an item from a stale row is never read.
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The type check matches the one in bind. Anything that is not a Trip is reported
            // through its group trip metadata.
            BaseTrip trip = items.get(position);
            if (trip instanceof Trip) {
                listener.onTripClicked((Trip) trip, position);
            } else {
                listener.onGroupTripClicked(trip.getGroupTripMetadata(), position);
            }
        }
    }
}
