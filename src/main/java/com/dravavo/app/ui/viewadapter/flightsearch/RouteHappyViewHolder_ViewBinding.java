/*
 * Binds every field of a RouteHappyViewHolder to views found under source and releases them on
 * unbind. The constructor runs on the UI thread once per holder. Each lookup throws if its id is
 * missing from the layout, naming the field in the message, so a layout that drops any of the
 * fifteen ids fails at construction. unbind nulls all fifteen fields and can succeed only once.
 */
package com.dravavo.app.ui.viewadapter.flightsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class RouteHappyViewHolder_ViewBinding implements Unbinder {
  private RouteHappyViewHolder target;

  @UiThread
  public RouteHappyViewHolder_ViewBinding(RouteHappyViewHolder target, View source) {
    this.target = target;

    // Wrapper fields use findRequiredView with no cast because the holder declares them as plain
    // View.
    target.routeHappyScoreView = Utils.findRequiredView(source, R.id.routeHappyScoreWrapper, "field 'routeHappyScoreView'");
    // Label fields use findRequiredViewAsType, which also checks that the found view is a
    // TextView. Swapping the widget type in the layout therefore fails here, with the field name
    // in the message.
    target.routeHappyScoreTextView = Utils.findRequiredViewAsType(source, R.id.routeHappyScore, "field 'routeHappyScoreTextView'", TextView.class);
    target.routeHappyScoreDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.routeHappyScoreLabel, "field 'routeHappyScoreDescriptionTextView'", TextView.class);
    target.routeHappyAircraftView = Utils.findRequiredView(source, R.id.routeHappyAircraftWrapper, "field 'routeHappyAircraftView'");
    target.routeHappyAircraftTextView = Utils.findRequiredViewAsType(source, R.id.routeHappyAircraftLabel, "field 'routeHappyAircraftTextView'", TextView.class);
    target.routeHappySeatSizeView = Utils.findRequiredView(source, R.id.routeHappySeatWrapper, "field 'routeHappySeatSizeView'");
    target.routeHappySeatSizeTextView = Utils.findRequiredViewAsType(source, R.id.routeHappySeatLabel, "field 'routeHappySeatSizeTextView'", TextView.class);
    target.routeHappySeatLayoutView = Utils.findRequiredView(source, R.id.routeHappyLayoutWrapper, "field 'routeHappySeatLayoutView'");
    target.routeHappySeatLayoutTextView = Utils.findRequiredViewAsType(source, R.id.routeHappyLayoutLabel, "field 'routeHappySeatLayoutTextView'", TextView.class);
    target.routeHappyPowerView = Utils.findRequiredView(source, R.id.routeHappyPowerWrapper, "field 'routeHappyPowerView'");
    target.routeHappyPowerTextView = Utils.findRequiredViewAsType(source, R.id.routeHappyPowerLabel, "field 'routeHappyPowerTextView'", TextView.class);
    target.routeHappyEntertainmentView = Utils.findRequiredView(source, R.id.routeHappyEntertainmentWrapper, "field 'routeHappyEntertainmentView'");
    target.routeHappyEntertainmentTextView = Utils.findRequiredViewAsType(source, R.id.routeHappyEntertainmentLabel, "field 'routeHappyEntertainmentTextView'", TextView.class);
    target.routeHappyWiFiView = Utils.findRequiredView(source, R.id.routeHappyWifiWrapper, "field 'routeHappyWiFiView'");
    target.routeHappyWiFiTextView = Utils.findRequiredViewAsType(source, R.id.routeHappyWiFiLabel, "field 'routeHappyWiFiTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before clearing views means a repeat call
    // throws IllegalStateException instead of touching a holder that was already released.
    RouteHappyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references into the view tree; code that uses the
    // holder after this sees null views.
    target.routeHappyScoreView = null;
    target.routeHappyScoreTextView = null;
    target.routeHappyScoreDescriptionTextView = null;
    target.routeHappyAircraftView = null;
    target.routeHappyAircraftTextView = null;
    target.routeHappySeatSizeView = null;
    target.routeHappySeatSizeTextView = null;
    target.routeHappySeatLayoutView = null;
    target.routeHappySeatLayoutTextView = null;
    target.routeHappyPowerView = null;
    target.routeHappyPowerTextView = null;
    target.routeHappyEntertainmentView = null;
    target.routeHappyEntertainmentTextView = null;
    target.routeHappyWiFiView = null;
    target.routeHappyWiFiTextView = null;
  }
}
