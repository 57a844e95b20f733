/*
 * Connects the options fragment to its inflated layout. The constructor looks up each required
 * view by id with a decoded description, casts views that need a specific type, stores them in the
 * fragment's fields, and attaches a click listener that calls the matching fragment method. The
 * three clickable views are also kept here, so unbind can remove their listeners after it clears
 * the fragment's fields.
 */
package com.dravavo.app.trips.sharedtrip;

import viewbinding.ViewFinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dravavo.app.R;

import runtime.strings.EncodedStrings;

public class SharedTripTravelerOptionsDialogFragment_ViewBinding implements Unbinder {

    public SharedTripTravelerOptionsDialogFragment target;

    /**
     * Separate references to the clicked views, so unbind can still reach them after it has set
     * the fragment's fields to null.
     */
    public View importTripActionView;
    public View removeTravelerActionView;
    public View removeTripActionView;

    public SharedTripTravelerOptionsDialogFragment_ViewBinding(
            final SharedTripTravelerOptionsDialogFragment target, final View source) {

        this.target = target;

        target.travelerName = ViewFinder.findRequiredViewAsType(source,
                R.id.shared_trip_traveler_options_peripheral_traveler_name,
                EncodedStrings.decode("47242"),
                TextView.class);

        View view;
        // The view found here is cast for the typed field, and the same instance receives the
        // click listener.
        view = ViewFinder.findRequiredView(source,
                R.id.shared_trip_traveler_options_action_remove_traveler,
                EncodedStrings.decode("47243"));

        target.removeTravelerAction = ViewFinder.castView(view,
                R.id.shared_trip_traveler_options_action_remove_traveler,
                EncodedStrings.decode("47244"),
                SharedTripActionView.class);

        removeTravelerActionView = view;
        view.setOnClickListener(new TravelerRemoveClickListener(target));

        view = ViewFinder.findRequiredView(source,
                R.id.importTripAction,
                EncodedStrings.decode("47245"));

        target.importTripAction = view;
        importTripActionView = view;
        view.setOnClickListener(new TripImportClickListener(target));

        view = ViewFinder.findRequiredView(source,
                R.id.shared_trip_traveler_options_action_remove_trip,
                EncodedStrings.decode("47246"));

        target.removeTripAction = view;
        removeTripActionView = view;
        view.setOnClickListener(new RemoveTripClickListener(target));
    }

    @Override
    public final void unbind() {
        SharedTripTravelerOptionsDialogFragment obj = target;

        // target is cleared on the first call, so a second call to unbind throws
        // IllegalStateException.
        if (obj != null) {
            target = null;
            obj.travelerName = null;
            obj.removeTravelerAction = null;
            obj.importTripAction = null;
            obj.removeTripAction = null;

            // Removing the listeners drops the references the views hold, through the listeners,
            // to the fragment.
            removeTravelerActionView.setOnClickListener(null);
            removeTravelerActionView = null;

            importTripActionView.setOnClickListener(null);
            importTripActionView = null;

            removeTripActionView.setOnClickListener(null);
            removeTripActionView = null;
        } else {
            throw new IllegalStateException(EncodedStrings.decode("47247"));
        }
    }
}
