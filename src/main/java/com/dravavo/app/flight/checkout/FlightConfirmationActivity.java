/*
 * Flight version of the shared confirmation screen. It gives the base class the flight list type,
 * the header text, the icon and the product type. It builds its model from a booking reference
 * that arrives as an intent extra.
 */
package com.dravavo.app.flight.checkout;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.StringRes;

import com.dravavo.app.R;
import com.dravavo.app.common.confirmation.BaseConfirmationActivity;
import com.dravavo.app.common.confirmation.ConfirmationModel;
import com.dravavo.app.enums.ProductType;
import com.dravavo.app.ui.listitem.model.ListItemTypes.ListItemType;

public class FlightConfirmationActivity extends BaseConfirmationActivity {
    public static Intent newIntent(Context context, String bookingReference) {
        Intent intent = new Intent(context, FlightConfirmationActivity.class);
        // This key must match the one getPresenter reads back, or the model would receive a null
        // booking reference.
        intent.putExtra("extraBookingReference", bookingReference);

        return intent;
    }

    @Override
    public final ListItemType getListItemType() {
        return ListItemType.FLIGHTS;
    }

    @Override
    protected final ConfirmationModel getPresenter() {
        return new FlightConfirmationModel(getIntent().getStringExtra("extraBookingReference"));
    }

    @StringRes
    @Override
    protected final int getHeaderResId() {
        return R.string.your_flight_is_booked;
    }

    @StringRes
    @Override
    protected final int getLobIconResId() {
        return R.string.unicodeIcon_solidCircledPlane;
    }

    @Override
    protected final ProductType getBookingDetails() {
        return ProductType.FLIGHT;
    }
}
