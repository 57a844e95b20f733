/*
 * Shows a group trip as a two-level list: one header row per traveler and, under it, a row per
 * trip of that traveler. The constructor wraps each traveler in a TravelerItem for the base class
 * and copies from the GroupTrip the values the header binding needs for permission checks. The
 * header binding picks labels and action buttons from the trip count, the viewing user's role and
 * whether the trip is past, and sends every click to the Listener. Trip rows show the trip's date
 * range, name and icons and report clicks with the position read at click time.
 */
package com.dravavo.app.ui.listadapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;
import com.dravavo.app.entity.event.GroupTrip;
import com.dravavo.app.entity.event.GroupTripTraveler;
import com.dravavo.app.entity.event.GroupTripUser;
import com.dravavo.app.entity.event.Trip;
import com.dravavo.app.ui.widget.trip.TripItineraryActionView;
import com.dravavo.app.util.ViewUtils;
import com.dravavo.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public final class GroupTripResultsAdapter extends com.c.a.a.a_2 {

    // Expandable parent item whose children are the traveler's trips
    private static final class TravelerItem implements com.c.a.b.a_2 {
        /**
         * The wrapped traveler, read back by the header binding through a cast of the item.
         */
        GroupTripTraveler traveler;

        TravelerItem(GroupTripTraveler traveler) {
            this.traveler = traveler;
        }

        @Override
        public List<?> a() {
            // Returns whatever getTrips gives; the header binding reads the same list to count the
            // traveler's trips.
            return traveler.getTrips();
        }
    }

    /**
     * Every click the adapter handles ends in one of these callbacks; the adapter itself only
     * decides which buttons are shown.
     */
    public interface Listener {
        void onTripClicked(Trip trip, int position);

        void onTripImportRequested(GroupTripTraveler traveler);

        void onTravelerRemoveRequested(GroupTripTraveler traveler);

        void onTravelerMoreClicked(GroupTripTraveler traveler);

        void onBookHotelClicked();

        void onBookFlightClicked();

        void onBookRailClicked();
    }


    /**
     * Read by the click listeners when a click happens, not when the row is bound.
     */
    Listener listener;
    /**
     * The viewing user; answers the role and removal checks for each traveler.
     */
    private GroupTripUser groupTripUser;
    /**
     * Passed to canRemoveTraveler together with the traveler.
     */
    private int groupManagerCount;
    /**
     * When true, header rows never show the import, booking, removal or more buttons.
     */
    private boolean pastTrip;
    /**
     * Each booking flag shows its button only if groupTripUser.isTraveler also holds for that
     * traveler.
     */
    private boolean canBookHotel;
    private boolean canBookFlight;
    private boolean canBookRail;

    public GroupTripResultsAdapter(GroupTrip groupTrip, boolean canBookHotel, boolean canBookFlight, boolean canBookRail, Listener listener) {
        // Wrapping goes through a static helper because the instance can't be used before super
        // returns.
        super(wrapTravelers(groupTrip.getTravelers()));
        this.listener = listener;
        this.groupTripUser = groupTrip.getGroupTripUser();
        this.groupManagerCount = groupTrip.getNumberOfGroupManagers();
        this.pastTrip = groupTrip.isPast();
        this.canBookHotel = canBookHotel;
        this.canBookFlight = canBookFlight;
        this.canBookRail = canBookRail;
    }

    /**
     * Keeps the travelers' order and makes one TravelerItem per entry, duplicates included; a null
     * list throws in the loop.
     */
    private static List<TravelerItem> wrapTravelers(List<GroupTripTraveler> travelers) {
        List<TravelerItem> travelerItems = new ArrayList<>();
        for(GroupTripTraveler groupTripTraveler : travelers) {
            travelerItems.add(new TravelerItem(groupTripTraveler));
        }
        return travelerItems;
    }

    @Override
    public com.c.a.c.b_2 a(ViewGroup parent) {
        // attachToRoot is false: the list attaches the row itself, while parent still supplies its
        // layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_trip_list_header, parent, false);
        return new TravelerViewHolder(itemView);
    }

    @Override
    public com.c.a.c.a_2 b(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_trip_list_item, parent, false);
        return new TripViewHolder(itemView);
    }

    @Override
    public void a(final com.c.a.c.b_2 viewHolder, com.c.a.b.a_2 item) {
        final TravelerViewHolder travelerViewHolder = (TravelerViewHolder) viewHolder;
        final GroupTripTraveler traveler = ((TravelerItem) item).traveler;
        final List<Trip> trips = traveler.getTrips();
        // Both checks are computed once and reused by the action buttons and the more button
        // below.
        boolean canRemoveTraveler = groupTripUser.canRemoveTraveler(traveler, groupManagerCount);
        boolean isTravelerOrArranger = groupTripUser.isTravelerOrArranger(traveler);

        travelerViewHolder.travelerName.setText(traveler.getCompoundName(travelerViewHolder.itemView.getContext()));

        // With trips, the action buttons stay hidden whatever the user's role; they only appear
        // for a traveler with no trips.
        if(CollectionUtils.isNotEmpty(trips)) {
            int count = trips.size();

            travelerViewHolder.noTrips.setVisibility(View.GONE);
            travelerViewHolder.dateRange.setText(traveler.getFormattedDateRange());
            travelerViewHolder.dateRange.setVisibility(View.VISIBLE);
            // Example: three trips show the plural count label and the down caret in place of a
            // single trip's icon.
            if (count > 1) {
                ViewUtils.setVisibility(View.VISIBLE, travelerViewHolder.multipleTrips, travelerViewHolder.caretDown);
                travelerViewHolder.hideActions();
                // count is passed twice: once to choose the plural form and once as the format
                // argument.
                travelerViewHolder.multipleTrips.setText(travelerViewHolder.itemView.getResources().getQuantityString(R.plurals.number_of_trips, count, count));
                travelerViewHolder.icon.setVisibility(View.GONE);
            } else {
                // Exactly one trip here, so its event icons stand in for the header's icon.
                Trip trip = trips.get(0);
                travelerViewHolder.multipleTrips.setVisibility(View.GONE);
                travelerViewHolder.hideActions();
                travelerViewHolder.icon.setVisibility(View.VISIBLE);
                travelerViewHolder.icon.setText(trip.getEventIconString(travelerViewHolder.itemView.getContext().getResources()));
            }
        } else {
            // The empty label replaces the date, icon and count views.
            ViewUtils.setVisibility(View.GONE, travelerViewHolder.dateRange, travelerViewHolder.icon, travelerViewHolder.multipleTrips);
            travelerViewHolder.noTrips.setVisibility(View.VISIBLE);
            // Actions are offered only to the traveler or their arranger, and never for a past
            // trip.
            if(isTravelerOrArranger && !pastTrip) {
                travelerViewHolder.importTripButton.setVisibility(View.VISIBLE);
                // Example: an arranger who is not the traveler, with canBookHotel true, sees
                // import but no booking button, and the removal button labelled remove_traveler if
                // canRemoveTraveler holds.
                boolean isTraveler = groupTripUser.isTraveler(traveler);
                ViewUtils.setVisible(travelerViewHolder.bookHotelButton, canBookHotel && isTraveler);
                ViewUtils.setVisible(travelerViewHolder.bookFlightButton, canBookFlight && isTraveler);
                ViewUtils.setVisible(travelerViewHolder.bookRailButton, canBookRail && isTraveler);
                ViewUtils.setVisible(travelerViewHolder.leaveGroupButton, canRemoveTraveler);
                if (isTraveler) {
                    travelerViewHolder.leaveGroupButton.setActionText(R.string.leave_group);
                } else {
                    travelerViewHolder.leaveGroupButton.setActionText(R.string.remove_traveler);
                }
                // Listeners are set on every bind so they capture this row's traveler, replacing
                // those left from the holder's earlier use.
                travelerViewHolder.importTripButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onTripImportRequested(traveler);
                    }
                });
                travelerViewHolder.leaveGroupButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onTravelerRemoveRequested(traveler);
                    }
                });
                travelerViewHolder.bookHotelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onBookHotelClicked();
                    }
                });
                travelerViewHolder.bookFlightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onBookFlightClicked();
                    }
                });
                travelerViewHolder.bookRailButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onBookRailClicked();
                    }
                });
            } else {
                travelerViewHolder.hideActions();
            }
        }

        // Show more button if the traveler can be removed or is the traveler or arranger, the trip is not past and trips exist
        if(!canRemoveTraveler && !isTravelerOrArranger || pastTrip || !CollectionUtils.isNotEmpty(trips)) {
            travelerViewHolder.moreButton.setVisibility(View.GONE);
        } else {
            travelerViewHolder.moreButton.setVisibility(View.VISIBLE);
            travelerViewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTravelerMoreClicked(traveler);
                }
            });
        }

        // Several trips expand or collapse the list; a single trip opens directly
        if(CollectionUtils.isNotEmpty(trips)) {
            // count and trips are captured at bind time; a later rebind installs a new listener
            // with fresh values.
            final int count = trips.size();
            travelerViewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(count > 1) {
                        if(travelerViewHolder.b) {
                            travelerViewHolder.c();
                        } else {
                            travelerViewHolder.b();
                        }
                    } else {
                        // The position is read when clicked, so it reflects any moves since the
                        // row was bound.
                        listener.onTripClicked(trips.get(0), travelerViewHolder.getAdapterPosition());
                    }
                }
            });
            // Restores the selectable background, which the no-trips branch replaces with a plain
            // color.
            ViewUtils.setSelectableBackground(travelerViewHolder.container.getContext(), travelerViewHolder.container);
        } else {
            // Clearing the listener stops a reused holder from acting on an earlier traveler's
            // trips.
            travelerViewHolder.container.setOnClickListener(null);
            Context context = travelerViewHolder.container.getContext();
            View container = travelerViewHolder.container;
            TypedValue backgroundValue = new TypedValue();
            // resolveRefs true follows references to the final value; if the theme lacks the
            // attribute, the dark_background color is used instead.
            if(context.getTheme().resolveAttribute(R.attr.backgroundColorPrimary, backgroundValue, true)) {
                container.setBackgroundColor(backgroundValue.data);
            } else {
                container.setBackgroundColor(context.getResources().getColor(R.color.dark_background));
            }
        }
    }

    @Override
    public void a(com.c.a.c.a_2 viewHolder, Object item) {
        final TripViewHolder tripViewHolder = (TripViewHolder) viewHolder;
        final Trip trip = (Trip) item;
        tripViewHolder.tripDateRange.setText(trip.getFormattedDateRange());
        tripViewHolder.tripName.setText(trip.getName());
        tripViewHolder.icons.setText(trip.getEventIconString(tripViewHolder.itemView.getContext().getResources()));
        tripViewHolder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTripClicked(trip, tripViewHolder.getAdapterPosition());
            }
        });
    }

    /**
     * Header row holder; ButterKnife.bind in the constructor fills its fields from views in
     * group_trip_list_header.
     */
    class TravelerViewHolder extends com.c.a.c.b_2 {
        @BindView(R.id.groupTripHeaderContainer) View container;
        @BindView(R.id.travelerName) TextView travelerName;
        @BindView(R.id.tripDateRange) TextView dateRange;
        @BindView(R.id.tripIcons) TextView icon;
        @BindView(R.id.moreButton) View moreButton;
        @BindView(R.id.multipleTrips) TextView multipleTrips;
        @BindView(R.id.caretUp) View caretUp;
        @BindView(R.id.caretDown) View caretDown;
        @BindView(R.id.noTrips) TextView noTrips;

        @BindView(R.id.bookHotelButton) View bookHotelButton;
        @BindView(R.id.bookFlightButton) View bookFlightButton;
        @BindView(R.id.bookRailButton) View bookRailButton;
        @BindView(R.id.importTripButton) View importTripButton;
        @BindView(R.id.leaveGroupButton) TripItineraryActionView leaveGroupButton;

        TravelerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public boolean a() {
            return false;
        }

        @Override
        public void a(boolean expanded) {
            if(expanded) {
                caretDown.setVisibility(View.VISIBLE);
                caretUp.setVisibility(View.GONE);
            } else {
                caretUp.setVisibility(View.VISIBLE);
                caretDown.setVisibility(View.GONE);
            }
        }

        /**
         * Hides all five action buttons; both trip branches and the not-permitted case rely on it.
         */
        final void hideActions() {
            ViewUtils.setVisibility(View.GONE, bookHotelButton, bookFlightButton, bookRailButton,
                    importTripButton, leaveGroupButton);
        }
    }

    /**
     * Trip row holder; ButterKnife.bind fills its four fields from views in group_trip_list_item.
     */
    class TripViewHolder extends com.c.a.c.a_2 {
        @BindView(R.id.groupTripItemContainer) View itemContainer;
        @BindView(R.id.tripDateRange) TextView tripDateRange;
        @BindView(R.id.tripName) TextView tripName;
        @BindView(R.id.tripIcons) TextView icons;

        TripViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
