/*
 * Binds the rules list of FlightRulesAndRestrictionsActivity through ButterKnife's Unbinder
 * contract; the constructor requires a ListView with the rulesAndRestrictions ID, and unbind sets
 * that field to null.
 */
package com.dravavo.app.flight.pricing;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class FlightRulesAndRestrictionsActivity_ViewBinding implements Unbinder {

    private FlightRulesAndRestrictionsActivity target;

    @UiThread
    public FlightRulesAndRestrictionsActivity_ViewBinding(FlightRulesAndRestrictionsActivity target, View source) {
        this.target = target;

        target.rulesAndRestrictions = Utils.findRequiredViewAsType(source, R.id.rulesAndRestrictions, "field 'rulesAndRestrictions'", ListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {

        FlightRulesAndRestrictionsActivity target = this.target;

        // A second unbind throws, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.rulesAndRestrictions = null;
        }
    }
}
