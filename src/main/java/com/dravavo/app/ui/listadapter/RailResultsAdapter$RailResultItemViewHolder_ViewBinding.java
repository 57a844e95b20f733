/*
 * Binds the views of one rail result row to the matching fields of a RailResultItemViewHolder, and
 * releases them again. The constructor fills all nine fields from the source view in one pass.
 * After that, unbind may be called only once: it clears the stored target, so a second call finds
 * it null and throws.
 */
package com.dravavo.app.ui.listadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class RailResultsAdapter$RailResultItemViewHolder_ViewBinding implements Unbinder {
  private RailResultsAdapter.RailResultItemViewHolder target;

  @UiThread
  public RailResultsAdapter$RailResultItemViewHolder_ViewBinding(
      RailResultsAdapter.RailResultItemViewHolder target, View source) {
    this.target = target;

    // The quoted field name is only used in the error that ButterKnife raises when the id is
    // missing or the view has another type.
    target.arrivalTime = Utils.findRequiredViewAsType(source, R.id.railArrivalTime, "field 'arrivalTime'", TextView.class);
    target.departureTime = Utils.findRequiredViewAsType(source, R.id.railDepartureTime, "field 'departureTime'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.railDuration, "field 'duration'", TextView.class);
    target.overnightArrival = Utils.findRequiredViewAsType(source, R.id.railOvernightArrival, "field 'overnightArrival'", TextView.class);
    target.segmentCount = Utils.findRequiredViewAsType(source, R.id.segmentCount, "field 'segmentCount'", TextView.class);
    target.segmentType = Utils.findRequiredViewAsType(source, R.id.segmentType, "field 'segmentType'", TextView.class);
    target.startingPrice = Utils.findRequiredViewAsType(source, R.id.startingPrice, "field 'startingPrice'", TextView.class);
    target.trainOperators = Utils.findRequiredViewAsType(source, R.id.trainOperator, "field 'trainOperators'", TextView.class);
    // This view is only shown or hidden, so it is found as a plain View with no type check.
    target.outOfPolicyFlag = Utils.findRequiredView(source, R.id.outOfPolicyFlag, "field 'outOfPolicyFlag'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RailResultsAdapter.RailResultItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind fail at the check
    // above.
    this.target = null;

    // Setting each field to null drops the holder's references to the row's views.
    target.arrivalTime = null;
    target.departureTime = null;
    target.duration = null;
    target.overnightArrival = null;
    target.segmentCount = null;
    target.segmentType = null;
    target.startingPrice = null;
    target.trainOperators = null;
    target.outOfPolicyFlag = null;
  }
}
