/*
 * Assigns SimilarFlightsView's seven view fields from the views with matching ids inside a source
 * view, and sets them back to null on unbind. The constructor runs on the UI thread before the
 * fields are used, and unbind succeeds only once per binding.
 */
package com.dravavo.app.ui.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class SimilarFlightsView_ViewBinding implements Unbinder {
  private SimilarFlightsView target;

  @UiThread
  public SimilarFlightsView_ViewBinding(SimilarFlightsView target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing or the view has
    // another type, so a mismatched layout shows up at bind time.
    target.airlinesCell = Utils.findRequiredViewAsType(source, R.id.similarFlightAirline, "field 'airlinesCell'", HorizontalCheckedTextBox.class);
    target.depTimeCell = Utils.findRequiredViewAsType(source, R.id.similarFlightDepTime, "field 'depTimeCell'", HorizontalCheckedTextBox.class);
    target.arrTimeCell = Utils.findRequiredViewAsType(source, R.id.similarFlightArrTime, "field 'arrTimeCell'", HorizontalCheckedTextBox.class);
    target.numberOfStopsCell = Utils.findRequiredViewAsType(source, R.id.similarFlightStops, "field 'numberOfStopsCell'", HorizontalCheckedTextBox.class);
    target.priceCell = Utils.findRequiredViewAsType(source, R.id.similarFlightPrice, "field 'priceCell'", HorizontalCheckedTextBox.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.similarFlightCancelButton, "field 'cancelButton'", Button.class);
    target.applyButton = Utils.findRequiredViewAsType(source, R.id.similarFlightApplyButton, "field 'applyButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimilarFlightsView target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of quietly setting the
    // fields to null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.airlinesCell = null;
    target.depTimeCell = null;
    target.arrTimeCell = null;
    target.numberOfStopsCell = null;
    target.priceCell = null;
    target.cancelButton = null;
    target.applyButton = null;
  }
}
