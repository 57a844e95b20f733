/*
 * A trip list row that inflates its own layout into itself and binds its child views to public
 * fields, which other code fills in directly. The trip field is never set here, so it stays null
 * until some caller assigns it.
 */
package com.dravavo.app.ui.listitem;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;
import com.dravavo.app.entity.event.BaseTrip;

public class TripListItemView extends FrameLayout {
    @BindView(R.id.tripItemTitle)
    public TextView title;

    @BindView(R.id.tripItemDateRange)
    public TextView dateRange;

    @BindView(R.id.tripItemEventIcons)
    public TextView eventIcons;

    @BindView(R.id.travelerIndicator)
    public View isTravelerIndicator;

    @BindView(R.id.travelerName)
    public TextView travelerName;

    @BindView(R.id.tripAlertContainer)
    public View alertContainer;

    @BindView(R.id.tripAlertMessageContainer)
    public ViewGroup messageContainer;

    @BindView(R.id.multiTravelerCount)
    public TextView multiTravelerCount;

    @BindView(R.id.groupTripLink)
    public View groupTripLink;

    @BindView(R.id.noTripsBooked)
    public View noTripsBooked;


    public Context context;
    public BaseTrip trip;

    public TripListItemView(final Context context) {
        super(context);
        this.context = context;

        // Full width and wrap-content height, set as LinearLayout params, so the row expects a
        // LinearLayout parent.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Passing this as the root attaches the layout's children inside this FrameLayout.
        inflate(context, R.layout.view_trip_list_item, this);
        // Must follow inflate, because the bound ids only exist once the layout is attached.
        ButterKnife.bind(this);
    }

    public BaseTrip getTrip() {
        return trip;
    }
}
