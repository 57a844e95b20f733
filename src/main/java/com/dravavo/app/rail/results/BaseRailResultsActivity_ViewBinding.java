/*
 * Binds four views of the base rail results activity from a source view: a Compose host view, two
 * message bars and the results recycler list. Each is found by id and cast to its type, with one
 * looked-up description shared by both calls. No click listeners are attached. unbind therefore
 * only clears target and then nulls the four activity fields.
 */
package com.dravavo.app.rail.results;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravavo.app.R;

import runtime.strings.StringLookup;

import binding.ViewFinder;

import common.design.widgets.ui.messagebar.MessageBarView;

public class BaseRailResultsActivity_ViewBinding implements Unbinder {

    public BaseRailResultsActivity target;

    public BaseRailResultsActivity_ViewBinding(BaseRailResultsActivity target, View source) {
        this.target = target;

        String advisoryDescription = StringLookup.lookup("13951");
        // The binding only stores this ComposeView and sets no content on it.
        target.advisoryComposeView =
            ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.advisoryComposeView, advisoryDescription),
                R.id.advisoryComposeView, advisoryDescription, ComposeView.class);
        String taxesDescription = StringLookup.lookup("13952");
        // Both message bars have the MessageBarView type and differ only by id, so swapping the
        // ids would swap which field each bar lands in.
        target.taxesAndFeesMessageBar = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.railResultsTaxesAndFeesMessageBar, taxesDescription),
            R.id.railResultsTaxesAndFeesMessageBar, taxesDescription, MessageBarView.class);
        String warningDescription = StringLookup.lookup("13953");
        target.warningMessageBar =
            ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.railResultsWarningMessageBar, warningDescription),
                R.id.railResultsWarningMessageBar, warningDescription, MessageBarView.class);
        String resultsDescription = StringLookup.lookup("13954");
        target.railResultsRecyclerView =
            ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.railResultsRecyclerView, resultsDescription),
                R.id.railResultsRecyclerView, resultsDescription, RecyclerView.class);
    }

    @Override
    public final void unbind() {
        BaseRailResultsActivity target = this.target;
        // Nulling target right after this check makes unbind single-use; a repeat throws.
        if (target == null) throw new IllegalStateException(StringLookup.lookup("13955"));
        this.target = null;

        target.advisoryComposeView = null;
        target.taxesAndFeesMessageBar = null;
        target.warningMessageBar = null;
        target.railResultsRecyclerView = null;
    }
}
