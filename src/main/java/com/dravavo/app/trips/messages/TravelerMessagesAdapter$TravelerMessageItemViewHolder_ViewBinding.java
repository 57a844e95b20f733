/*
 * Connects a message row holder to its views. Its constructor looks up the title, toggle, date and
 * text TextViews in the row view and routes clicks on the message text to the holder's
 * onTravelerMessageTextClick. unbind nulls those fields and removes the click listener, and it may
 * run only once.
 */
package com.dravavo.app.trips.messages;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class TravelerMessagesAdapter$TravelerMessageItemViewHolder_ViewBinding implements Unbinder {
    private TravelerMessagesAdapter.TravelerMessageItemViewHolder target;

    private View travelerMessageTextView;

    @UiThread
    public TravelerMessagesAdapter$TravelerMessageItemViewHolder_ViewBinding(final TravelerMessagesAdapter.TravelerMessageItemViewHolder target, View source) {
        this.target = target;

        View view;
        target.travelerMessageTitle = Utils.findRequiredViewAsType(source, R.id.travelerMessageTitle, "field 'travelerMessageTitle'", TextView.class);
        target.travelerMessageToggle = Utils.findRequiredViewAsType(source, R.id.travelerMessageToggle, "field 'travelerMessageToggle'", TextView.class);
        target.travelerMessageDate = Utils.findRequiredViewAsType(source, R.id.travelerMessageDate, "field 'travelerMessageDate'", TextView.class);
        // The text view is first fetched as a plain View, so the same reference can serve as the
        // field, after a separate cast, and as the target of the click listener.
        view = Utils.findRequiredView(source, R.id.travelerMessageText, "field 'travelerMessageText' and method 'onTravelerMessageTextClick'");
        target.travelerMessageText = Utils.castView(view, R.id.travelerMessageText, "field 'travelerMessageText'", TextView.class);
        // Kept so that unbind can still reach this view and remove its listener after the holder's
        // field is nulled.
        travelerMessageTextView = view;
        // Clicks on the message text call onTravelerMessageTextClick, which toggles the row just
        // as a click on the row itself does. The debouncing listener ignores clicks that follow
        // one another too closely, so a fast double tap does not flip the row twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onTravelerMessageTextClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelerMessagesAdapter.TravelerMessageItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.travelerMessageTitle = null;
        target.travelerMessageToggle = null;
        target.travelerMessageDate = null;
        target.travelerMessageText = null;

        // Removing the listener drops its reference to the holder, which was captured as target in
        // the anonymous class.
        travelerMessageTextView.setOnClickListener(null);
        travelerMessageTextView = null;
    }
}
