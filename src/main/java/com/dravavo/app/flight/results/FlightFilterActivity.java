/*
 * Lets the user pick the sort order, the maximum stops and, for outbound, refundable fares only,
 * for one direction of the flight results. onCreate reads the direction and the sort-only flag
 * from the intent, takes that direction's filters from the shared FlightSearchManager, builds the
 * sort buttons and checks the ones that match those filters. Apply maps the checked buttons back
 * by position through the ORDERS and STOPS tables. It then stores the choice as the manager's
 * appliedFilters and returns it to the caller.
 */
package com.dravavo.app.flight.results;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseActivity3;
import com.dravavo.app.flight.model.FlightJourneyDirection;
import com.dravavo.app.flight.model.response.results.AirFilterSortOrder;
import com.dravavo.app.flight.model.response.results.AirSearchFilters;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.FlightSearchManager;
import com.dravavo.common.util.BundleUtils;

/**
 * The results' sort and filters for one direction: the order, the most stops, and (outbound)
 * refundable fares only. Apply hands the choice back under "extraFlightFilters"; opened for the
 * sort, it shows the order alone.
 */
public class FlightFilterActivity extends BaseActivity3 {

    /**
     * Intent and result keys; EXTRA_DIRECTION holds a FlightJourneyDirection name, which onCreate
     * turns back into the enum with valueOf.
     */
    static final String EXTRA_DIRECTION = "extraFlightDirection";
    static final String EXTRA_SORT_ONLY = "extraSortOnly";
    static final String EXTRA_FILTERS = "extraFlightFilters";

    /** The orders offered, in the list's order. */
    private static final AirFilterSortOrder[] ORDERS = {
            AirFilterSortOrder.FlightSortPreferred, AirFilterSortOrder.FlightSortPriceAscending,
            AirFilterSortOrder.FlightSortDurationAscending, AirFilterSortOrder.FlightSortDepartureDateAscending,
            AirFilterSortOrder.FlightSortDepartureDateDescending, AirFilterSortOrder.FlightSortArrivalDateAscending,
            AirFilterSortOrder.FlightSortArrivalDateDescending};
    /** The stop limits offered: any, nonstop, one stop at most. */
    private static final int[] STOPS = {AirSearchFilters.MAX_STOPS_ANY, 0, 1};

    private RadioGroup sortGroup;
    private RadioGroup stopsGroup;
    private SwitchCompat refundableSwitch;
    private FlightSearchManager search;
    private FlightJourneyDirection direction;

    public static Intent createIntent(Context context, FlightJourneyDirection direction, boolean sortOnly) {
        return new Intent(context, FlightFilterActivity.class)
                .putExtra(EXTRA_DIRECTION, direction.name())
                .putExtra(EXTRA_SORT_ONLY, sortOnly);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_filter);
        search = DravavoApplication.getComponent(this).getFlightSearchFilterManager();
        direction = FlightJourneyDirection.valueOf(getIntent().getStringExtra(EXTRA_DIRECTION));
        boolean sortOnly = getIntent().getBooleanExtra(EXTRA_SORT_ONLY, false);
        // The manager's own filter object for this direction; it is never changed here, because
        // apply writes only to a new AirSearchFilters built from it.
        AirSearchFilters current = direction == FlightJourneyDirection.OUTBOUND ? search.outboundFilters : search.inboundFilters;

        sortGroup = findViewById(R.id.flightFilterSortGroup);
        for (int i = 0; i < ORDERS.length; i++) {
            RadioButton button = new RadioButton(this);
            button.setId(View.generateViewId());
            button.setText(ORDERS[i].getDisplayString());
            sortGroup.addView(button);
            // At most one order equals the current one, so at most one button is checked; if the
            // current order is not in ORDERS, none is checked and apply keeps the old order.
            button.setChecked(ORDERS[i] == current.getSortOrder());
        }
        stopsGroup = findViewById(R.id.flightFilterStopsGroup);
        int maxStops = current.getMaxStops() == null ? AirSearchFilters.MAX_STOPS_ANY : current.getMaxStops();
        // Relies on the layout's stops group holding one radio button per STOPS entry, in the same
        // order; a limit outside STOPS, such as 2, checks no button.
        for (int i = 0; i < STOPS.length; i++) {
            ((RadioButton) stopsGroup.getChildAt(i)).setChecked(STOPS[i] == maxStops);
        }
        refundableSwitch = findViewById(R.id.flightFilterRefundable);
        // Refundable comes from the shared appliedFilters, not from this direction's filters.
        // Apply reads it back even while the switch is hidden, so a sort-only or inbound visit
        // hands back the previous value unchanged.
        refundableSwitch.setChecked(search.appliedFilters.getIsRefundable());
        findViewById(R.id.flightFilterStopsSection).setVisibility(sortOnly ? View.GONE : View.VISIBLE);
        refundableSwitch.setVisibility(sortOnly || direction == FlightJourneyDirection.INBOUND ? View.GONE : View.VISIBLE);
        findViewById(R.id.flightFilterApply).setOnClickListener(v -> apply(current));
    }

    private void apply(AirSearchFilters current) {
        AirSearchFilters filters = new AirSearchFilters(current);
        // With nothing checked the id is -1, findViewById gives null and indexOfChild(null) gives
        // -1, so the order is left as it was.
        int sort = sortGroup.indexOfChild(findViewById(sortGroup.getCheckedRadioButtonId()));
        if (sort >= 0) {
            filters.setSortOrder(ORDERS[sort]);
        }
        int stops = stopsGroup.indexOfChild(findViewById(stopsGroup.getCheckedRadioButtonId()));
        if (stops >= 0) {
            filters.setMaxStops(STOPS[stops]);
        }
        // The cabin class is taken from the previous appliedFilters, as this screen has no control
        // for it.
        FlightFilterViewModel chosen = new FlightFilterViewModel(filters, refundableSwitch.isChecked(),
                search.appliedFilters.getCabinClass());
        // Stored in the manager before the result is sent, so code that reads appliedFilters sees
        // the choice even when the result is not handled.
        search.appliedFilters = chosen;
        Intent data = new Intent();
        BundleUtils.putExtra(data, EXTRA_FILTERS, chosen);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
