/*
 * Connects FlightPricingActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's field, and attaches debouncing click listeners on three views that
 * call the activity's baggage, legal text and checkout handlers. unbind reverses this by nulling
 * the fields and detaching the listeners, and it may run only once.
 */
package com.dravavo.app.flight.pricing;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravavo.app.R;
import com.dravavo.app.ui.widget.MessageBar;
import com.dravavo.app.ui.widget.flight.FlightLegDetailsWidget;

public class FlightPricingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FlightPricingActivity target;

  /**
   * The click views are kept separately so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View baggageFeesClickView;

  private View legalTextClickView;

  private View pricingButtonClickView;

  @UiThread
  public FlightPricingActivity_ViewBinding(final FlightPricingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the layout lacks this id.
    target.pricingBanner = Utils.findRequiredView(source, R.id.flightPricingBanner, "field 'pricingBanner'");
    target.callToBookMessage = Utils.findRequiredViewAsType(source, R.id.messageBarCallToBook, "field 'callToBookMessage'", MessageBar.class);
    target.policyLoadingMessage = Utils.findRequiredViewAsType(source, R.id.messageBarPolicyLoading, "field 'policyLoadingMessage'", MessageBar.class);
    target.policyViolationMessage = Utils.findRequiredViewAsType(source, R.id.messageBarPolicyViolation, "field 'policyViolationMessage'", MessageBar.class);
    target.priceChangeMessage = Utils.findRequiredViewAsType(source, R.id.messageBarPriceChange, "field 'priceChangeMessage'", MessageBar.class);
    target.openJawMessage = Utils.findRequiredViewAsType(source, R.id.messageBarOpenJaw, "field 'openJawMessage'", MessageBar.class);
    target.doubleOneWayMessage = Utils.findRequiredViewAsType(source, R.id.messageBarDoubleOneWay, "field 'doubleOneWayMessage'", MessageBar.class);
    target.outboundLegWidget = Utils.findRequiredViewAsType(source, R.id.outboundLegWidget, "field 'outboundLegWidget'", FlightLegDetailsWidget.class);
    target.inboundLegWidget = Utils.findRequiredViewAsType(source, R.id.inboundLegWidget, "field 'inboundLegWidget'", FlightLegDetailsWidget.class);
    view = Utils.findRequiredView(source, R.id.flightDetailsBaggageFeesButton, "field 'baggageFeesButton' and method 'handleBaggageFeesClicked'");
    target.baggageFeesButton = view;
    baggageFeesClickView = view;
    // The debouncing listener ignores a repeat click that comes before the earlier one has been
    // handled, so a double tap does not start two requests or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleBaggageFeesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.flightDetailsLegalText, "field 'legalTextView' and method 'handleLegalTextClicked'");
    // The one view found here serves as both the typed field and the click source. castView checks
    // that it really is a TextView.
    target.legalTextView = Utils.castView(view, R.id.flightDetailsLegalText, "field 'legalTextView'", TextView.class);
    legalTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleLegalTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.flightPricingButton, "field 'pricingButton' and method 'handleButtonClicked'");
    target.pricingButton = Utils.castView(view, R.id.flightPricingButton, "field 'pricingButton'", Button.class);
    pricingButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightPricingActivity target = this.target;
    // A second call finds target already null and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pricingBanner = null;
    target.callToBookMessage = null;
    target.policyLoadingMessage = null;
    target.policyViolationMessage = null;
    target.priceChangeMessage = null;
    target.openJawMessage = null;
    target.doubleOneWayMessage = null;
    target.outboundLegWidget = null;
    target.inboundLegWidget = null;
    target.baggageFeesButton = null;
    target.legalTextView = null;
    target.pricingButton = null;

    // Removing the listeners drops the anonymous handlers, which still hold the activity.
    baggageFeesClickView.setOnClickListener(null);
    baggageFeesClickView = null;
    legalTextClickView.setOnClickListener(null);
    legalTextClickView = null;
    pricingButtonClickView.setOnClickListener(null);
    pricingButtonClickView = null;
  }
}
