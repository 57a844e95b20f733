/*
 * Binds the fare conditions text view and recycler list of the rail fare conditions activity from
 * a source view, and nulls them on unbind. A lookup for the text container is also made, but only
 * for its requirement check. Its result is discarded, so unbind has nothing to clear for it.
 */
package com.dravavo.app.rail.details;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravavo.app.R;

import runtime.strings.StringLookup;

import binding.ViewFinder;

public class RailFareConditionsActivity_ViewBinding implements Unbinder {

    public RailFareConditionsActivity target;

    public RailFareConditionsActivity_ViewBinding(RailFareConditionsActivity target, View source) {
        this.target = target;

        // The container is only required to be present; it is not kept on the activity.
        ViewFinder.findRequiredView(source, R.id.fareConditionsTextContainer, StringLookup.lookup("13541"));
        String textDescription = StringLookup.lookup("13542");
        // Description and id are both passed twice, once to the find and once to the cast, so they
        // must stay in step.
        target.fareConditionsTextView =
            ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.fareConditionsTextView, textDescription),
                R.id.fareConditionsTextView, textDescription, TextView.class);
        String recyclerDescription = StringLookup.lookup("13543");
        target.fareConditionsRecyclerView =
            ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.fareConditionsRecyclerView, recyclerDescription),
                R.id.fareConditionsRecyclerView, recyclerDescription, RecyclerView.class);
    }

    @Override
    public final void unbind() {
        RailFareConditionsActivity target = this.target;
        // target is the only guard: once unbind has run it is null, so a second call throws here.
        if (target == null) throw new IllegalStateException(StringLookup.lookup("13544"));
        this.target = null;

        // Only the two stored fields are cleared; the container was never assigned to the
        // activity.
        target.fareConditionsTextView = null;
        target.fareConditionsRecyclerView = null;
    }
}
