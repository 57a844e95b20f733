/*
 * Binds six views of the rail details activity from a source view: text fields for the journey
 * times, duration and train numbers, a message bar and a recycler list. Each view is found by id
 * and cast to its type, and both calls share one looked-up description string. No listeners are
 * attached, so unbind only has to null the activity's fields. It clears target before those
 * fields, so it works once per binding.
 */
package com.dravavo.app.rail.details;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravavo.app.R;

import runtime.strings.StringLookup;

import binding.ViewFinder;

import common.design.widgets.ui.messagebar.MessageBarView;

public class RailDetailsActivity_ViewBinding implements Unbinder {

    public RailDetailsActivity target;

    public RailDetailsActivity_ViewBinding(RailDetailsActivity target, View source) {
        this.target = target;

        // The description is fetched once and given to both findRequiredView and castView, so both
        // calls for this id use the same text.
        String startTimeDescription = StringLookup.lookup("12594");
        target.journeyStartTime =
            ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.journeyStartTime, startTimeDescription),
                R.id.journeyStartTime, startTimeDescription, TextView.class);
        String endTimeDescription = StringLookup.lookup("12595");
        target.journeyEndTime =
            ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.journeyEndTime, endTimeDescription),
                R.id.journeyEndTime, endTimeDescription, TextView.class);
        String durationDescription = StringLookup.lookup("12596");
        target.journeyDuration =
            ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.journeyDuration, durationDescription),
                R.id.journeyDuration, durationDescription, TextView.class);
        String taxesDescription = StringLookup.lookup("12597");
        // The message bar is found by its rail-details id and cast to MessageBarView rather than a
        // platform widget type.
        target.taxesAndFeesMessageBar = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.railDetailsTaxesAndFeesMessageBar, taxesDescription),
            R.id.railDetailsTaxesAndFeesMessageBar, taxesDescription, MessageBarView.class);
        String trainNumbersDescription = StringLookup.lookup("12598");
        target.trainNumbers = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.trainNumbers, trainNumbersDescription),
            R.id.trainNumbers, trainNumbersDescription, TextView.class);
        String proposalsDescription = StringLookup.lookup("12599");
        // The proposals list is cast to RecyclerView; the binding only stores it and sets no
        // adapter or layout manager.
        target.railProposalsRecyclerView =
            ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.railProposals, proposalsDescription),
                R.id.railProposals, proposalsDescription, RecyclerView.class);
    }

    @Override
    public final void unbind() {
        RailDetailsActivity target = this.target;
        // Because target is nulled right after this check, a second unbind call always throws
        // here.
        if (target == null) throw new IllegalStateException(StringLookup.lookup("12600"));
        this.target = null;

        // All six fields set in the constructor are cleared, so the activity keeps no view
        // references after unbind.
        target.journeyStartTime = null;
        target.journeyEndTime = null;
        target.journeyDuration = null;
        target.taxesAndFeesMessageBar = null;
        target.trainNumbers = null;
        target.railProposalsRecyclerView = null;
    }
}
