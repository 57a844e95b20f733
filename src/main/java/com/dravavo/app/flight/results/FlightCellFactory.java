/*
 * Builds the detail views of an expanded flight cell and reports their heights, so the cell can
 * size itself before showing them.
 */
package com.dravavo.app.flight.results;

import android.content.Context;
import android.view.View;

/**
 * Makes one of the detail views that a flight's cell shows when it is expanded.
 */
public interface FlightCellFactory {

    /** A tap on the detail's action. */
    interface CellActionListener {
        void onAction();
    }

    /**
     * The listener receives taps on the detail's action. compact asks for the smaller form of the
     * view.
     */
    View createView(Context context, boolean compact, CellActionListener listener);

    /** The height that the detail takes in the cell, in pixels. */
    int getHeight(Context context, boolean compact);
}
