/*
 * Binds the activity's RecyclerView field to the view with id travelerMessagesRecyclerView inside
 * the given source view, and sets it back to null on unbind.
 */
package com.dravavo.app.trips.messages;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class TravelerMessagesActivity_ViewBinding implements Unbinder {
    private TravelerMessagesActivity target;

    @UiThread
    public TravelerMessagesActivity_ViewBinding(TravelerMessagesActivity target, View source) {
        this.target = target;

        target.travelerMessagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.travelerMessagesRecyclerView, "field 'travelerMessagesRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelerMessagesActivity target = this.target;
        // unbind may run once per binding; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.travelerMessagesRecyclerView = null;
    }
}
