/*
 * Sets the two TextView fields of a TripItineraryActionView from ids in a source view and clears
 * them on unbind; the stored target also marks whether bindings are still live.
 */
package com.dravavo.app.ui.widget.trip;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class TripItineraryActionView_ViewBinding implements Unbinder {
    private TripItineraryActionView target;

    @UiThread
    public TripItineraryActionView_ViewBinding(TripItineraryActionView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent, naming the field in the message.
        target.actionIcon = Utils.findRequiredViewAsType(source, R.id.actionIcon, "field 'actionIcon'", TextView.class);
        target.actionText = Utils.findRequiredViewAsType(source, R.id.actionText, "field 'actionText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TripItineraryActionView target = this.target;
        // A second unbind fails here because the first nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionIcon = null;
        target.actionText = null;
    }
}
