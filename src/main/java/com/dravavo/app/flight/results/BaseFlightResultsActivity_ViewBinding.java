/*
 * Looks up the flight results screen's views by id and stores them in the activity's fields, in
 * the style of ButterKnife's binders, and unbind clears them again. The one-argument constructor
 * binds against the window's decor view, so the content view must be set first. The two-argument
 * one takes any root view. Each lookup goes through ButterKnife's Utils, which throws if a
 * required view is missing or of the wrong type.
 */
package com.dravavo.app.flight.results;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;
import com.dravavo.app.ui.widget.SimilarFlightsView;

/**
 * Binds the flight results' views (the outbound and inbound screens share them).
 */
public class BaseFlightResultsActivity_ViewBinding implements Unbinder {
  private BaseFlightResultsActivity target;

  @UiThread
  public BaseFlightResultsActivity_ViewBinding(BaseFlightResultsActivity target) {
    // The decor view covers the whole window, so every id below just has to be somewhere in the
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseFlightResultsActivity_ViewBinding(BaseFlightResultsActivity target, View source) {
    // Kept so unbind knows which activity to clear, and null afterwards marks the binding as used
    // up.
    this.target = target;
    // The quoted field names appear only in the exception message when a lookup fails.
    target.filterTextView = Utils.findRequiredViewAsType(source, R.id.flightResultsFilter, "field 'filterTextView'", TextView.class);
    target.sortByTextView = Utils.findRequiredViewAsType(source, R.id.flightResultsSortBy, "field 'sortByTextView'", TextView.class);
    target.numResultsTextView = Utils.findRequiredViewAsType(source, R.id.flightResultsCount, "field 'numResultsTextView'", TextView.class);
    target.roundTripPriceTextView = Utils.findRequiredViewAsType(source, R.id.flightResultsRoundTripPrice, "field 'roundTripPriceTextView'", TextView.class);
    target.resultsListView = Utils.findRequiredViewAsType(source, R.id.flightResultsList, "field 'resultsListView'", ListView.class);
    target.zeroCaseView = Utils.findRequiredView(source, R.id.flightResultsZeroCase, "field 'zeroCaseView'");
    target.filterMessagingWrapper = Utils.findRequiredView(source, R.id.flightResultsFilterMessaging, "field 'filterMessagingWrapper'");
    target.filterErrorView = Utils.findRequiredView(source, R.id.flightResultsFilterError, "field 'filterErrorView'");
    target.filterErrorRetryButton = Utils.findRequiredViewAsType(source, R.id.flightResultsFilterErrorRetry, "field 'filterErrorRetryButton'", Button.class);
    target.filterErrorCancelButton = Utils.findRequiredViewAsType(source, R.id.flightResultsFilterErrorCancel, "field 'filterErrorCancelButton'", Button.class);
    target.overlayView = Utils.findRequiredView(source, R.id.flightResultsOverlay, "field 'overlayView'");
    target.similarFlightsView = Utils.findRequiredViewAsType(source, R.id.flightResultsSimilarFlights, "field 'similarFlightsView'", SimilarFlightsView.class);
    target.flightResultsWrapper = Utils.findRequiredView(source, R.id.flightResultsWrapper, "field 'flightResultsWrapper'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears the target first, so a second unbind finds null and throws instead of
    // clearing twice.
    BaseFlightResultsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Nulling each field drops the activity's references to its views, so they aren't held after
    // teardown.
    target.filterTextView = null;
    target.sortByTextView = null;
    target.numResultsTextView = null;
    target.roundTripPriceTextView = null;
    target.resultsListView = null;
    target.zeroCaseView = null;
    target.filterMessagingWrapper = null;
    target.filterErrorView = null;
    target.filterErrorRetryButton = null;
    target.filterErrorCancelButton = null;
    target.overlayView = null;
    target.similarFlightsView = null;
    target.flightResultsWrapper = null;
  }
}
