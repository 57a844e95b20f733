/*
 * Assigns RailLocationsActivity's four view fields from the layout when constructed, and sets them
 * back to null on unbind.
 */
package com.dravavo.app.rail.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class RailLocationsActivity_ViewBinding implements Unbinder {
    private RailLocationsActivity target;

    @UiThread
    public RailLocationsActivity_ViewBinding(RailLocationsActivity target, View source) {
        this.target = target;

        // The findRequired calls throw if the id is missing from the layout, naming the field in
        // the message; the AsType variants also check the view's class.
        target.locationInput = Utils.findRequiredViewAsType(source, R.id.locationInput,
                "field 'locationInput'", EditText.class);
        target.errorNoResults = Utils.findRequiredView(source, R.id.errorNoResults,
                "field 'errorNoResults'");
        target.suggestionsContainer = Utils.findRequiredView(source, R.id.suggestionsContainer,
                "field 'suggestionsContainer'");
        target.railLocationsList = Utils.findRequiredViewAsType(source, R.id.railLocationsList,
                "field 'railLocationsList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RailLocationsActivity target = this.target;
        // A second unbind throws because the first one set target to null, so the fields are
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.locationInput = null;
        target.errorNoResults = null;
        target.suggestionsContainer = null;
        target.railLocationsList = null;
    }
}
