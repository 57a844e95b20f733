/*
 * Wires a FlightSearchOptionsActivity to its layout. The constructor looks up four views by id and
 * stores three of them in the activity's fields. It attaches an ApplyButtonClickListener to the
 * apply button and keeps that view so unbind can detach the listener. unbind works once and clears
 * every field the constructor set.
 */
package com.dravavo.app.flight.search;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.dravavo.app.R;

import app.strings.StringLookup;

import viewbinding.ViewBindingUtils;

public class FlightSearchOptionsActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; null marks the binding as already released.
     */
    public FlightSearchOptionsActivity target;

    public View applyButton;

    public FlightSearchOptionsActivity_ViewBinding(FlightSearchOptionsActivity target, View source) {
        this.target = target;

        target.classFilter = ViewBindingUtils.findRequiredView(source, R.id.cabinClassContainer, StringLookup.get("10680"));
        target.refundableFilter = ViewBindingUtils.findRequiredView(source, R.id.refundableContainer, StringLookup.get("10681"));
        String sFilterContentNonstopTogglebutton = StringLookup.get("10682");
        target.toggleSwitchNonstopFlights =
                ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.filterContentNonstopTogglebutton, sFilterContentNonstopTogglebutton), R.id.filterContentNonstopTogglebutton, sFilterContentNonstopTogglebutton, SwitchCompat.class);
        applyButton = ViewBindingUtils.findRequiredView(source, R.id.applyButton, StringLookup.get("10683"));
        applyButton.setOnClickListener(new ApplyButtonClickListener(target));
    }

    @Override
    public final void unbind() {
        FlightSearchOptionsActivity target = this.target;
        // A second unbind finds target null and throws before touching any field.
        if (target == null) throw new IllegalStateException(StringLookup.get("10684"));
        this.target = null;

        target.classFilter = null;
        target.refundableFilter = null;
        target.toggleSwitchNonstopFlights = null;

        // Removing the listener drops the view's reference to it, and so to the activity the
        // listener holds.
        applyButton.setOnClickListener(null);
        applyButton = null;
    }
}
