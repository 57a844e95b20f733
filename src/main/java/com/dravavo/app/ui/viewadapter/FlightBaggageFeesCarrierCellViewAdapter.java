/*
 * Holds the views of one carrier block in the baggage fees list: the carrier name, a link TextView
 * and a fare container LinearLayout. All three are public and are bound by ButterKnife in the
 * constructor.
 */
package com.dravavo.app.ui.viewadapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;

public class FlightBaggageFeesCarrierCellViewAdapter extends BaseViewAdapter {

    @BindView(R.id.baggageFeesCarrierName)
    public TextView carrierName;

    @BindView(R.id.baggageFeesCarrierFareContainer)
    public LinearLayout cabinClassFareContainer;

    @BindView(R.id.baggageFeesCarrierLink)
    public TextView carrierLink;

    public FlightBaggageFeesCarrierCellViewAdapter(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
