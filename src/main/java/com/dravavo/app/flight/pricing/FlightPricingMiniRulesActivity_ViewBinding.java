/*
 * Binds the four text views of FlightPricingMiniRulesActivity through ButterKnife's Unbinder
 * contract: the constructor looks each one up by ID and type, and unbind sets them to null. No
 * listeners are attached, so unbinding only clears fields.
 */
package com.dravavo.app.flight.pricing;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class FlightPricingMiniRulesActivity_ViewBinding implements Unbinder {

    private FlightPricingMiniRulesActivity target;

    @UiThread
    public FlightPricingMiniRulesActivity_ViewBinding(FlightPricingMiniRulesActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when a view is missing or is not a TextView, so a layout
        // mismatch fails at bind time.
        target.fareClassTextView = Utils.findRequiredViewAsType(source, R.id.miniRulesFareClass, "field 'fareClassTextView'", TextView.class);
        target.fareDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.miniRulesFareDescription, "field 'fareDescriptionTextView'", TextView.class);
        target.fareTypeTextView = Utils.findRequiredViewAsType(source, R.id.miniRulesFareType, "field 'fareTypeTextView'", TextView.class);
        target.fareMiniRulesTextView = Utils.findRequiredViewAsType(source, R.id.miniRulesText, "field 'fareMiniRulesTextView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {

        FlightPricingMiniRulesActivity target = this.target;

        // Unbinding twice throws; the target is cleared first so this check catches the second
        // call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.fareClassTextView = null;
            target.fareDescriptionTextView = null;
            target.fareTypeTextView = null;
            target.fareMiniRulesTextView = null;
        }
    }
}
