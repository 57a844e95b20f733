/*
 * Wires a HotelResultsActivity to its layout. The constructor finds thirteen views by id, casts
 * most of them to widget types and stores them in the activity's fields. For the floating action
 * button it also keeps the view and attaches a FabClickListener. unbind works once: it clears
 * those same fields and detaches the listener, and any later call throws.
 */
package com.dravavo.app.hotel.results;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravavo.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import runtime.strings.StringLookup;

import binding.ViewFinder;

import shared.design.components.ui.widget.SpinnerView;

public class HotelResultsActivity_ViewBinding implements Unbinder {

    /**
     * Non-null only between construction and the first unbind, which uses it to reach the fields
     * it clears.
     */
    public HotelResultsActivity target;

    /**
     * The same view as target.floatingActionButton, held here so unbind can still remove its
     * listener after clearing the activity's field.
     */
    public View fabView;

    public HotelResultsActivity_ViewBinding(HotelResultsActivity target, View source) {
        this.target = target;

        // Each view's lookup string is fetched once and passed to both the find call and the cast
        // call.
        String sHotelResultsMapSearchInView = StringLookup.lookup("11519");
        target.searchInAreaButton = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.hotelResultsMapSearchInView, sHotelResultsMapSearchInView), R.id.hotelResultsMapSearchInView, sHotelResultsMapSearchInView, Button.class);
        String sHotelResultsMapCDDButton = StringLookup.lookup("11520");
        target.cddButton = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.hotelResultsMapCDDButton, sHotelResultsMapCDDButton), R.id.hotelResultsMapCDDButton, sHotelResultsMapCDDButton, ImageButton.class);
        // Stored as a plain View with no cast, as are noHotelResultsContainer, mapContainer and
        // resultOverlay below.
        target.mapToggle = ViewFinder.findRequiredView(source, R.id.mapToggle, StringLookup.lookup("11521"));
        String sBottomSheet = StringLookup.lookup("11522");
        // The view with id bottomSheet is the one stored in resultsRecyclerView.
        target.resultsRecyclerView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.bottomSheet, sBottomSheet), R.id.bottomSheet, sBottomSheet, RecyclerView.class);
        String sSortSpinner = StringLookup.lookup("11523");
        target.sortSpinner = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.sortSpinner, sSortSpinner), R.id.sortSpinner, sSortSpinner, SpinnerView.class);
        String sResultsCountLabel = StringLookup.lookup("11524");
        target.resultsCountLabel = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.resultsCountLabel, sResultsCountLabel), R.id.resultsCountLabel, sResultsCountLabel, TextView.class);
        String sFilterButton = StringLookup.lookup("11525");
        target.filterButton = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.filterButton, sFilterButton), R.id.filterButton, sFilterButton, TextView.class);
        String sHotelResultsFAB = StringLookup.lookup("11526");
        // The FAB is found once, and that single view serves the cast, fabView and the listener;
        // unlike the other casts, its cast gets a separately looked-up string.
        View view = ViewFinder.findRequiredView(source, R.id.hotelResultsFAB, sHotelResultsFAB);
        target.floatingActionButton = ViewFinder.castView(view, R.id.hotelResultsFAB, StringLookup.lookup("11527"), FloatingActionButton.class);
        fabView = view;
        // The listener holds the activity, which is why unbind detaches it before dropping
        // fabView.
        view.setOnClickListener(new FabClickListener(target));
        target.noHotelResultsContainer = ViewFinder.findRequiredView(source, R.id.noHotelResultsContainer, StringLookup.lookup("11528"));
        String sNoHotelResultsText = StringLookup.lookup("11529");
        target.noHotelResultsText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.noHotelResultsText, sNoHotelResultsText), R.id.noHotelResultsText, sNoHotelResultsText, TextView.class);
        target.mapContainer = ViewFinder.findRequiredView(source, R.id.mapContainer, StringLookup.lookup("11530"));
        target.resultOverlay = ViewFinder.findRequiredView(source, R.id.resultOverlay, StringLookup.lookup("11531"));
        String sAdvisoryComposeView = StringLookup.lookup("11532");
        target.advisoryComposeView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.advisoryComposeView, sAdvisoryComposeView), R.id.advisoryComposeView, sAdvisoryComposeView, ComposeView.class);
    }

    @Override
    public final void unbind() {
        HotelResultsActivity target = this.target;
        // The check runs before any clearing, so a repeated unbind throws without changing
        // anything.
        if (target == null) throw new IllegalStateException(StringLookup.lookup("11533"));
        this.target = null;

        target.searchInAreaButton = null;
        target.cddButton = null;
        target.mapToggle = null;
        target.resultsRecyclerView = null;
        target.sortSpinner = null;
        target.resultsCountLabel = null;
        target.filterButton = null;
        target.floatingActionButton = null;
        target.noHotelResultsContainer = null;
        target.noHotelResultsText = null;
        target.mapContainer = null;
        target.resultOverlay = null;
        target.advisoryComposeView = null;

        // Removing the listener drops the view's reference to the FabClickListener and, through
        // it, to the activity.
        fabView.setOnClickListener(null);
        fabView = null;
    }
}
