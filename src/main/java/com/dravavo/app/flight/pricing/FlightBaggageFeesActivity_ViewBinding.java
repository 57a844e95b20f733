/*
 * Binds the activity's carrierFeesContainer to the view with id baggageCarrierFeesContainer and
 * throws if that view is missing. unbind clears both the field and the stored target.
 */
package com.dravavo.app.flight.pricing;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class FlightBaggageFeesActivity_ViewBinding implements Unbinder {
  private FlightBaggageFeesActivity target;

  @UiThread
  public FlightBaggageFeesActivity_ViewBinding(FlightBaggageFeesActivity target, View source) {
    this.target = target;

    target.carrierFeesContainer = Utils.findRequiredViewAsType(source, R.id.baggageCarrierFeesContainer, "field 'carrierFeesContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightBaggageFeesActivity target = this.target;
    // Because target is nulled below, a second unbind call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.carrierFeesContainer = null;
  }
}
