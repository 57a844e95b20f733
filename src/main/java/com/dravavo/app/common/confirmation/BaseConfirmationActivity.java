/*
 * Lays out the shared confirmation screen and fills it from the subclass's hooks: the glyph, the
 * header, and the booking reference from the model that getPresenter gives. The Done button only
 * finishes the activity. A page view named after the product type is sent on each onCreate.
 */
package com.dravavo.app.common.confirmation;

import android.os.Bundle;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseActivity3;
import com.dravavo.app.enums.ProductType;

/**
 * The confirmation of a booking: the product's glyph, the header that it is booked and the
 * booking reference; done closes it.
 */
public abstract class BaseConfirmationActivity extends BaseActivity3 {

    /** The booking that the screen confirms. */
    protected abstract ConfirmationModel getPresenter();

    /**
     * The string resource of the header text.
     */
    protected abstract int getHeaderResId();

    /** The product's glyph (a string of the icon font). */
    protected abstract int getLobIconResId();

    /** The product that was booked. */
    protected abstract ProductType getBookingDetails();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_confirmation);
        // getPresenter is asked once; its booking reference fills the
        // confirmation_label_bookingReference format.
        ConfirmationModel model = getPresenter();
        ((TextView) findViewById(R.id.confirmationIcon)).setText(getLobIconResId());
        ((TextView) findViewById(R.id.confirmationHeader)).setText(getHeaderResId());
        ((TextView) findViewById(R.id.confirmationReference)).setText(
                getString(R.string.confirmation_label_bookingReference, model.getBookingReference()));
        findViewById(R.id.confirmationDone).setOnClickListener(v -> finish());
        // The page name is app.Confirmation. followed by the product constant's name;
        // getBookingDetails must not return null, as name() is called on it.
        analytics.trackPage("app.Confirmation." + getBookingDetails().name());
    }
}
