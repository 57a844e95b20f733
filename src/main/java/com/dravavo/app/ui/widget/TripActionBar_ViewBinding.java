/*
 * Connects seven action views inside a TripActionBar to the bar's fields and click handlers. The
 * constructor runs the same four steps for each id: look up the view in source, cast it into a
 * target field, keep it in a private field, and attach a click listener that calls the matching
 * handle method on target. unbind reverses this. It clears the target's fields first, then the
 * listeners, using the views kept here. It may run only once per instance, because a second call
 * throws.
 */
package com.dravavo.app.ui.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravavo.app.R;
import com.dravavo.app.entity.tripaction.FlightCheckInTripAction;
import com.dravavo.app.entity.tripaction.NestedTripAction;
import com.dravavo.app.entity.tripaction.ShareTripAction;
import com.dravavo.app.entity.tripaction.TripAction;

public class TripActionBar_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind sets it to null; unbind treats the null as its
   * already-unbound marker.
   */
  private TripActionBar target;

  /**
   * Each of these view fields keeps its looked-up view so unbind can still detach the listener
   * after the matching field on target has been nulled.
   */
  private View flightCheckInView;

  private View tripWebappView;

  private View flightChangeView;

  private View directionsView;

  private View assistMeView;

  private View shareView;

  private View moreView;

  @UiThread
  public TripActionBar_ViewBinding(final TripActionBar target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, naming the field and method from
    // this message, so the inflated layout must contain all seven ids.
    view = Utils.findRequiredView(source, R.id.eventActionFlightCheckIn, "field 'flightCheckIn' and method 'handleFlightCheckInClicked'");
    // castView fails with a message naming the field when the view at this id is not a
    // FlightCheckInTripAction; the other ids are checked against their own types the same way.
    target.flightCheckIn = Utils.castView(view, R.id.eventActionFlightCheckIn, "field 'flightCheckIn'", FlightCheckInTripAction.class);
    flightCheckInView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.handleFlightCheckInClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.eventActionTripsWebapp, "field 'tripWebapp' and method 'handleFlightWebappChangeClicked'");
    target.tripWebapp = Utils.castView(view, R.id.eventActionTripsWebapp, "field 'tripWebapp'", TripAction.class);
    tripWebappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.handleFlightWebappChangeClicked();
      }
    });
    // flightChange and directions are both cast to NestedTripAction, assistMe and more to plain
    // TripAction, and share to ShareTripAction.
    view = Utils.findRequiredView(source, R.id.eventActionFlightChange, "field 'flightChange' and method 'handleFlightChangeClicked'");
    target.flightChange = Utils.castView(view, R.id.eventActionFlightChange, "field 'flightChange'", NestedTripAction.class);
    flightChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.handleFlightChangeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.eventActionDirections, "field 'directions' and method 'handleDirectionsClicked'");
    target.directions = Utils.castView(view, R.id.eventActionDirections, "field 'directions'", NestedTripAction.class);
    directionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.handleDirectionsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.eventActionAssistMe, "field 'assistMe' and method 'handleAssistMeClicked'");
    target.assistMe = Utils.castView(view, R.id.eventActionAssistMe, "field 'assistMe'", TripAction.class);
    assistMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.handleAssistMeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.eventActionShare, "field 'share' and method 'handleShareClicked'");
    target.share = Utils.castView(view, R.id.eventActionShare, "field 'share'", ShareTripAction.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.handleShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.eventActionMore, "field 'more' and method 'handleMoreClicked'");
    target.more = Utils.castView(view, R.id.eventActionMore, "field 'more'", TripAction.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.handleMoreClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TripActionBar target = this.target;
    // A second call lands here and throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the marker is set even if a later step throws.
    this.target = null;

    target.flightCheckIn = null;
    target.tripWebapp = null;
    target.flightChange = null;
    target.directions = null;
    target.assistMe = null;
    target.share = null;
    target.more = null;

    // The listeners are removed through the kept views rather than through target's fields, which
    // were nulled above; this drops each anonymous listener's reference to target.
    flightCheckInView.setOnClickListener(null);
    flightCheckInView = null;
    tripWebappView.setOnClickListener(null);
    tripWebappView = null;
    flightChangeView.setOnClickListener(null);
    flightChangeView = null;
    directionsView.setOnClickListener(null);
    directionsView = null;
    assistMeView.setOnClickListener(null);
    assistMeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
