/*
 * Binds the filter fragment's views from its inflated layout. The clear button and the widget
 * container are looked up as required views, while the seven filter widgets are optional and are
 * collected, in layout order, into the fragment's filterWidgets list. unbind releases these
 * references and works once per binding.
 */
package com.dravavo.app.hotel.results;

import android.view.View;

import binding.ViewFinder;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import encoding.strings.EncodedStrings;

import java.util.Arrays;

import com.dravavo.app.R;
import widgets.FilterWidget;

public class HotelFilterFragment_ViewBinding implements Unbinder {
    public HotelFilterFragment target;

    public HotelFilterFragment_ViewBinding(HotelFilterFragment target, View source) {
        this.target = target;

        target.clearButton = ViewFinder.findRequiredView(source, R.id.hotelFilterClearButton, EncodedStrings.decode("26089"));
        target.widgetContainer = ViewFinder.findRequiredView(source, R.id.hotelFilterWidgetContainer, EncodedStrings.decode("26090"));
        FilterWidget[] widgets = new FilterWidget[7];
        String description = EncodedStrings.decode("26091");
        // The widgets are optional: one that the layout leaves out is null and dropped below.
        widgets[0] = ViewFinder.findOptionalViewAsType(source, R.id.hotelFilterSort, description, FilterWidget.class);
        widgets[1] = ViewFinder.findOptionalViewAsType(source, R.id.hotelFilterName, description, FilterWidget.class);
        widgets[2] = ViewFinder.findOptionalViewAsType(source, R.id.hotelFilterRating, description, FilterWidget.class);
        widgets[3] = ViewFinder.findOptionalViewAsType(source, R.id.hotelFilterAmenities, description, FilterWidget.class);
        widgets[4] = ViewFinder.findOptionalViewAsType(source, R.id.hotelFilterPrice, description, FilterWidget.class);
        widgets[5] = ViewFinder.findOptionalViewAsType(source, R.id.hotelFilterNeighborhood, description, FilterWidget.class);
        widgets[6] = ViewFinder.findOptionalViewAsType(source, R.id.hotelFilterChains, description, FilterWidget.class);

        // move the non-null widgets to the front and trim the rest
        int count = 0;
        // Example: if the name and chains widgets are missing, the five found keep their order in
        // slots 0 to 4 and count ends at 5.
        for (int i = 0; i < 7; i++) {
            FilterWidget widget = widgets[i];
            if (widget != null) {
                widgets[count] = widget;
                count++;
            }
        }
        // The array is copied only when something was dropped; with all seven found it is used as
        // is.
        FilterWidget[] views = count != 7 ? Arrays.copyOf(widgets, count) : widgets;
        target.filterWidgets = Utils.listFilteringNull(views);
    }

    @Override
    public final void unbind() {
        HotelFilterFragment filterFragment = this.target;
        if (filterFragment == null) {
            // Reached by a second unbind, or by any call after the target was cleared.
            throw new IllegalStateException(EncodedStrings.decode("26092"));
        } else {
            // The target is cleared first, so the fragment's fields are nulled through the local
            // copy.
            this.target = null;
            filterFragment.clearButton = null;
            filterFragment.widgetContainer = null;
            filterFragment.filterWidgets = null;
        }
    }
}
