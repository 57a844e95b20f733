/*
 * Looks up the four TextViews of a FlightBaggageFeesCabinClassCellViewAdapter by id in the row
 * view and assigns them to its public fields, then nulls them on unbind. The lookups run in field
 * order, and the first id that is missing or is not a TextView stops construction with an
 * exception naming that field.
 */
package com.dravavo.app.ui.viewadapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class FlightBaggageFeesCabinClassCellViewAdapter_ViewBinding implements Unbinder {
    private FlightBaggageFeesCabinClassCellViewAdapter target;

    @UiThread
    public FlightBaggageFeesCabinClassCellViewAdapter_ViewBinding(FlightBaggageFeesCabinClassCellViewAdapter target, View source) {
        this.target = target;

        target.cabinClass = Utils.findRequiredViewAsType(source, R.id.baggageFeesCellCabinName, "field 'cabinClass'", TextView.class);
        target.bag1Price = Utils.findRequiredViewAsType(source, R.id.baggageFeesCellPriceBag1, "field 'bag1Price'", TextView.class);
        target.bag2Price = Utils.findRequiredViewAsType(source, R.id.baggageFeesCellPriceBag2, "field 'bag2Price'", TextView.class);
        target.carryOnPrice = Utils.findRequiredViewAsType(source, R.id.baggageFeesCellPriceCarryOn, "field 'carryOnPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlightBaggageFeesCabinClassCellViewAdapter target = this.target;
        // Target is nulled before the fields, so a repeated unbind throws here instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cabinClass = null;
        target.bag1Price = null;
        target.bag2Price = null;
        target.carryOnPrice = null;
    }
}
