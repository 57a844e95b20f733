package com.dravavo.app.hotel.details.room;

import util.IntentExtras;
import util.ViewHelpers;

import routing.RoomDetailsCallbacks;

import analytics.AnalyticsTracker;
import analytics.EventTracker;
import analytics.ScreenTracker;

import imageloading.ImageLoader;
import imageloading.ImageRequest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.dravavo.app.hotel.checkout.HotelGlobalCheckoutActivity;
import com.dravavo.app.hotel.details.HotelCheckoutRoutingPresenter;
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

import di.AppComponent;
import di.ComponentHolder;

import moxy.presenter.InjectPresenter;

import base.BaseMvpFragment;

/**
 * Room details screen: renders the rate, policies and price, and sends booking through the policy
 * dialog or straight to checkout.
 */
public class HotelRoomDetailsFragment extends BaseMvpFragment implements HotelRateFooter.RateFooterListener, MessageDialogFragment.DialogActionListener, RoomDetailsCallbacks {

    @BindView
    ScrollView rateDetailsScrollView;

    @BindView
    ImageView roomImage;

    @BindView
    HotelRateHeader overviewRateHeaderWidget;

    @BindView
    View overviewOopLabel;

    @BindView
    TextView overviewOopMessage;

    @BindView
    TextView overviewCancellationText;

    @BindView
    TextView overviewPaymentText;

    @BindView
    View overviewLoyaltyText;

    @BindView
    HotelRateIncludesModule includesModule;

    @BindView
    View policiesHeader;

    @BindView
    TextView policiesPaymentText;

    @BindView
    TextView policiesCancellationText;

    @BindView
    HotelRateFooter priceWidget;

    @BindView
    View hotelUnlockedRateContainer;

    @BindView
    TextView roomCancellationInfoIcon;

    @BindView
    View roomCancellationSummary;

    @InjectPresenter
    HotelCheckoutRoutingPresenter checkoutRoutingPresenter;

    public HotelRoom hotelRoom;
    public boolean mipEnabled;

    /**
     * Both the payment text and the cancellation summary scroll the view down to the policies
     * section.
     */
    @Override
    public final void setupClickListeners() {
        overviewPaymentText.setOnClickListener(new PoliciesScrollListener());
        roomCancellationSummary.setOnClickListener(new PoliciesScrollListener());
        priceWidget.setClickListener(this);
    }

    @Override
    public final int getLayoutResId() {
        return 2131624071;
    }

    /**
     * Reads from the same bundle shape the activity builds as arguments and that
     * onSaveInstanceState writes.
     */
    @Override
    public final void restoreState(Bundle b) {
        hotelRoom = IntentExtras.readFromBundle(b, EncodedStrings.decode("26053"), HotelRoom.class);
        mipEnabled = b.getBoolean(EncodedStrings.decode("26054"));
    }

    /**
     * Binds every section from hotelRoom, which must be non-null by now.
     */
    @Override
    public final void renderRoom() {
        // Image.
        final HotelPhotoUrls photoUrls = hotelRoom.getPhotoUrls();
        // With no 1000-wide photo the image is hidden instead of being left on its placeholder.
        if (photoUrls != null && photoUrls.getWidth1000() != null) {
            ImageRequest request = ImageLoader.get().load(photoUrls.getWidth1000().getPhotoUrl());
            request.placeholder(2131230953);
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
        // Non-refundable rooms always use the fixed string; otherwise the lodging rules summary is
        // used, with a decoded fallback when the rules are absent.
        if (hotelRoom.isNotRefundable()) {
            cancellationPolicyMessage = getString(2132017608);
        } else {
            final HotelLodgingRules lodgingRules = hotelRoom.getLodgingRules();
            cancellationPolicyMessage = (lodgingRules != null) ?
                    lodgingRules.getCancellationSummary() : EncodedStrings.decode("26059");
        }
        ViewHelpers.bindText(overviewCancellationText, cancellationPolicyMessage);
        ViewHelpers.bindText(overviewPaymentText, hotelRoom.getPaymentType());
        ViewHelpers.setVisibleIf(overviewLoyaltyText, hotelRoom.isLoyaltyEligible());
        boolean isMobileRate = hotelRoom.isHotelMipAvailableForRoom(mipEnabled);
        ViewHelpers.setVisibleIf(hotelUnlockedRateContainer, isMobileRate);

        // Room cancellation policy info icon, show if partially refundable or refundability is unknown,
        // and a cancellation summary is present
        if (!hotelRoom.isPartiallyRefundable() && !hotelRoom.isRefundableIndicatorMissing()
                || !CommonUtils.isNotEmpty(cancellationPolicyMessage)) {
            roomCancellationInfoIcon.setVisibility(View.GONE);
        } else {
            roomCancellationInfoIcon.setVisibility(View.VISIBLE);
        }

        // Inclusions.
        if (!hotelRoom.hasFreeWifi() && !hotelRoom.hasFreeBreakfast() && !hotelRoom.hasFreeParking()) {
            includesModule.includesContainer.setVisibility(View.GONE);
        } else {
            includesModule.includesContainer.setVisibility(View.VISIBLE);
            ViewHelpers.setVisibleIf(includesModule.wifiIcon, hotelRoom.hasFreeWifi());
            ViewHelpers.setVisibleIf(includesModule.breakfastIcon, hotelRoom.hasFreeBreakfast());
            ViewHelpers.setVisibleIf(includesModule.parkingIcon, hotelRoom.hasFreeParking());
        }
        ViewHelpers.bindText(includesModule.includesText, hotelRoom.getIncludesString());
        ViewHelpers.bindText(includesModule.descriptionText, TextFormatter.format(hotelRoom.getRoomDescription()));

        // Policies.
        final HotelLodgingRules lodgingRules = hotelRoom.getLodgingRules();

        // Without lodging rules the policy texts are left as they were.
        if (lodgingRules != null) {
            String paymentText = TextFormatter.format(lodgingRules.getPaymentText());
            ViewHelpers.bindText(policiesPaymentText, paymentText);
            String cancellationText = TextFormatter.format(lodgingRules.getCancellationText());
            ViewHelpers.bindText(policiesCancellationText, cancellationText);
        }

        //Price
        if (hotelRoom.getPrice() != null) {
            // getUserCurrency is assumed non-null whenever a price exists.
            HotelCurrency userCurrency = hotelRoom.getPrice().getUserCurrency();
            String currencyCode = userCurrency.getCurrencyCode();
            priceWidget.priceText.setText(PriceFormatter.format(currencyCode, userCurrency.getAmountRounded()));
            TextView crossedOutView = priceWidget.crossedOutPriceText;
            ViewHelpers.bindText(crossedOutView, PriceFormatter.format(currencyCode, userCurrency.getCrossedOutPriceRounded()));
            // Strike through the crossed-out price.
            crossedOutView.setPaintFlags(crossedOutView.getPaintFlags() | 0x10);
        }
        // A total price label takes priority; the per-price label binds only when there is no
        // total price.
        if (hotelRoom.getTotalPrice() != null) {
            ViewHelpers.bindText(priceWidget.totalPriceLabel, hotelRoom.getTotalPrice().getPriceTypeLabel());
        } else if (hotelRoom.getPrice() != null) {
            ViewHelpers.bindText(priceWidget.priceTypeLabel, hotelRoom.getPrice().getPriceTypeLabel());
        }
        ViewHelpers.setVisibleIf(priceWidget.policyViolationIcon, hotelRoom.hasPolicyViolations());
    }

    @Override
    public final void showLoading() {
        hostActivity.showProgress(true);
    }

    @Override
    public final void hideLoading() {
        hostActivity.hideProgress();
    }

    @Override
    public final void showError(String message) {
        String errorTitle = getString(2132017691);
        MessageDialogFragment.newInstance(null, errorTitle, getString(2132017506), null, MessageDialogFragment.DialogAction.ERROR, null).show(getChildFragmentManager(), EncodedStrings.decode("26055"));
        String fullMessage = CommonUtils.joinText(errorTitle, message);
        // The dialog shows fixed strings, but the tracked error joins the title with the caller's
        // message.
        analyticsTracker.trackError(TrackingPage.HOTEL_DETAILS, EncodedStrings.decode("26056"), fullMessage);
    }

    @Override
    public final void injectDependencies(ComponentHolder cHolder) {
        AppComponent component = cHolder.appComponent;
        sessionManager = component.sessionManagerProvider.get();
        configManager = component.configManagerProvider.get();
        analyticsTracker = component.analyticsTrackerProvider.get();
        featureManager = component.featureManagerProvider.get();
        eventTracker = (EventTracker) component.eventTrackerProvider.get();
        ScreenTracker screenTracker = component.screenTrackerProvider.get();
    }

    @Override
    public final void openCheckout(String checkoutKey) {
        Intent openCheckout = HotelGlobalCheckoutActivity.newIntent(requireContext(), checkoutKey, true);
        // 200 is the request code for the checkout result.
        startActivityForResult(openCheckout, 200);
    }

    /**
     * A room with violations and a non-empty message must be confirmed in the policy dialog before
     * checkout. Any other room goes straight to checkout.
     */
    public final void onBookClicked() {
        // Track the click.
        AnalyticsTracker analyticsTracker = this.analyticsTracker;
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

            Bundle args = new Bundle();
            // The room goes into the dialog's arguments and comes back through onDialogAction.
            IntentExtras.writeToBundle(args, EncodedStrings.decode("26049"), hotelRoom);
            MessageDialogFragment.newInstance(
                    getString(2132017964),
                    hotelRoom.getViolationMessage(),
                    getString(2132017499),
                    getString(2132017497),
                    MessageDialogFragment.DialogAction.POLICY_WARNING,
                    args
            ).show(getChildFragmentManager(), EncodedStrings.decode("26050"));
        } else {
            checkoutRoutingPresenter.startCheckout(hotelRoom);
        }
    }

    /**
     * Only ordinal 2 starts checkout, so reordering DialogAction changes this path. All other
     * actions go to the base class.
     */
    @Override
    public final void onDialogAction(MessageDialogFragment.DialogAction action, Bundle args) {
        // Ordinal 2 is the continue action of the policy dialog.
        switch (action.ordinal()) {
            case 2:
                analyticsTracker.trackClick(
                        EncodedStrings.decode("26041"),
                        EncodedStrings.decode("26042")
                );
                checkoutRoutingPresenter.startCheckout(hotelRoom);
                break;
            default:
                super.onDialogAction(action, args);
                break;
        }
    }

    @Override
    public final void trackDialogAction(MessageDialogFragment.DialogAction action) {
        // Uses the same ordinal 2 as onDialogAction; the two must stay in step.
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
        IntentExtras.writeToBundle(bundle, EncodedStrings.decode("26057"), hotelRoom);
        bundle.putBoolean(EncodedStrings.decode("26058"), mipEnabled);
    }

    /*
     * Inner classes.
     */

    public final class PoliciesScrollListener implements View.OnClickListener {

        @Override
        public final void onClick(View v) {
            // Scrolls to the header's current Y position, cast to int.
            rateDetailsScrollView.smoothScrollTo(0, (int) policiesHeader.getY());
        }
    }
}
