/*
 * Builds the legal and fare-information screen for a priced flight product, choosing what to show
 * from the current user, the rules helper and the app configuration. populateViews first sets each
 * block's visibility, then fills the refundability text in one of two ways: when isNAUser is true
 * it derives a refundable or non-refundable label from every segment's mini rules, and otherwise
 * it joins the helper's notice texts. The click handlers open rules and restrictions, open
 * configured URLs, or swap in a longer pricing message, using rulesHelper, sessionManager and
 * configManager inherited from FlightPricingBaseActivity.
 */
package com.dravavo.app.flight.pricing;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravavo.app.R;
import com.dravavo.app.entity.AuthResponse;
import com.dravavo.app.flight.model.response.MiniRule;
import com.dravavo.app.flight.model.response.PricedProduct;
import com.dravavo.app.flight.model.response.pricing.FareElement;
import com.dravavo.app.flight.model.response.pricing.PricingMessage;
import com.dravavo.app.flight.model.response.results.FlightSegment;
import com.dravavo.app.flight.model.response.results.SegmentTravelerInfo;
import com.dravavo.app.util.NetworkUtils;
import com.dravavo.app.util.ViewUtils;
import com.dravavo.common.util.BundleUtils;
import com.dravavo.common.util.CollectionUtils;

import java.util.Collections;
import java.util.List;

/**
 * Shows booking procedure information such as terms and conditions and other links.
 */
public class FlightPricingLegalInfoActivity extends FlightPricingBaseActivity {

    /**
     * ButterKnife binds these from the layout; termsAndConditions, its divider,
     * refundabilityInformation and nonTransferInformation are shown or hidden together by the
     * isNAUser check.
     */
    @BindView(R.id.termsAndConditions) View termsAndConditions;
    @BindView(R.id.termsAndConditionsDivider) View termsAndConditionsDivider;
    @BindView(R.id.doubleOneWayInformation) TextView doubleOneWayInformation;
    @BindView(R.id.refundabilityInformation) TextView refundabilityInformation;
    @BindView(R.id.nonTransferInformation) View nonTransferInformation;
    @BindView(R.id.bookingFeesInformation) View bookingFeesInformation;
    @BindView(R.id.quebecSurchargeInfo) View quebecSurchargeInfo;

    /**
     * Puts the priced product into the intent under the key extraPricedProduct; this class never
     * reads that extra itself.
     */
    public static Intent newIntent(Context context, PricedProduct pricedProduct) {
        Intent intent = new Intent(context, FlightPricingLegalInfoActivity.class);
        BundleUtils.putValue(intent, "extraPricedProduct", pricedProduct);
        return intent;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_flight_pricing_legal_info;
    }

    @Override
    protected final void populateViews() {

        boolean showLegalStuff = sessionManager.getCurrentUser().isNAUser();

        // When showLegalStuff is false this also hides refundabilityInformation and
        // nonTransferInformation, but the else branch below turns one of them back on.
        for (View legalView : new View[] {termsAndConditions, termsAndConditionsDivider, refundabilityInformation, nonTransferInformation}) {
            ViewUtils.setVisible(legalView, showLegalStuff);
        }

        ViewUtils.setVisible(doubleOneWayInformation, rulesHelper.isDoubleOneWay());

        FareElement fareElement = rulesHelper.getFareElement();
        // The fee notice shows only if a fare element and its total exist and the amount is above
        // zero; for example, a total of 0.00 hides it and 12.50 shows it.
        boolean bookingFeesAreGreaterThanZero = (fareElement != null && fareElement.getTotal() != null) && fareElement.getTotal().getAmount().floatValue() > 0;
        ViewUtils.setVisible(bookingFeesInformation, bookingFeesAreGreaterThanZero);

        ViewUtils.setVisible(quebecSurchargeInfo, sessionManager.getCurrentUser().isCAUser());

        // Initialize the Rules and Restrictions message
        if (showLegalStuff) {
            // Starts as refundable and stays so only if every segment is refundable, so an empty
            // segment list gives the refundable label. Example: if segment one allows a refund and
            // segment two has no rules, the loop stops at segment two and the label reads
            // non-refundable.
            boolean isRefundable = true;
            for (FlightSegment segment : rulesHelper.pricedProduct.getAllSegments()) {
                boolean isRefundablePerSegment = false;
                SegmentTravelerInfo segmentTravelerInfo = FlightPricingRulesHelper.getSegmentTravelerInfo(segment);
                // A missing traveler info, rules container or rule list falls back to an empty
                // list, which leaves the segment non-refundable.
                List<MiniRule> miniRules = segmentTravelerInfo != null && segmentTravelerInfo.getRulesAndRegulations() != null
                        && segmentTravelerInfo.getRulesAndRegulations().getRules() != null
                        ? segmentTravelerInfo.getRulesAndRegulations().getRules()
                        : Collections.<MiniRule>emptyList();
                // Only the first rule that carries refund data decides the segment; later rules
                // are ignored even if they disagree.
                for (MiniRule miniRule : miniRules) {
                    if (miniRule.getRefund() != null) {
                        isRefundablePerSegment = miniRule.getRefund().isPossible();
                        break;
                    }
                }
                if (!isRefundablePerSegment) {
                    isRefundable = false;
                    break;
                }
            }
            if (isRefundable) {
                refundabilityInformation.setText(R.string.flightLegalInfo_label_refundable);
            } else {
                refundabilityInformation.setText(R.string.flightLegalInfo_label_nonRefundable);
            }
        } else {
            // Joins the primary notice and the non-transfer notice, each with its title on the
            // line above when that title is non-empty, and puts a blank line between them only
            // when both exist; a title without its notice is dropped.
            String legalInformation = "";
            if (CollectionUtils.isNotEmpty(rulesHelper.getPrimaryNotice())) {
                if (CollectionUtils.isNotEmpty(rulesHelper.getPrimaryNoticeTitle())) {
                    legalInformation += rulesHelper.getPrimaryNoticeTitle() + "\n";
                }
                legalInformation += rulesHelper.getPrimaryNotice();
            }
            if (CollectionUtils.isNotEmpty(rulesHelper.getNonTransferNotice())) {
                if (CollectionUtils.isNotEmpty(legalInformation)) {
                    legalInformation += "\n\n";
                }
                if (CollectionUtils.isNotEmpty(rulesHelper.getNonTransferNoticeTitle())) {
                    legalInformation += rulesHelper.getNonTransferNoticeTitle() + "\n";
                }
                legalInformation += rulesHelper.getNonTransferNotice();
            }

            // With no notice text, the plain nonTransferInformation view is shown instead;
            // otherwise the joined text goes into refundabilityInformation and replaces it.
            if (CollectionUtils.isEmpty(legalInformation)) {
                refundabilityInformation.setVisibility(View.GONE);
                nonTransferInformation.setVisibility(View.VISIBLE);
            } else {
                refundabilityInformation.setText(legalInformation);
                refundabilityInformation.setVisibility(View.VISIBLE);
                nonTransferInformation.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.rulesAndRestrictions)
    protected void onRulesAndRestrictionsClicked() {
        startActivity(FlightRulesAndRestrictionsActivity.newIntent(this, rulesHelper.pricedProduct));
    }

    @OnClick(R.id.termsAndConditions)
    protected void onTermsAndConditionsClicked() {
        NetworkUtils.openUrl(this, configManager.getTermsAndConditionsUrl());
    }

    @OnClick(R.id.privacyPolicy)
    protected void onPrivacyPolicyClicked() {
        NetworkUtils.openUrl(this, configManager.getPrivacyPolicyUrl());
    }

    @OnClick(R.id.airlineLiability)
    protected void onAirlineLiabilityClicked() {
        String airlineLiabilityUrl;
        // Without authentication the URL stays null and is still passed to openUrl; otherwise the
        // URL is built from the airlineLiabilityPath key with the signed-in product ID and
        // language code.
        if (!configManager.authManager.isAuthenticated()) {
            airlineLiabilityUrl = null;
        } else {
            AuthResponse authResponse = configManager.authManager.getAuthResponse();
            airlineLiabilityUrl = configManager.getLocalizedUrl("airlineLiabilityPath", authResponse.getProductId(), authResponse.getLanguageCode());
        }
        NetworkUtils.openUrl(this, airlineLiabilityUrl);
    }

    @OnClick(R.id.doubleOneWayInformation)
    protected void onDoubleOneWayInformationClicked() {
        // A tap replaces the short notice with the extended text of the first pricing message
        // only; with no messages the text stays as it was.
        List<PricingMessage> pricingMessages = rulesHelper.pricedProduct.getMessages();
        if (CollectionUtils.isNotEmpty(pricingMessages)) {
            doubleOneWayInformation.setText(pricingMessages.get(0).getExtendedMessage());
        }
    }
}
