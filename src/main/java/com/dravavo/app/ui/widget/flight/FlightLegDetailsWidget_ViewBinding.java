/*
 * Connects FlightLegDetailsWidget's date, fare and cell fields to their views, and sends debounced
 * fare-text clicks to handleFareTextClicked. unbind clears the three fields, then the fare
 * listener, and throws if called twice.
 */
package com.dravavo.app.ui.widget.flight;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class FlightLegDetailsWidget_ViewBinding implements Unbinder {
  private FlightLegDetailsWidget target;

  private View fareTextView;

  @UiThread
  public FlightLegDetailsWidget_ViewBinding(final FlightLegDetailsWidget target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not a TextView.
    target.dateText = Utils.findRequiredViewAsType(source, R.id.flightLegWidgetDateText, "field 'dateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flightLegWidgetFareText, "field 'fareText' and method 'handleFareTextClicked'");
    target.fareText = Utils.castView(view, R.id.flightLegWidgetFareText, "field 'fareText'", TextView.class);
    fareTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.handleFareTextClicked();
      }
    });
    // resultCell is only looked up, with no cast beyond View and no listener, so unbind only nulls
    // it.
    target.resultCell = Utils.findRequiredView(source, R.id.flightLegWidgetCell, "field 'resultCell'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightLegDetailsWidget target = this.target;
    // The null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateText = null;
    target.fareText = null;
    target.resultCell = null;

    fareTextView.setOnClickListener(null);
    fareTextView = null;
  }
}
