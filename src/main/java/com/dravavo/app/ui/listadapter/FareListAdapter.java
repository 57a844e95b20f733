/*
 * Lists the fare proposals as rows. Each row shows the fare's label, or a numbered fallback, along
 * with the total price, and marks the row at currentFareIndex. Rows reuse the view passed in when
 * there is one.
 */
package com.dravavo.app.ui.listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.flight.model.response.pricing.Product;
import com.dravavo.app.flight.model.response.results.SegmentTravelerInfo;
import com.dravavo.app.flight.pricing.FlightPricingFareItem;
import com.dravavo.app.flight.pricing.FlightPricingRulesHelper;

import java.util.List;

/**
 * The fares proposed for the picked flights: each fare's name and price, the current one marked.
 */
public class FareListAdapter extends ArrayAdapter<FlightPricingFareItem> {

    /**
     * The marker is shown for this row position only. A value outside the list marks no row.
     */
    private final int currentFareIndex;

    public FareListAdapter(Context context, List<FlightPricingFareItem> items, int currentFareIndex) {
        super(context, 0, items);
        this.currentFareIndex = currentFareIndex;
    }

    /** The position of the row's fare among the proposal's products. */
    public int getProductPosition(int position) {
        // Rows and products share the same order, so the row position is returned unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = getContext();
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.widget_flight_fare_item, parent, false);
        Product product = getItem(position).product;
        // The fare label is read from the first segment, so every product needs at least one
        // segment.
        SegmentTravelerInfo info = FlightPricingRulesHelper.getSegmentTravelerInfo(product.getAllSegments().get(0));
        // When there is no traveller info or label, the row is named by its position counted from
        // one. For example, row 0 passes 1 to the format string.
        String name = info == null || info.getFareLabel() == null ? context.getString(R.string.flightMultiFares_label_fare, position + 1)
                : info.getFareLabel();
        ((TextView) view.findViewById(R.id.fareItemName)).setText(name);
        ((TextView) view.findViewById(R.id.fareItemPrice)).setText(FlightPricingRulesHelper.formatPrice(product.getPricing().getTotal()));
        // INVISIBLE instead of GONE keeps the marker's space, so name and price line up across all
        // rows.
        view.findViewById(R.id.fareItemCurrent).setVisibility(position == currentFareIndex ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
