package com.dravavo.app.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravavo.app.AppResources;
import com.dravavo.app.R;
import com.dravavo.app.entity.event.TripAccessMode;
import com.dravavo.app.entity.event.TripEvent;
import com.dravavo.app.entity.event.TripSegment;
import com.dravavo.app.entity.event.flight.FlightEvent;
import com.dravavo.app.entity.tripaction.DirectionOption;
import com.dravavo.app.entity.tripaction.FlightChangeOption;
import com.dravavo.app.entity.tripaction.FlightCheckInTripAction;
import com.dravavo.app.entity.tripaction.NestedTripAction;
import com.dravavo.app.entity.tripaction.ShareTripAction;
import com.dravavo.app.entity.tripaction.TripAction;
import com.dravavo.common.model.TripEventType;
import com.dravavo.common.util.CollectionUtils;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Hours;

/**
 * A container widget that is aware of Trip states and uses that to decide which actions to present.
 * Also supports nested actions, like menu or sub menus.
 *
 */
public class TripActionBar extends LinearLayout {

    @BindView(R.id.eventActionFlightChange)
    NestedTripAction<FlightChangeOption> flightChange;
    @BindView(R.id.eventActionFlightCheckIn)
    FlightCheckInTripAction flightCheckIn;
    @BindView(R.id.eventActionDirections)
    public NestedTripAction<DirectionOption> directions;
    @BindView(R.id.eventActionAssistMe)
    TripAction assistMe;
    @BindView(R.id.eventActionShare)
    ShareTripAction share;
    @BindView(R.id.eventActionTripsWebapp)
    TripAction tripWebapp;
    @BindView(R.id.eventActionMore)
    TripAction more;

    private int actionMode;
    private TripActionListener listener;
    public int visibleActionCount;



    public TripActionBar(Context context) {
        super(context);
        initView(context, null);
    }

    public TripActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TripActionBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public interface TripActionListener {

        /**
         * qscrUri is passed unchanged from the chosen FlightChangeOption.
         */
        void onFlightChange(FlightChangeOption.OptionType optionType, String qscrUri);

        /** Flight Check-in */
        void onCheckIn(Bundle checkInArguments);

        /** Open the Directions for a destination in Google Maps */
        void onMapIntent(Intent directions);

        /** Share an event */
        void onShare();

        /** Open the Assistant to help the user with this Event */
        void onAssistMe();

        /** Show more actions */
        void onMore();

        void onFlightWebappChange();
    }

    /*
     ***********************************************
            CLICK HANDLING
     ***********************************************
     */

    @OnClick(R.id.eventActionFlightCheckIn)
    protected void handleFlightCheckInClicked() {
        // listener is null until updateActions has run, so clicks before that would throw.
        listener.onCheckIn(flightCheckIn.getCheckInData());
    }

    @OnClick(R.id.eventActionTripsWebapp)
    protected void handleFlightWebappChangeClicked() {
        listener.onFlightWebappChange();
    }

    @OnClick(R.id.eventActionFlightChange)
    protected void handleFlightChangeClicked() {
        final List<FlightChangeOption> options = flightChange.getOptions();
        // With no options nothing happens, so the button stays inert.
        if (CollectionUtils.isNotEmpty(flightChange.getOptions())) {
            final PopupMenu popupMenu = flightChange.getPopupMenu();
            // add listener to popup to handle its clicks, deferring behavior to activity listener
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Menu item ids are taken as indexes into options, so the popup menu must be
                    // built in the same order.
                    final FlightChangeOption changeOption = options.get(item.getItemId());
                    listener.onFlightChange(changeOption.getType(), changeOption.getQscrUri());
                    return true;
                }
            });
            popupMenu.show();
        }
    }

    @OnClick(R.id.eventActionDirections)
    protected void handleDirectionsClicked() {
        final List<DirectionOption> options = directions.getOptions();
        if (CollectionUtils.isNotEmpty(options)) {
            if (options.size() == 1) {
                // there is a single option, so perform action directly without popup
                final DirectionOption option = options.get(0);
                listener.onMapIntent(option.getGoogleMapsViewIntent());
            }
            else {
                final PopupMenu popupMenu = directions.getPopupMenu();
                // there are multiple options, so perform action after user selects it
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Item ids index into options in the same way as for flight change.
                        final DirectionOption option = options.get(item.getItemId());
                        listener.onMapIntent(option.getGoogleMapsViewIntent());
                        return true;
                    }
                });
                popupMenu.show();
            }
        }
    }

    @OnClick(R.id.eventActionShare)
    protected void handleShareClicked() {
        listener.onShare();
    }

    @OnClick(R.id.eventActionAssistMe)
    protected void handleAssistMeClicked() {
        listener.onAssistMe();
    }

    @OnClick(R.id.eventActionMore)
    protected void handleMoreClicked() {
        listener.onMore();
    }

    /*
     ***********************************************
            Gathering and filtering the TripActions to be displayed
     ***********************************************
     */


    /**
     * Update the state of all buttons contained in this view based on the given properties.
     * At most four actions are shown.
     * @param tripEvent the event the actions belong to
     * @param position
     * @param relationship access mode of the user to the trip; OTHER hides the bar
     * @param callback receives the clicked actions
     * @param directionOptions
     */
    public final void updateActions(TripEvent tripEvent, int position, TripAccessMode relationship, TripActionListener callback, List<DirectionOption> directionOptions) {
        updateActions(tripEvent, position, relationship, callback, directionOptions, false, null);
    }

    /**
     * Actions are added in priority order and each is skipped once four are visible.
     */
    public final void updateActions(TripEvent tripEvent, int position, TripAccessMode relationship, TripActionListener callback, List<DirectionOption> directionOptions, boolean showWebapp, List<FlightChangeOption> changeOptions) {
        this.listener = callback;
        // The bar is hidden and no buttons are touched for OTHER access.
        if (TripAccessMode.OTHER == relationship) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // visibleActionCount and button visibility are reset here, so repeated calls on the
        // same view start from no visible buttons.
        visibleActionCount = 0;
        more.setVisibility(GONE);
        flightCheckIn.setVisibility(GONE);
        tripWebapp.setVisibility(GONE);
        flightChange.setVisibility(GONE);
        assistMe.setVisibility(GONE);
        directions.setVisibility(GONE);
        share.setVisibility(GONE);
        if (actionMode == 1) {
            more.setVisibility(VISIBLE);
            visibleActionCount++;
        }

        // add a check in button if applicable
        if (TripEventType.FLIGHT == tripEvent.getType() && tripEvent.isActive() && visibleActionCount < 4) {
            FlightEvent flightEvent = (FlightEvent) tripEvent;
            String link = flightEvent.getCheckInLink();
            TripSegment segment;

            // Mode 0 uses the next upcoming segment, mode 1 the current segment.
            if (actionMode == 0) {
                segment = flightEvent.getNextUpcomingSegment();
            } else {
                segment = flightEvent.getCurrentSegment();
            }

            if (segment != null) {
                DateTime departure = segment.getScheduledDepartureDate();
                if (departure != null && CollectionUtils.isNotEmpty(link)) {
                    // enable check-in only if current time is within 24 hours before a scheduledDeparture date
                    int hours = Hours.hoursBetween(new DateTime(), departure).getHours();
                    if (hours >= 0 && hours <= 24) {
                        flightCheckIn.setup(flightEvent, position);
                        flightCheckIn.setVisibility(VISIBLE);
                        visibleActionCount++;
                    }
                }
            }

        }

        // add webapp flight change if possible
        if (showWebapp && TripEventType.FLIGHT == tripEvent.getType() && tripEvent.isActive() && actionMode == 1 && visibleActionCount < 4) {
            // Webapp change is offered only in mode 1.
            tripWebapp.setVisibility(VISIBLE);
            visibleActionCount++;
        }

        // add a change trip button if supported
        if (CollectionUtils.isNotEmpty(changeOptions) && relationship.isTraveler() && tripEvent.isActive()
                && TripEventType.FLIGHT == tripEvent.getType() && tripWebapp.getVisibility() != VISIBLE && visibleActionCount < 4) {
            flightChange.setOptions(changeOptions);
            flightChange.setVisibility(VISIBLE);
            visibleActionCount++;
        }

        // add assist me button
        setupAssistMeButton(tripEvent);

        // add directions button
        setupDirectionsButton(directionOptions);

        // Share comes last, so it is the first action dropped when the limit is reached.
        if (actionMode == 1 && visibleActionCount < 4) {
            share.setVisibility(VISIBLE);
            visibleActionCount++;
        }

    }



    private void setupAssistMeButton(TripEvent tripEvent) {
        // Assist me is offered for any active event type.
        if (tripEvent.isActive() &&  visibleActionCount < 4) {
            assistMe.setVisibility(VISIBLE);
            visibleActionCount++;
        }
    }

    private void setupDirectionsButton(List<DirectionOption> directionOptions) {
        // A single direction option opens maps directly on click; more options show a popup.
        if (CollectionUtils.isNotEmpty(directionOptions) && visibleActionCount < 4) {
            directions.setOptions(directionOptions);
            directions.setVisibility(VISIBLE);
            visibleActionCount++;
        }
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        setOrientation(VERTICAL);
        // inflate our layout
        LayoutInflater.from(context).inflate(R.layout.widget_trip_event_action_container, this, true);
        // bind it
        ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.StyleableAttrs.TripActionBar);
            // Without attrs actionMode keeps its default 0; with attrs but no value set it becomes
            // 1.
            actionMode = typedArray.getInteger(R.styleable.TripActionBar_tripActionMode, 1);
            typedArray.recycle();
        }
    }
}
