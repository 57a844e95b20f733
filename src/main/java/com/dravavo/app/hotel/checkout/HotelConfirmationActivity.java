/*
 * Shows the booking confirmation for a hotel. createIntent stores the booking id in the launching
 * Intent. When the base confirmation screen asks for its presenter, getPresenter reads that id
 * back and hands it to a HotelConfirmationModel. The other overrides return fixed hotel values
 * (trip category, header text, icon and product type) for the base class to use.
 */
package com.dravavo.app.hotel.checkout;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.StringRes;

import com.dravavo.app.R;
import com.dravavo.app.common.confirmation.BaseConfirmationActivity;
import com.dravavo.app.common.confirmation.ConfirmationModel;
import com.dravavo.app.enums.ProductType;
import com.dravavo.app.ui.listitem.model.ListItemTypes;

public class HotelConfirmationActivity extends BaseConfirmationActivity {
    public static Intent createIntent(final Context context, final String bookingId) {
        Intent intent = new Intent(context, HotelConfirmationActivity.class);
        // The key must match the one read in getPresenter; if the two differ, the model receives a
        // null booking id.
        intent.putExtra("extraBookingReference", bookingId);
        return intent;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final ListItemTypes.ListItemType getTripCategory() {
        return ListItemTypes.ListItemType.HOTELS;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final ConfirmationModel getPresenter() {
        final Intent intent = getIntent();
        final String bookingId = intent.getStringExtra("extraBookingReference");
        return new HotelConfirmationModel(bookingId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @StringRes
    protected final int getHeaderResId() {
        return R.string.your_hotel_is_booked;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @StringRes
    protected final int getLobIconResId() {
        return R.string.unicodeIcon_solidCircledBuilding;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final ProductType getBookingDetails() {
        return ProductType.HOTEL;
    }
}
