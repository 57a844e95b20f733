/*
 * Lists every product of a multi-fare pricing proposal and returns the one the user taps to the
 * calling activity. onCreate restores the proposal and the current fare index from the saved state
 * or the intent, wraps each product in a FlightPricingFareItem in proposal order, and passes the
 * list and index to a FareListAdapter. A tap converts the list position into a product index,
 * returns that product, and finishes with RESULT_OK.
 */
package com.dravavo.app.flight.pricing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseActivity3;
import com.dravavo.app.flight.model.response.pricing.FlightProposalResponse;
import com.dravavo.app.flight.model.response.pricing.Product;
import com.dravavo.app.ui.listadapter.FareListAdapter;
import com.dravavo.app.ui.listitem.model.ListItemTypes;
import com.dravavo.common.util.BundleUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Shows all the available fares only for multi-fare pricing.
 */
public class FlightPricingMultiFareActivity extends BaseActivity3 {

    @BindView(R.id.multiFaresList) ListView faresListView;

    private FlightProposalResponse proposal;
    /**
     * Index of the currently chosen fare, passed to the adapter; it is -1 when neither the intent
     * nor the saved state carries it.
     */
    private int currentFareIndex;

    private List<FlightPricingFareItem> fareItems;
    private FareListAdapter fareAdapter;

    public static Intent newIntent(Context context, FlightProposalResponse proposal, int currentFareIndex) {
        Intent intent = new Intent(context, FlightPricingMultiFareActivity.class);
        BundleUtils.putValue(intent, "extraPricingProposal", proposal);
        intent.putExtra("extraCurrentFareIndex", currentFareIndex);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_flight_pricing_multi_fare);
        ButterKnife.bind(this);

        if (savedInstanceState == null) {
            Intent intent = getIntent();
            proposal = BundleUtils.getValue(intent, "extraPricingProposal", FlightProposalResponse.class);
            currentFareIndex = intent.getIntExtra("extraCurrentFareIndex", -1);

        } else {
            proposal = BundleUtils.getValue(savedInstanceState, "extraPricingProposal", FlightProposalResponse.class);
            currentFareIndex = savedInstanceState.getInt("extraCurrentFareIndex", -1);
        }

        // Items are added in the proposal's product order, so an item's index equals its product's
        // index in proposal.getProducts().
        fareItems = new LinkedList<>();
        for (Product product : proposal.getProducts()) {
            FlightPricingFareItem fareItem = new FlightPricingFareItem(product);
            fareItems.add(fareItem);
        }

        fareAdapter = new FareListAdapter(this, fareItems, currentFareIndex);
        faresListView.setAdapter(fareAdapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("extraCurrentFareIndex", currentFareIndex);
        BundleUtils.putValue(outState, "extraPricingProposal", proposal);
    }

    @Override
    public final ListItemTypes.ListItemType getListItemType() {
        return ListItemTypes.ListItemType.FLIGHTS;
    }

    @OnItemClick(R.id.multiFaresList)
    protected void onFareClick(AdapterView<?> parent, View view, int position, long id) {

        // The list position can differ from the product index, so the adapter maps it; the
        // returned extraFlightSelectedFare is this mapped index, not the row position.
        int productPosition = fareAdapter.getProductPosition(position);
        Product product = fareItems.get(productPosition).product;
        Intent intent = new Intent(); // return the selected product and fare
        BundleUtils.putValue(intent, "extraFlightProduct", product);
        intent.putExtra("extraFlightSelectedFare", productPosition);

        // The caller receives the chosen product under extraFlightProduct along with its index,
        // and the activity closes at once; leaving any other way reports no selection from here.
        setResult(RESULT_OK, intent);
        finish();
    }
}
