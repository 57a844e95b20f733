/*
 * Binds thirteen views of the transit options layout into fields of TransitOptionsActivity: a
 * swipe refresh layout, the location widget, five plain container and message views, four option
 * widgets and two pickup views. No listeners are set here, so unbind only has to null the same
 * thirteen fields after checking that it has not run before. Each lookup throws
 * IllegalStateException from ButterKnife's Utils when the id is absent, or, for cast views, when
 * the view has another type.
 */
package com.dravavo.app.trips.transit;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.dravavo.app.R;

import com.dravavo.app.ui.IconMessageView;
import com.dravavo.app.ui.widget.TransitOptionCardWidget;
import com.dravavo.app.ui.widget.TransitOptionsLocationWidget;
import com.dravavo.app.ui.widget.UberTransitOptionWidget;

import protect.strings.StringDecoder;

import butterknife.internal.Utils;

public class TransitOptionsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null value marks the binding as
   * released.
   */
  public TransitOptionsActivity target;

  public TransitOptionsActivity_ViewBinding(TransitOptionsActivity target, View source) {
    this.target = target;

    String swipeRefreshText = StringDecoder.lookup("14719");
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.transitOptionsSwipeRefreshLayout, swipeRefreshText), R.id.transitOptionsSwipeRefreshLayout, swipeRefreshText, SwipeRefreshLayout.class);
    String locationText = StringDecoder.lookup("14720");
    target.locationWidget = Utils.castView(Utils.findRequiredView(source, R.id.transitLocationWidget, locationText), R.id.transitLocationWidget, locationText, TransitOptionsLocationWidget.class);
    // These five views are stored uncast, as the View that findRequiredView returns.
    target.transitEstimateContainer = Utils.findRequiredView(source, R.id.transitEstimateContainer, StringDecoder.lookup("14721"));
    target.noRoutesIconMessage = Utils.findRequiredView(source, R.id.noRoutesMessage, StringDecoder.lookup("14722"));
    target.uberContainer = Utils.findRequiredView(source, R.id.uberContainer, StringDecoder.lookup("14723"));
    target.uberOopMessage = Utils.findRequiredView(source, R.id.uberOopMessage, StringDecoder.lookup("14724"));
    // This description is a literal instead of a looked-up string; ButterKnife uses it only in the
    // message of the exception thrown when the view is missing.
    target.uberGeneralMessage = Utils.findRequiredView(source, R.id.uberGeneralMessage, "field 'uberGeneralMessage'");
    String driveText = StringDecoder.lookup("14725");
    // The drive, public transit and walk widgets share the TransitOptionCardWidget type, while the
    // option widget bound next uses its own class.
    target.driveWidget = Utils.castView(Utils.findRequiredView(source, R.id.driveWidget, driveText), R.id.driveWidget, driveText, TransitOptionCardWidget.class);
    String uberOptionText = StringDecoder.lookup("14726");
    target.uberTransitOptionWidget = Utils.castView(Utils.findRequiredView(source, R.id.uberOptionWidget, uberOptionText), R.id.uberOptionWidget, uberOptionText, UberTransitOptionWidget.class);
    String publicTransitText = StringDecoder.lookup("14727");
    target.publicTransitWidget = Utils.castView(Utils.findRequiredView(source, R.id.publicTransitWidget, publicTransitText), R.id.publicTransitWidget, publicTransitText, TransitOptionCardWidget.class);
    String walkText = StringDecoder.lookup("14728");
    target.walkWidget = Utils.castView(Utils.findRequiredView(source, R.id.walkWidget, walkText), R.id.walkWidget, walkText, TransitOptionCardWidget.class);
    String pickUpTimeText = StringDecoder.lookup("14729");
    target.pickUpTime = Utils.castView(Utils.findRequiredView(source, R.id.pickUpTime, pickUpTimeText), R.id.pickUpTime, pickUpTimeText, IconMessageView.class);
    String pickUpDateText = StringDecoder.lookup("14730");
    target.pickUpDate = Utils.castView(Utils.findRequiredView(source, R.id.pickUpDate, pickUpDateText), R.id.pickUpDate, pickUpDateText, IconMessageView.class);
  }

  @Override
  public final void unbind() {
    TransitOptionsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException(StringDecoder.lookup("14731"));
    }
    // Cleared before the fields, so a second unbind throws instead of silently nulling them again.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.locationWidget = null;
    target.transitEstimateContainer = null;
    target.noRoutesIconMessage = null;
    target.uberContainer = null;
    target.uberOopMessage = null;
    target.uberGeneralMessage = null;
    target.driveWidget = null;
    target.uberTransitOptionWidget = null;
    target.publicTransitWidget = null;
    target.walkWidget = null;
    target.pickUpTime = null;
    target.pickUpDate = null;
  }
}
