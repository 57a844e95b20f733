/*
 * Connects a FlightResultAdapter's view fields to the views of a root layout and later releases
 * them. The constructor looks up each id in source and assigns the matching field. unbind sets
 * every field and its own target reference to null, so it can run only once per binding.
 */
package com.dravavo.app.ui.viewadapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dravavo.app.R;
import com.dravavo.app.ui.widget.FlightSearchCellTimelineView;

/**
 * Holds the adapter it filled until unbind releases it.
 */
public class FlightResultAdapter_ViewBinding implements Unbinder {
  private FlightResultAdapter target;

  /**
   * UiThread marks this as main-thread work, since it reads the view hierarchy of source.
   */
  @UiThread
  public FlightResultAdapter_ViewBinding(FlightResultAdapter target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails here with the quoted
    // field name in the message, instead of leaving a null field to fail later.
    target.componentWrapper = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.flightCellComponentsWrapper, "field 'componentWrapper'", LinearLayout.class);
    target.similarFlightsButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.flightCellSimilarFlightsButton, "field 'similarFlightsButton'", TextView.class);
    target.detailsButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.flightCellDetailsButton, "field 'detailsButton'", TextView.class);
    target.marketingCarriersView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.flightCellMarketingCarriers, "field 'marketingCarriersView'", TextView.class);
    target.priceView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.flightCellPriceButton, "field 'priceView'", TextView.class);
    target.operatingCarriersView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.flightCellOperationCarriers, "field 'operatingCarriersView'", TextView.class);
    target.preferredView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.flightCellPreferred, "field 'preferredView'", TextView.class);
    target.cabinClassView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.flightCellCabinClass, "field 'cabinClassView'", TextView.class);
    target.departureTimeView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.flightCellDepartureTime, "field 'departureTimeView'", TextView.class);
    target.arrivalTimeView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.flightCellArrivalTime, "field 'arrivalTimeView'", TextView.class);
    target.departureDateView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.flightCellDepartureDate, "field 'departureDateView'", TextView.class);
    target.arrivalDateView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.flightCellArrivalDate, "field 'arrivalDateView'", TextView.class);
    // These three fields are plain View, so findRequiredView is used and no class check is made.
    target.timelineLeftPaddingView = butterknife.internal.Utils.findRequiredView(source, R.id.flightCellTimelineLeftPadding, "field 'timelineLeftPaddingView'");
    target.timelineRightPaddingView = butterknife.internal.Utils.findRequiredView(source, R.id.flightCellTimelineRightPadding, "field 'timelineRightPaddingView'");
    target.timelineView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.flightCellTimeline, "field 'timelineView'", FlightSearchCellTimelineView.class);
    target.oopView = butterknife.internal.Utils.findRequiredView(source, R.id.flightCellOopFlag, "field 'oopView'");
  }

  /**
   * CallSuper requires subclasses that override unbind to call this one, so these fields are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    FlightResultAdapter target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer holds the adapter whatever
    // happens next.
    this.target = null;

    // Every bound field is cleared, so the adapter keeps no references to the views it was bound
    // to.
    target.componentWrapper = null;
    target.similarFlightsButton = null;
    target.detailsButton = null;
    target.marketingCarriersView = null;
    target.priceView = null;
    target.operatingCarriersView = null;
    target.preferredView = null;
    target.cabinClassView = null;
    target.departureTimeView = null;
    target.arrivalTimeView = null;
    target.departureDateView = null;
    target.arrivalDateView = null;
    target.timelineLeftPaddingView = null;
    target.timelineRightPaddingView = null;
    target.timelineView = null;
    target.oopView = null;
  }
}
