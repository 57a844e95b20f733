/*
 * Binds the three views of a FlightBaggageFeesCarrierCellViewAdapter by id from its source view
 * and clears them on unbind. The container is cast to LinearLayout and the other two to TextView.
 */
package com.dravavo.app.ui.viewadapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class FlightBaggageFeesCarrierCellViewAdapter_ViewBinding implements Unbinder {
    private FlightBaggageFeesCarrierCellViewAdapter target;

    @UiThread
    public FlightBaggageFeesCarrierCellViewAdapter_ViewBinding(FlightBaggageFeesCarrierCellViewAdapter target, View source) {
        this.target = target;

        target.carrierName = Utils.findRequiredViewAsType(source, R.id.baggageFeesCarrierName, "field 'carrierName'", TextView.class);
        // A layout whose fare container id names another view type fails here, at construction,
        // rather than at first use.
        target.cabinClassFareContainer = Utils.findRequiredViewAsType(source, R.id.baggageFeesCarrierFareContainer, "field 'cabinClassFareContainer'", LinearLayout.class);
        target.carrierLink = Utils.findRequiredViewAsType(source, R.id.baggageFeesCarrierLink, "field 'carrierLink'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlightBaggageFeesCarrierCellViewAdapter target = this.target;
        // Target is nulled before the fields, so a second unbind throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.carrierName = null;
        target.cabinClassFareContainer = null;
        target.carrierLink = null;
    }
}
