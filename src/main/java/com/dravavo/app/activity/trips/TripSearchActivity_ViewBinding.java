/*
 * Links TripSearchActivity's annotated fields to the views in its layout and routes two button
 * clicks to its handler methods. The constructor looks up each view by id, failing if a required
 * view is missing, and attaches debounced click listeners that call handleSearchTravelerClicked
 * and onSearchButtonClicked. unbind reverses this, clearing the activity's view fields and the
 * listeners; a second call throws.
 */
package com.dravavo.app.activity.trips;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravavo.app.R;
import com.dravavo.app.ui.widget.RemovableItemContainer;

public class TripSearchActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private TripSearchActivity activity;
    /**
     * Kept so unbind can detach the click listener from this view.
     */
    private View searchTravelerView;
    private View searchButtonView;

    @UiThread
    public TripSearchActivity_ViewBinding(TripSearchActivity activity, View source) {
        this.activity = activity;

        activity.travelerSearchContainer = Utils.findRequiredView(source, R.id.travelerSearchContainer, "field 'travelerSearchContainer'");
        activity.dateRangeContainer = Utils.findRequiredView(source, R.id.dateRangeContainer, "field 'dateRangeContainer'");
        activity.startDate = Utils.findRequiredViewAsType(source, R.id.startDate, "field 'startDate'", TextView.class);
        activity.endDate = Utils.findRequiredViewAsType(source, R.id.endDate, "field 'endDate'", TextView.class);
        activity.searchCriteria = Utils.findRequiredViewAsType(source, R.id.searchCriteria, "field 'searchCriteria'", EditText.class);
        activity.otherSearchSpinner = Utils.findRequiredViewAsType(source, R.id.otherSearchSpinner, "field 'otherSearchSpinner'", Spinner.class);
        activity.dateTypeSpinner = Utils.findRequiredViewAsType(source, R.id.dateTypeSpinner, "field 'dateTypeSpinner'", Spinner.class);
        activity.removableItemContainer = Utils.findRequiredViewAsType(source, R.id.removableItemsScrollView, "field 'removableItemContainer'", RemovableItemContainer.class);
        View view;
        view = Utils.findRequiredView(source, R.id.searchTraveler, "method 'handleSearchTravelerClicked'");
        searchTravelerView = view;
        // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a fast
        // double tap does not open the traveler picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.handleSearchTravelerClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tripsSearchButton, "method 'onSearchButtonClicked'");
        searchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onSearchButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TripSearchActivity target = this.activity;
        // Throws on a second unbind instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.travelerSearchContainer = null;
        target.dateRangeContainer = null;
        target.startDate = null;
        target.endDate = null;
        target.searchCriteria = null;
        target.otherSearchSpinner = null;
        target.dateTypeSpinner = null;
        target.removableItemContainer = null;

        // Detaching the listeners drops their references to the activity along with the view
        // fields above.
        searchTravelerView.setOnClickListener(null);
        searchTravelerView = null;
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
    }
}
