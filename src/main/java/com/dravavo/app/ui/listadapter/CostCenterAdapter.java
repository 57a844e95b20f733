/*
 * A spinner adapter over cost centres. It uses the booking spinner item for the closed spinner and
 * the platform drop-down row for the open list.
 */
package com.dravavo.app.ui.listadapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.dravavo.app.R;
import com.dravavo.app.entity.response.TravelInfoResponse;

import java.util.List;

/**
 * The cost centres of a spinner, each shown by its label.
 */
public class CostCenterAdapter extends ArrayAdapter<TravelInfoResponse.CostCenter> {

    public CostCenterAdapter(Context context, List<TravelInfoResponse.CostCenter> costCenters) {
        // This ArrayAdapter constructor puts each item's toString() into the layout, whose root
        // must be a TextView.
        super(context, R.layout.widget_hotelbooking_spinner_item, costCenters);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
