/*
 * Shows the confirmation screen for a rail booking, supplying the train-specific header, icon,
 * product type and list-item type to the shared base activity. createIntent stores the booking
 * reference as an intent extra. createConfirmationModel reads that extra back, and the model is
 * built lazily and reused for loading.
 */
package com.dravavo.app.rail.confirmation;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.StringRes;

import com.dravavo.app.R;
import com.dravavo.app.common.confirmation.BaseConfirmationActivity;
import com.dravavo.app.common.confirmation.ConfirmationModel;
import com.dravavo.app.product.ProductType;
import com.dravavo.app.ui.listitem.model.ListItemTypes;

public class RailConfirmationActivity extends BaseConfirmationActivity {

    RailConfirmationModel presenter2;

    @Override
    protected final ConfirmationModel getPresenter() {
        // Creates the model from the intent on the first call and reuses presenter2 afterwards.
        if (presenter2 == null) {
            presenter2 = createConfirmationModel();
        }
        return presenter2;
    }

    /**
     * The extra key must match the one read in createConfirmationModel.
     */
    public static Intent createIntent(Context ctx, String bookingReference) {
        final Intent confirmationIntent = new Intent(ctx, RailConfirmationActivity.class);
        confirmationIntent.putExtra("extraBookingReference", bookingReference);
        return confirmationIntent;
    }

    @Override
    public final ListItemTypes.ListItemType getItemType() {
        return ListItemTypes.ListItemType.TRAINS;
    }

    protected final RailConfirmationModel createConfirmationModel() {
        // The booking reference is null if the activity was started without createIntent's extra.
        return new RailConfirmationModel(getIntent().getStringExtra("extraBookingReference"));
    }

    @Override
    @StringRes
    protected final int getHeaderResId() {
        return R.string.your_train_is_booked;
    }

    @Override
    @StringRes
    protected final int getLobIconResId() {
        return R.string.unicodeIcon_solidCircledTrain;
    }

    @Override
    protected final ProductType getProductType() {
        return ProductType.RAIL;
    }

    @Override
    protected final void loadConfirmation() {
        // Uses presenter2, created through getPresenter if not yet set.
        getPresenter();
        presenter2.loadConfirmation();
    }
}
