/*
 * Connects each field and tap handler of FlightSearchFragment to its view in the form layout, and
 * unbind reverses every link. Input views such as originLocation are found as plain views and then
 * cast to EditText, so one lookup both fills the field and receives the click listener. Every
 * clickable view is also kept in a private field, because unbind needs it to remove the listener
 * after the fragment's fields are cleared.
 */
package com.dravavo.app.flight.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravavo.app.R;
import com.dravavo.app.ui.widget.JourneyTypeToggle;
import com.dravavo.app.ui.widget.MessageBar;

public class FlightSearchFragment_ViewBinding implements Unbinder {
  private FlightSearchFragment target;

  /**
   * These views are held here so unbind can clear their click listeners; swapLocationsView and
   * searchOptionsContainerView have no matching field on the fragment at all.
   */
  private View originLocationView;

  private View destinationLocationView;

  private View emptyDatesView;

  private View outboundDateView;

  private View outboundTimeView;

  private View inboundDateView;

  private View inboundTimeView;

  private View searchButtonView;

  private View swapLocationsView;

  private View searchOptionsContainerView;

  @UiThread
  public FlightSearchFragment_ViewBinding(final FlightSearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, with the
    // quoted field name in the message.
    target.messageBar = Utils.findRequiredViewAsType(source, R.id.searchFormMessageBar, "field 'messageBar'", MessageBar.class);
    target.journeyTypeToggle = Utils.findRequiredViewAsType(source, R.id.journeyToggle, "field 'journeyTypeToggle'", JourneyTypeToggle.class);
    target.originIcon = Utils.findRequiredViewAsType(source, R.id.originLocationIcon, "field 'originIcon'", TextView.class);
    // The description names both the field and the handler because one view serves both; castView
    // then checks that it is an EditText.
    view = Utils.findRequiredView(source, R.id.originLocation, "field 'originLocation' and method 'onOriginClicked'");
    target.originLocation = Utils.castView(view, R.id.originLocation, "field 'originLocation'", EditText.class);
    originLocationView = view;
    // DebouncingOnClickListener ignores further taps until the main thread has run a posted reset,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOriginClicked();
      }
    });
    target.destinationIcon = Utils.findRequiredViewAsType(source, R.id.destinationLocationIcon, "field 'destinationIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.destinationLocation, "field 'destinationLocation' and method 'onDestinationClicked'");
    target.destinationLocation = Utils.castView(view, R.id.destinationLocation, "field 'destinationLocation'", EditText.class);
    destinationLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDestinationClicked();
      }
    });
    target.emptyDatesIcon = Utils.findRequiredViewAsType(source, R.id.emptyDatesIcon, "field 'emptyDatesIcon'", TextView.class);
    // emptyDates, outboundDate and inboundDate all call onDatesClicked, so whichever date view is
    // showing leads to the same date handling.
    view = Utils.findRequiredView(source, R.id.emptySearchDates, "field 'emptyDates' and method 'onDatesClicked'");
    target.emptyDates = Utils.castView(view, R.id.emptySearchDates, "field 'emptyDates'", EditText.class);
    emptyDatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDatesClicked();
      }
    });
    target.outboundDateIcon = Utils.findRequiredViewAsType(source, R.id.outboundDateIcon, "field 'outboundDateIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.outboundDate, "field 'outboundDate' and method 'onDatesClicked'");
    target.outboundDate = Utils.castView(view, R.id.outboundDate, "field 'outboundDate'", EditText.class);
    outboundDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDatesClicked();
      }
    });
    target.outboundTimeIcon = Utils.findRequiredViewAsType(source, R.id.outboundTimeIcon, "field 'outboundTimeIcon'", TextView.class);
    // The two time views have separate handlers, one per leg.
    view = Utils.findRequiredView(source, R.id.outboundTime, "field 'outboundTime' and method 'onOutboundTimeClicked'");
    target.outboundTime = Utils.castView(view, R.id.outboundTime, "field 'outboundTime'", EditText.class);
    outboundTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOutboundTimeClicked();
      }
    });
    target.inboundDateIcon = Utils.findRequiredViewAsType(source, R.id.inboundDateIcon, "field 'inboundDateIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inboundDate, "field 'inboundDate' and method 'onDatesClicked'");
    target.inboundDate = Utils.castView(view, R.id.inboundDate, "field 'inboundDate'", EditText.class);
    inboundDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDatesClicked();
      }
    });
    target.inboundTimeIcon = Utils.findRequiredViewAsType(source, R.id.inboundTimeIcon, "field 'inboundTimeIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inboundTime, "field 'inboundTime' and method 'onInboundTimeClicked'");
    target.inboundTime = Utils.castView(view, R.id.inboundTime, "field 'inboundTime'", EditText.class);
    inboundTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInboundTimeClicked();
      }
    });
    target.searchOptionsContent = Utils.findRequiredViewAsType(source, R.id.searchOptionsContent, "field 'searchOptionsContent'", TextView.class);
    // searchButton is assigned the found View without a cast, so the field takes it as a plain
    // View.
    view = Utils.findRequiredView(source, R.id.searchButton, "field 'searchButton' and method 'onSearchClicked'");
    target.searchButton = view;
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClicked();
      }
    });
    // The swap and options views only carry handlers; the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.swapLocations, "method 'onSwapClicked'");
    swapLocationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwapClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchOptionsContainer, "method 'onSearchOptionsClicked'");
    searchOptionsContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchOptionsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightSearchFragment target = this.target;
    // A null target means unbind already ran, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared first, so the fragment no longer holds any bound view.
    target.messageBar = null;
    target.journeyTypeToggle = null;
    target.originIcon = null;
    target.originLocation = null;
    target.destinationIcon = null;
    target.destinationLocation = null;
    target.emptyDatesIcon = null;
    target.emptyDates = null;
    target.outboundDateIcon = null;
    target.outboundDate = null;
    target.outboundTimeIcon = null;
    target.outboundTime = null;
    target.inboundDateIcon = null;
    target.inboundDate = null;
    target.inboundTimeIcon = null;
    target.inboundTime = null;
    target.searchOptionsContent = null;
    target.searchButton = null;

    // Listeners are removed from each kept view because each one captures target and would
    // otherwise keep the fragment reachable from that view.
    originLocationView.setOnClickListener(null);
    originLocationView = null;
    destinationLocationView.setOnClickListener(null);
    destinationLocationView = null;
    emptyDatesView.setOnClickListener(null);
    emptyDatesView = null;
    outboundDateView.setOnClickListener(null);
    outboundDateView = null;
    outboundTimeView.setOnClickListener(null);
    outboundTimeView = null;
    inboundDateView.setOnClickListener(null);
    inboundDateView = null;
    inboundTimeView.setOnClickListener(null);
    inboundTimeView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    swapLocationsView.setOnClickListener(null);
    swapLocationsView = null;
    searchOptionsContainerView.setOnClickListener(null);
    searchOptionsContainerView = null;
  }
}
