/*
 * Binds the trip map activity's views from a source view, hooks three of them to click listeners,
 * and reverses both on unbind. Most views are found by id, cast to TextView or RecyclerView, and
 * stored on the activity; the hotel overlay is stored as a plain View. The three clickable views
 * are also held in this binding's own fields, so unbind can detach their listeners. One of them,
 * the view-trip control, is stored on the activity as well. unbind clears target first, then the
 * activity fields, then the listeners, and throws if called again.
 */
package com.dravavo.app.trips.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravavo.app.R;

import runtime.strings.StringLookup;

import binding.ViewFinder;

public class TripMapActivity_ViewBinding implements Unbinder {
    public TripMapActivity target;
    /**
     * These three views keep their listeners until unbind; these fields are the binding's only
     * references for removing them.
     */
    public View viewTripView;
    public View bookAgainView;
    public View cityCountLayoutView;

    public TripMapActivity_ViewBinding(final TripMapActivity target, View source) {
        this.target = target;

        String recyclerDescription = StringLookup.lookup("15635");
        target.cityRecyclerView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tripsMapRecyclerView, recyclerDescription),
                R.id.tripsMapRecyclerView, recyclerDescription, RecyclerView.class);
        // There is no castView call here, so the overlay is stored as a plain View of whatever
        // class the layout supplies.
        target.hotelOverlay = ViewFinder.findRequiredView(source, R.id.tripMapsHotelOverlay, StringLookup.lookup("15636"));
        String upcomingStayDescription = StringLookup.lookup("15637");
        target.hotelUpcomingStay = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tripsMapUpcomingStay, upcomingStayDescription),
                R.id.tripsMapUpcomingStay, upcomingStayDescription, TextView.class);
        String previouslyBookedDescription = StringLookup.lookup("15638");
        target.hotelPreviouslyBooked =
                ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tripsMapPreviouslyBooked, previouslyBookedDescription),
                        R.id.tripsMapPreviouslyBooked, previouslyBookedDescription, TextView.class);
        String hotelNameDescription = StringLookup.lookup("15639");
        target.hotelNameView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tripsMapHotelName, hotelNameDescription),
                R.id.tripsMapHotelName, hotelNameDescription, TextView.class);
        String hotelAddressDescription = StringLookup.lookup("15640");
        target.hotelAddressView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tripsMapHotelAddress, hotelAddressDescription),
                R.id.tripsMapHotelAddress, hotelAddressDescription, TextView.class);
        viewTripView = ViewFinder.findRequiredView(source, R.id.tripMapViewTrip, StringLookup.lookup("15641"));
        // The same View object goes to the activity field and this binding's field; unbind nulls
        // both, but only the binding's copy has its listener removed.
        target.viewTripTextView = viewTripView;
        // Each of the three listeners holds the activity and calls one of its methods on click:
        // viewInTrips here, bookAgain and cityCountClicked below.
        viewTripView.setOnClickListener(new TripMapViewInTripsListener(target));
        String cityCountDescription = StringLookup.lookup("15642");
        // The three count values and the three count labels are bound the same way, each with its
        // own looked-up description.
        target.cityCountValue = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.cityCount, cityCountDescription),
                R.id.cityCount, cityCountDescription, TextView.class);
        String nightCountDescription = StringLookup.lookup("15643");
        target.nightCountValue = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.nightCount, nightCountDescription),
                R.id.nightCount, nightCountDescription, TextView.class);
        String tripCountDescription = StringLookup.lookup("15644");
        target.tripCountValue = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tripCount, tripCountDescription),
                R.id.tripCount, tripCountDescription, TextView.class);
        String cityCountLabelDescription = StringLookup.lookup("15645");
        target.cityCountLabel = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.cityCountLabel, cityCountLabelDescription),
                R.id.cityCountLabel, cityCountLabelDescription, TextView.class);
        String nightCountLabelDescription = StringLookup.lookup("15646");
        target.nightCountLabel = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.nightCountLabel, nightCountLabelDescription),
                R.id.nightCountLabel, nightCountLabelDescription, TextView.class);
        String tripCountLabelDescription = StringLookup.lookup("15647");
        target.tripCountLabel = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tripCountLabel, tripCountLabelDescription),
                R.id.tripCountLabel, tripCountLabelDescription, TextView.class);
        bookAgainView = ViewFinder.findRequiredView(source, R.id.tripMapBookAgain, StringLookup.lookup("15648"));
        bookAgainView.setOnClickListener(new TripMapBookAgainListener(target));
        // The city count listener sits on the cityCountLayout view, not on the value or label text
        // fields bound above.
        cityCountLayoutView = ViewFinder.findRequiredView(source, R.id.cityCountLayout, StringLookup.lookup("15649"));
        cityCountLayoutView.setOnClickListener(new TripMapCityCountListener(target));
    }

    @Override
    public final void unbind() {
        TripMapActivity target = this.target;
        // Clearing target before anything else means a second unbind fails here instead of
        // touching views already released.
        if (target == null) throw new IllegalStateException(StringLookup.lookup("15650"));
        this.target = null;

        // The thirteen activity fields assigned in the constructor are all nulled, including
        // viewTripTextView.
        target.cityRecyclerView = null;
        target.hotelOverlay = null;
        target.hotelUpcomingStay = null;
        target.hotelPreviouslyBooked = null;
        target.hotelNameView = null;
        target.hotelAddressView = null;
        target.viewTripTextView = null;
        target.cityCountValue = null;
        target.nightCountValue = null;
        target.tripCountValue = null;
        target.cityCountLabel = null;
        target.nightCountLabel = null;
        target.tripCountLabel = null;

        // Setting each listener to null drops the view's reference to the listener, and through it
        // the reference to the activity.
        viewTripView.setOnClickListener(null);
        viewTripView = null;
        bookAgainView.setOnClickListener(null);
        bookAgainView = null;
        cityCountLayoutView.setOnClickListener(null);
        cityCountLayoutView = null;
    }
}
