/*
 * Holds only the ListItemType enum, and the private constructor stops the class from being
 * instantiated.
 */
package com.dravavo.app.ui.listitem.model;

/**
 * The kinds of entry that the app's lists show.
 */
public final class ListItemTypes {

    private ListItemTypes() {
    }

    /** The products and sections that a list entry opens. */
    public enum ListItemType {
        TRIPS, FLIGHTS, HOTELS, TRAINS, FEEDBACK
    }
}
