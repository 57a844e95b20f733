/*
 * Holds the four TextViews of one cabin-class row in the baggage fees list: the cabin name, two
 * bag prices and the carry-on price. They are public, and ButterKnife.bind fills them before the
 * constructor returns.
 */
package com.dravavo.app.ui.viewadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;

public class FlightBaggageFeesCabinClassCellViewAdapter extends BaseViewAdapter {

    @BindView(R.id.baggageFeesCellCabinName)
    public TextView cabinClass;

    @BindView(R.id.baggageFeesCellPriceBag1)
    public TextView bag1Price;

    @BindView(R.id.baggageFeesCellPriceBag2)
    public TextView bag2Price;

    @BindView(R.id.baggageFeesCellPriceCarryOn)
    public TextView carryOnPrice;

    public FlightBaggageFeesCabinClassCellViewAdapter(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
