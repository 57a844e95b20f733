/*
 * Binds the header holder's headerView field to the TextView with id travelerMessagesHeader inside
 * the given row view, and sets the field back to null on unbind.
 */
package com.dravavo.app.trips.messages;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class TravelerMessagesAdapter$TravelerMessageHeaderViewHolder_ViewBinding implements Unbinder {
    private TravelerMessagesAdapter.TravelerMessageHeaderViewHolder target;

    @UiThread
    public TravelerMessagesAdapter$TravelerMessageHeaderViewHolder_ViewBinding(TravelerMessagesAdapter.TravelerMessageHeaderViewHolder target, View source) {
        this.target = target;

        // The lookup fails if the row layout has no view with this id or if that view is not a
        // TextView, so the header layout must contain one.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.travelerMessagesHeader, "field 'headerView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelerMessagesAdapter.TravelerMessageHeaderViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing the field
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
    }
}
