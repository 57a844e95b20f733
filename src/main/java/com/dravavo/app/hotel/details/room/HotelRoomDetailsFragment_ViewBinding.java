/*
 * Fills every field of HotelRoomDetailsFragment that carries a BindView annotation by looking up
 * the view with the matching id in the inflated root, and clears them again on unbind. Most fields
 * are found and then cast to the field's type, while plain View fields skip the cast. The ids here
 * must match the BindView ids on the fragment's fields. Each binding can be unbound only once.
 */
package com.dravavo.app.hotel.details.room;

import binding.ViewFinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dravavo.app.R;
import com.dravavo.app.hotel.details.HotelRateFooter;
import com.dravavo.app.hotel.details.HotelRateHeader;
import com.dravavo.app.hotel.results.HotelRateIncludesModule;

import runtime.strings.EncodedStrings;

public class HotelRoomDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; a null value is how a repeated unbind is
     * detected.
     */
    public HotelRoomDetailsFragment target;

    public HotelRoomDetailsFragment_ViewBinding(HotelRoomDetailsFragment target, View source) {
        this.target = target;

        // This field uses the single-call form that finds and casts in one step; the others find
        // first and then cast with the same id repeated.
        target.rateDetailsScrollView = ViewFinder.findRequiredViewAsType(source, R.id.hotel_rate_details_scroll_view, EncodedStrings.decode("26119"), ScrollView.class);
        String roomImageField = EncodedStrings.decode("26120");
        // castView receives the same id and decoded description as the lookup, so keep them in
        // step when an id changes.
        target.roomImage = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.hotel_rate_details_image, roomImageField), R.id.hotel_rate_details_image, roomImageField, ImageView.class);
        String rateHeaderField = EncodedStrings.decode("26121");
        target.overviewRateHeaderWidget = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.hotel_rate_header, rateHeaderField), R.id.hotel_rate_header, rateHeaderField, HotelRateHeader.class);
        // Fields typed as plain View need no cast.
        target.overviewOopLabel = ViewFinder.findRequiredView(source, R.id.hotel_rate_details_out_of_policy_label, EncodedStrings.decode("26122"));
        String oopMessageField = EncodedStrings.decode("26123");
        target.overviewOopMessage = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rate_details_oop_message, oopMessageField), R.id.rate_details_oop_message, oopMessageField, TextView.class);
        String cancellationTextField = EncodedStrings.decode("26124");
        target.overviewCancellationText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.hotel_rate_details_cancel_policy, cancellationTextField), R.id.hotel_rate_details_cancel_policy, cancellationTextField, TextView.class);
        String paymentTextField = EncodedStrings.decode("26125");
        target.overviewPaymentText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.hotel_rate_details_payment_policy, paymentTextField), R.id.hotel_rate_details_payment_policy, paymentTextField, TextView.class);
        target.overviewLoyaltyText = ViewFinder.findRequiredView(source, R.id.hotel_rate_details_nightly_label, EncodedStrings.decode("26126"));
        String includesField = EncodedStrings.decode("26127");
        // Must be the HotelRateIncludesModule class, because renderRoom reaches into its
        // container, row and text fields.
        target.includesModule = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rate_includes, includesField), R.id.rate_includes, includesField, HotelRateIncludesModule.class);
        target.policiesHeader = ViewFinder.findRequiredView(source, R.id.hotel_rate_details_policies_text, EncodedStrings.decode("26128"));
        String policiesPaymentField = EncodedStrings.decode("26129");
        target.policiesPaymentText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rate_policies_payment_text, policiesPaymentField), R.id.rate_policies_payment_text, policiesPaymentField, TextView.class);
        String policiesCancellationField = EncodedStrings.decode("26130");
        target.policiesCancellationText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rate_policies_cancellation_text, policiesCancellationField), R.id.rate_policies_cancellation_text, policiesCancellationField, TextView.class);
        String priceWidgetField = EncodedStrings.decode("26131");
        // Must be a HotelRateFooter, because the fragment sets its click listener and writes into
        // its price and label fields.
        target.priceWidget = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.hotel_rate_details_price_container, priceWidgetField), R.id.hotel_rate_details_price_container, priceWidgetField, HotelRateFooter.class);
        // This is the container whose visibility renderRoom toggles for the unlocked rate.
        target.hotelUnlockedRateContainer = ViewFinder.findRequiredView(source, R.id.hotel_unlocked_rate_container, EncodedStrings.decode("26132"));
        String cancellationIconField = EncodedStrings.decode("26133");
        target.roomCancellationInfoIcon = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.cancellation_info_icon, cancellationIconField), R.id.cancellation_info_icon, cancellationIconField, TextView.class);
        // Bound as a plain View because the fragment only attaches a click listener to it.
        target.roomCancellationSummary = ViewFinder.findRequiredView(source, R.id.cancellation_summary, EncodedStrings.decode("26134"));
    }

    @Override
    public final void unbind() {
        HotelRoomDetailsFragment target = this.target;
        // A second unbind finds the target already null and throws here.
        if (target == null) throw new IllegalStateException(EncodedStrings.decode("26135"));
        // Cleared before the fields, so the binding itself stops referring to the fragment.
        this.target = null;

        // Nulls every field the constructor set, so adding a bound field needs a line in both
        // places.
        target.rateDetailsScrollView = null;
        target.roomImage = null;
        target.overviewRateHeaderWidget = null;
        target.overviewOopLabel = null;
        target.overviewOopMessage = null;
        target.overviewCancellationText = null;
        target.overviewPaymentText = null;
        target.overviewLoyaltyText = null;
        target.includesModule = null;
        target.policiesHeader = null;
        target.policiesPaymentText = null;
        target.policiesCancellationText = null;
        target.priceWidget = null;
        target.hotelUnlockedRateContainer = null;
        target.roomCancellationInfoIcon = null;
        target.roomCancellationSummary = null;
    }
}
