/*
 * Shows one hotel room's details and starts checkout when booking is chosen. The details are the
 * photo, rate header, out-of-policy warning, cancellation and payment summaries, included extras,
 * full policy texts and price. setupViews first reads the room and mipEnabled flag from the
 * arguments, then renderRoom fills the views supplied by the view binding. Booking goes through
 * checkoutRoutingPresenter, either straight away or after the user continues past an out-of-policy
 * dialog. The overridden callbacks showProgress, hideProgress, onBookingError and
 * openGlobalCheckout cover loading, errors and the move to the checkout screen.
 */
package com.dravavo.app.hotel.details.room;

import util.IntentExtras;
import util.ViewHelpers;

import routing.RoomDetailsCallbacks;

import com.dravavo.app.manager.AnalyticsTracker;

import imageloading.ImageLoader;
import imageloading.ImageRequest;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.dravavo.app.R;

import com.dravavo.app.hotel.checkout.HotelGlobalCheckoutActivity;
import app.hotel.checkout.HotelCheckoutRoutingPresenter;
import com.dravavo.app.hotel.details.HotelRateFooter;
import com.dravavo.app.hotel.details.HotelRateHeader;
import com.dravavo.app.hotel.model.response.shopping.HotelCurrency;
import com.dravavo.app.hotel.model.response.shopping.HotelLodgingRules;
import com.dravavo.app.hotel.model.response.shopping.HotelPhotoUrls;
import com.dravavo.app.hotel.model.response.shopping.HotelRoom;
import com.dravavo.app.hotel.results.HotelRateIncludesModule;

import common.CommonUtils;

import currency.PriceFormatter;

import dialogs.MessageDialogFragment;

import runtime.strings.EncodedStrings;

import text.TextFormatter;

import tracking.TrackingPage;

import java.util.HashMap;

import di.ScreenComponent;

import moxy.presenter.InjectPresenter;

import base.BaseMvpFragment;

public class HotelRoomDetailsFragment extends BaseMvpFragment implements HotelRateFooter.RateFooterListener, MessageDialogFragment.DialogActionListener, RoomDetailsCallbacks {

    @BindView(R.id.hotel_rate_details_scroll_view)
    ScrollView rateDetailsScrollView;

    @BindView(R.id.hotel_rate_details_image)
    ImageView roomImage;

    @BindView(R.id.hotel_rate_header)
    HotelRateHeader overviewRateHeaderWidget;

    @BindView(R.id.hotel_rate_details_out_of_policy_label)
    View overviewOopLabel;

    @BindView(R.id.rate_details_oop_message)
    TextView overviewOopMessage;

    @BindView(R.id.hotel_rate_details_cancel_policy)
    TextView overviewCancellationText;

    @BindView(R.id.hotel_rate_details_payment_policy)
    TextView overviewPaymentText;

    @BindView(R.id.hotel_rate_details_nightly_label)
    View overviewLoyaltyText;

    @BindView(R.id.rate_includes)
    HotelRateIncludesModule includesModule;

    @BindView(R.id.hotel_rate_details_policies_text)
    View policiesHeader;

    @BindView(R.id.rate_policies_payment_text)
    TextView policiesPaymentText;

    @BindView(R.id.rate_policies_cancellation_text)
    TextView policiesCancellationText;

    @BindView(R.id.hotel_rate_details_price_container)
    HotelRateFooter priceWidget;

    @BindView(R.id.hotel_unlocked_rate_container)
    View hotelUnlockedRateContainer;

    @BindView(R.id.cancellation_info_icon)
    TextView roomCancellationInfoIcon;

    @BindView(R.id.cancellation_summary)
    View roomCancellationSummary;

    @InjectPresenter
    HotelCheckoutRoutingPresenter checkoutRoutingPresenter;

    /**
     * Read from the arguments in restoreState and written out again in onSaveInstanceState under
     * the same keys.
     */
    public HotelRoom hotelRoom;
    public boolean mipEnabled;

    @Override
    public final void setupViews() {
        // Must come before renderRoom, which calls methods on hotelRoom.
        restoreState(getArguments());
        renderRoom();
        // Both the payment summary and the cancellation summary scroll down to the full policies
        // section.
        overviewPaymentText.setOnClickListener(new PoliciesScrollListener());
        roomCancellationSummary.setOnClickListener(new PoliciesScrollListener());
        // The footer reports its clicks back to this fragment as its RateFooterListener.
        priceWidget.setClickListener(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_hotel_room_details;
    }

    public final void restoreState(Bundle b) {
        // These keys match what the activity writes into the arguments; if the flag key is absent,
        // getBoolean gives false.
        hotelRoom = IntentExtras.readFromBundle(b, EncodedStrings.decode("25857"), HotelRoom.class);
        mipEnabled = b.getBoolean(EncodedStrings.decode("25856"));
    }

    public final void renderRoom() {
        // Image.
        final HotelPhotoUrls photoUrls = hotelRoom.getPhotoUrls();
        // Only the 1000-width photo is used; without it the image view is hidden instead of
        // showing the placeholder.
        if (photoUrls != null && photoUrls.getWidth1000() != null) {
            ImageRequest request = ImageLoader.get().load(photoUrls.getWidth1000().getPhotoUrl());
            request.placeholder(R.drawable.image__missing__fill);
            request.into(roomImage, null);
            roomImage.setVisibility(View.VISIBLE);
        } else {
            roomImage.setVisibility(View.GONE);
        }

        // Rate Type header.
        overviewRateHeaderWidget.bindRoom(hotelRoom);

        // Out-of-policy warning.
        ViewHelpers.setVisibleIf(overviewOopLabel, hotelRoom.hasPolicyViolations());
        ViewHelpers.bindText(overviewOopMessage, hotelRoom.getViolationMessage());
        // Overview summary.
        final String cancellationPolicyMessage;
        // A non-refundable room gets a fixed label; otherwise the summary comes from the lodging
        // rules, or from a decoded fallback string when there are no rules.
        if (hotelRoom.isNotRefundable()) {
            cancellationPolicyMessage = getString(R.string.hotelRates_label_nonRefundable);
        } else {
            final HotelLodgingRules lodgingRules = hotelRoom.getLodgingRules();
            cancellationPolicyMessage = (lodgingRules != null) ?
                    lodgingRules.getCancellationSummary() : EncodedStrings.decode("26059");
        }
        ViewHelpers.bindText(overviewCancellationText, cancellationPolicyMessage);
        ViewHelpers.bindText(overviewPaymentText, hotelRoom.getPaymentType());
        ViewHelpers.setVisibleIf(overviewLoyaltyText, hotelRoom.isLoyaltyEligible());
        // The unlocked-rate row depends on both the room and the flag passed in by the activity.
        boolean isMobileRate = hotelRoom.isHotelMipAvailableForRoom(mipEnabled);
        ViewHelpers.setVisibleIf(hotelUnlockedRateContainer, isMobileRate);

        // Room cancellation policy info icon, show if partially refundable or refundability is unknown,
        // and a cancellation summary is present
        if (!hotelRoom.isPartiallyRefundable() && !hotelRoom.isRefundableIndicatorMissing()
                || !CommonUtils.isNotEmpty(cancellationPolicyMessage)) {
            // Traced: a partially refundable room with a non-empty message reaches the else branch
            // and shows the icon. A room that is neither partially refundable nor missing its
            // indicator hides it, and so does any room with an empty message.
            roomCancellationInfoIcon.setVisibility(View.GONE);
        } else {
            roomCancellationInfoIcon.setVisibility(View.VISIBLE);
        }

        // Inclusions.
        if (!hotelRoom.hasFreeWifi() && !hotelRoom.hasFreeBreakfast() && !hotelRoom.hasFreeParking()) {
            includesModule.includesContainer.setVisibility(View.GONE);
        } else {
            includesModule.includesContainer.setVisibility(View.VISIBLE);
            ViewHelpers.setVisibleIf(includesModule.wifiIncludeRow, hotelRoom.hasFreeWifi());
            ViewHelpers.setVisibleIf(includesModule.breakfastIncludeRow, hotelRoom.hasFreeBreakfast());
            ViewHelpers.setVisibleIf(includesModule.parkingIncludeRow, hotelRoom.hasFreeParking());
        }
        // The note and description are bound even when the container above is hidden.
        ViewHelpers.bindText(includesModule.noteText, hotelRoom.getIncludesString());
        ViewHelpers.bindText(includesModule.detailText, TextFormatter.format(hotelRoom.getRoomDescription()));

        // Policies.
        final HotelLodgingRules lodgingRules = hotelRoom.getLodgingRules();

        // Without lodging rules the two policy text views are left unbound.
        if (lodgingRules != null) {
            String paymentText = TextFormatter.format(lodgingRules.getPaymentText());
            ViewHelpers.bindText(policiesPaymentText, paymentText);
            String cancellationText = TextFormatter.format(lodgingRules.getCancellationText());
            ViewHelpers.bindText(policiesCancellationText, cancellationText);
        }

        //Price
        if (hotelRoom.getPrice() != null) {
            // The current price and the crossed-out price are both formatted with the
            // user-currency code and their rounded amounts.
            HotelCurrency userCurrency = hotelRoom.getPrice().getUserCurrency();
            String currencyCode = userCurrency.getCurrencyCode();
            priceWidget.priceText.setText(PriceFormatter.format(currencyCode, userCurrency.getAmountRounded()));
            TextView crossedOutView = priceWidget.crossedOutPriceText;
            ViewHelpers.bindText(crossedOutView, PriceFormatter.format(currencyCode, userCurrency.getCrossedOutPriceRounded()));
            // Strike through the crossed-out price.
            crossedOutView.setPaintFlags(crossedOutView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // The total-price label takes precedence: the price-type label is bound only when there is
        // no total price, so at most one of the two gets text here.
        if (hotelRoom.getTotalPrice() != null) {
            ViewHelpers.bindText(priceWidget.totalPriceLabel, hotelRoom.getTotalPrice().getPriceTypeLabel());
        } else if (hotelRoom.getPrice() != null) {
            ViewHelpers.bindText(priceWidget.priceTypeLabel, hotelRoom.getPrice().getPriceTypeLabel());
        }
        // The footer's violation icon follows the same check as the overview out-of-policy label.
        ViewHelpers.setVisibleIf(priceWidget.policyViolationIcon, hotelRoom.hasPolicyViolations());
    }

    @Override
    public final void showProgress() {
        getBaseActivity().showLoading();
    }

    @Override
    public final void hideProgress() {
        getBaseActivity().hideLoading();
    }

    @Override
    public final void onBookingError(String message) {
        String errorTitle = getString(R.string.load_booking_error);
        // The error dialog passes no title and shows only an OK button; the error-title string is
        // passed in the message slot.
        MessageDialogFragment.newInstance(null, errorTitle, getString(R.string.general_action_ok), null, MessageDialogFragment.DialogAction.ERROR, null).show(getChildFragmentManager(), EncodedStrings.decode("26055"));
        // The tracked error joins the title with the message passed in by the caller.
        String fullMessage = CommonUtils.joinText(errorTitle, message);
        analyticsTracker.trackError(TrackingPage.HOTEL_DETAILS, EncodedStrings.decode("26056"), fullMessage);
    }

    @Override
    public final void injectDependencies(ScreenComponent component) {
        // Only analyticsTracker is injected here; the presenter arrives through Moxy instead.
        analyticsTracker = component.getAnalyticsTracker().get();
    }

    @Override
    public final void openGlobalCheckout(String checkoutKey) {
        Intent openCheckout = HotelGlobalCheckoutActivity.createIntent(requireContext(), checkoutKey, true);
        // Checkout is started for a result with request code 200.
        startActivityForResult(openCheckout, 200);
    }

    public final void onBookClicked() {
        // Track the click.
        boolean isHotelMip = hotelRoom.isHotelMipAvailableForRoom(mipEnabled);
        String hotelWarningStatus = isHotelMip ? EncodedStrings.decode("26043") : EncodedStrings.decode("26044");
        HashMap<String, String> data = new HashMap<>();
        CommonUtils.putTrackingParam(hotelWarningStatus, 39, data);

        analyticsTracker.trackEvent(TrackingPage.HOTEL_DETAILS,
                EncodedStrings.decode("26045"),
                EncodedStrings.decode("26046"),
                data);

        // Show OOP dialog, if needed.
        if (hotelRoom.hasPolicyViolations() && CommonUtils.isNotEmpty(hotelRoom.getViolationMessage())) {

            // Track that the policy dialog is shown
            analyticsTracker.trackView(
                    TrackingPage.HOTEL_DETAILS,
                    EncodedStrings.decode("26048"),
                    AnalyticsTracker.violationParams(EncodedStrings.decode("26047"), hotelRoom.getListOfViolationMessages())
            );

            // The room is also packed into the dialog's arguments, under a key separate from the
            // fragment's own keys.
            Bundle args = new Bundle();
            IntentExtras.writeToBundle(args, EncodedStrings.decode("26049"), hotelRoom);
            MessageDialogFragment.newInstance(
                    getString(R.string.out_of_policy),
                    hotelRoom.getViolationMessage(),
                    getString(R.string.general_action_continue),
                    getString(R.string.general_action_cancel),
                    MessageDialogFragment.DialogAction.POLICY_WARNING,
                    args
            ).show(getChildFragmentManager(), EncodedStrings.decode("26050"));
        } else {
            // A room with no violation, or a violation with no message text, goes straight to
            // checkout without a dialog.
            checkoutRoutingPresenter.openCheckout(hotelRoom);
        }
    }

    @Override
    public final void onDialogAction(MessageDialogFragment.DialogAction action, Bundle args) {
        // Ordinal 2 is the continue action of the policy dialog.
        switch (action.ordinal()) {
            // This depends on the enum's declaration order, so reordering DialogAction changes
            // which action lands in this branch.
            case 2:
                analyticsTracker.trackClick(
                        EncodedStrings.decode("26041"),
                        EncodedStrings.decode("26042")
                );
                // Uses the fragment's own hotelRoom rather than reading the room from args.
                checkoutRoutingPresenter.openCheckout(hotelRoom);
                break;
            default:
                // Every other action falls back to the interface's default handling.
                MessageDialogFragment.DialogActionListener.super.onDialogAction(action, args);
                break;
        }
    }

    @Override
    public final void trackDialogAction(MessageDialogFragment.DialogAction action) {
        // The same ordinal check as in onDialogAction; this method only records a click, and
        // opening checkout is left to onDialogAction.
        if (action.ordinal() == 2) {
            analyticsTracker.trackClick(
                    EncodedStrings.decode("26051"),
                    EncodedStrings.decode("26052")
            );
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saved under the same keys the arguments use.
        IntentExtras.writeToBundle(bundle, EncodedStrings.decode("25857"), hotelRoom);
        bundle.putBoolean(EncodedStrings.decode("25856"), mipEnabled);
    }

    /*
     * Inner classes.
     */

    public final class PoliciesScrollListener implements View.OnClickListener {

        @Override
        public final void onClick(View v) {
            // Uses the policies header's y position within its parent as the vertical scroll
            // target, so the scroll stops at that section's heading.
            rateDetailsScrollView.smoothScrollTo(0, (int) policiesHeader.getY());
        }
    }
}
