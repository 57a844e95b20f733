/*
 * Wires FlightLoadingActivity's views for ButterKnife: it finds loadingIndicator and routes taps
 * on the cancel view to onCancelClicked, and unbind undoes both.
 */
package com.dravavo.app.flight.search;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class FlightLoadingActivity_ViewBinding implements Unbinder {
  private FlightLoadingActivity target;

  private View cancelView;

  @UiThread
  public FlightLoadingActivity_ViewBinding(final FlightLoadingActivity target, View source) {
    this.target = target;

    View view;
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.flightLoadingIndicator, "field 'loadingIndicator'", ViewGroup.class);
    // findRequiredView throws if the view is missing, naming the handler in its message; the view
    // is kept so unbind can drop its listener.
    view = Utils.findRequiredView(source, R.id.flightLoadingCancel, "method 'onCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightLoadingActivity target = this.target;
    // A second unbind fails fast because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingIndicator = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
