/*
 * Recomputes whether any filter is active each time a widget reports a change, and shows or hides
 * the filter screen's clear button to match. It reads the fragment's listeningForUserEdits,
 * filterWidgets and clearButton directly.
 */
package com.dravavo.app.hotel.results;

import android.view.View;

import widgets.FilterWidget;

/**
 * The filter screen's listener of its widgets: a change the user makes (outside the screen's own
 * update and reset passes) shows the clear button while any filter narrows the search.
 */
public class HotelFilterStateListener implements FilterWidget.OnFilterStateChangeListener {

    private final HotelFilterFragment fragment;

    public HotelFilterStateListener(HotelFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterStateChanged(FilterWidget widget) {
        if (!fragment.listeningForUserEdits) {
            return;
        }
        boolean active = false;
        // Asks every widget, with no early exit; one active widget among inactive ones gives
        // VISIBLE, and an empty widget list gives GONE.
        for (FilterWidget each : fragment.filterWidgets) {
            active |= each.isFilterActive();
        }
        fragment.clearButton.setVisibility(active ? View.VISIBLE : View.GONE);
    }
}
