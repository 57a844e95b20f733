/*
 * Shows baggage fees grouped by carrier. The response arrives as an intent extra from
 * createIntent. After recreation it is read back from the state saved in onSaveInstanceState,
 * under the same key. onCreate groups the fees with BaggageFeesByCarrier, inflates one carrier
 * cell per carrier and one cabin-class cell per fee, then attaches the carrier cells to
 * carrierFeesContainer.
 */
package com.dravavo.app.flight.pricing;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseActivity;
import com.dravavo.app.flight.model.FlightCabinClass;
import com.dravavo.app.flight.model.response.baggage.BaggageFee;
import com.dravavo.app.flight.model.response.baggage.BaggageFeesResponse;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.ui.listitem.model.ListItemTypes.ListItemType;
import com.dravavo.app.ui.viewadapter.FlightBaggageFeesCabinClassCellViewAdapter;
import com.dravavo.app.ui.viewadapter.FlightBaggageFeesCarrierCellViewAdapter;
import com.dravavo.common.util.BundleUtils;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FlightBaggageFeesActivity extends BaseActivity {

    /**
     * One key serves both the intent extra and the saved-state bundle, so both restore paths in
     * onCreate read the same entry.
     */
    private static final String EXTRA_BAGGAGE_FEES_RESPONSE = "extraBaggageFeesResponse";

    @BindView(R.id.baggageCarrierFeesContainer)
    LinearLayout carrierFeesContainer;

    private BaggageFeesResponse baggageFees;

    public static Intent createIntent(final Context context, final BaggageFeesResponse baggageFees) {

        Intent intent = new Intent(context, FlightBaggageFeesActivity.class);
        BundleUtils.put(intent, EXTRA_BAGGAGE_FEES_RESPONSE, baggageFees);

        return intent;
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_baggage_fees);
        // Must follow setContentView: binding looks up baggageCarrierFeesContainer in the inflated
        // layout and throws if it is not there.
        ButterKnife.bind(this);

        // Saved state takes priority, so a recreated activity uses the response it stored in
        // onSaveInstanceState rather than rereading the intent.
        if (savedInstanceState != null) {
            baggageFees = BundleUtils.get(savedInstanceState, EXTRA_BAGGAGE_FEES_RESPONSE, BaggageFeesResponse.class);
        } else {
            baggageFees = BundleUtils.get(getIntent(), EXTRA_BAGGAGE_FEES_RESPONSE, BaggageFeesResponse.class);
        }

        final BaggageFeesByCarrier baggageFeesByCarrier = new BaggageFeesByCarrier(baggageFees);

        // Sized to the number of carriers, since each carrier yields exactly one view.
        final List<View> views = new ArrayList<>(baggageFeesByCarrier.feesByCarrier.size());
        final LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final Resources res = DravavoApplication.getContext().getResources();

        for (Map.Entry<String, Set<BaggageFee>> feeEntries : baggageFeesByCarrier.feesByCarrier.entrySet()) {

            // Inflated without a parent; it is attached to carrierFeesContainer only after all its
            // cabin rows are added.
            final View carrierView = layoutInflater.inflate(R.layout.widget_flight_baggagefeescarriercell, null);
            final FlightBaggageFeesCarrierCellViewAdapter viewAdapter = new FlightBaggageFeesCarrierCellViewAdapter(carrierView);

            final String carrierName = feeEntries.getKey();
            viewAdapter.carrierName.setText(carrierName);

            // Which fee counts as first depends on the iteration order of the carrier's Set.
            boolean carrierCellInitialised = false;

            for (BaggageFee fee : feeEntries.getValue()) {

                // The carrier link is set up once, from the first fee of the carrier
                if (!carrierCellInitialised) {

                    // StringUtils.isEmpty is true for both null and "", so either hides the link.
                    // Otherwise the label is formatted with the carrier name, and the listener is
                    // an inner instance tied to baggageFeesByCarrier.
                    if (StringUtils.isEmpty(fee.getAirlineURL())) {
                        viewAdapter.carrierLink.setVisibility(View.GONE);
                    } else {
                        final String link = fee.getAirlineURL();
                        final String linkLabel = res.getString(R.string.flightBaggageFeesCabinClassCell_label_linkFormat, fee.getCarrierName());
                        final View.OnClickListener linkClickListener = baggageFeesByCarrier.new BaggageFeesCarrierLinkClickListener(this, link);
                        viewAdapter.carrierLink.setText(linkLabel);
                        viewAdapter.carrierLink.setOnClickListener(linkClickListener);
                    }

                    carrierCellInitialised = true;
                }

                final View cabinClassView = layoutInflater.inflate(R.layout.widget_flight_baggagefeescabinclasscell, null);
                final FlightBaggageFeesCabinClassCellViewAdapter cabinClassViewAdapter = new FlightBaggageFeesCabinClassCellViewAdapter(cabinClassView);

                // valueOf needs the fee's cabin class string to match an enum constant name
                // exactly. It throws IllegalArgumentException on any other text and
                // NullPointerException on null.
                final FlightCabinClass cabinClass = FlightCabinClass.valueOf(fee.getCabinClass());
                final String cabinClassUserString = cabinClass.getUserString();
                cabinClassViewAdapter.cabinClass.setText(cabinClassUserString);

                // The first bag, second bag and carry-on amounts all go through the same static
                // formatFee helper.
                final String firstBagFee = BaggageFeesByCarrier.formatFee(fee.getFirstCheckedBagFeeFixed());
                cabinClassViewAdapter.bag1Price.setText(firstBagFee);

                final String secondBagFee = BaggageFeesByCarrier.formatFee(fee.getSecondCheckedBagFeeFixed());
                cabinClassViewAdapter.bag2Price.setText(secondBagFee);

                final String carryOnFee = BaggageFeesByCarrier.formatFee(fee.getCarryOnCheckedBagFeeFixed());
                cabinClassViewAdapter.carryOnPrice.setText(carryOnFee);

                // Nested inside the carrier cell, so a carrier with three fees shows three cabin
                // rows.
                viewAdapter.cabinClassFareContainer.addView(cabinClassView);
            }

            views.add(carrierView);
        }

        // Carrier cells are attached only after all of them are built, in the map's iteration
        // order.
        for (View view : views) {
            carrierFeesContainer.addView(view);
        }
    }


    @Override
    public void onSaveInstanceState(final Bundle outState) {

        super.onSaveInstanceState(outState);
        // Stored under the extra's key so the savedInstanceState branch of onCreate finds it.
        BundleUtils.put(outState, EXTRA_BAGGAGE_FEES_RESPONSE, baggageFees);
    }

    /**
     * Final, so subclasses cannot change the FLIGHTS category.
     */
    @Override
    public final ListItemType getListItemType() {

        return ListItemType.FLIGHTS;
    }

}
