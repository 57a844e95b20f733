/*
 * Drives the flight pricing banner. showError hides the spinner and shows error text; bind hides
 * the spinner and fills the price rows and total from a FlightPricingRulesHelper. bind chooses
 * per-direction outbound and inbound rows for split fares, or combined base and tax rows
 * otherwise, and always fills fees. It also rebuilds the taxes-on-fees rows, resets the banner to
 * collapsed and sets a click listener on the root view. expand then toggles the breakdown using
 * the hasSplitFares, hasTaxBreakdown and expanded flags stored by bind, so bind must run first for
 * expand to match the current fare.
 */
package com.dravavo.app.ui.viewadapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;
import com.dravavo.app.flight.model.response.pricing.FareElement;
import com.dravavo.app.flight.model.response.pricing.FareElementType;
import com.dravavo.app.flight.pricing.FlightPricingRulesHelper;
import com.dravavo.app.flight.results.FareElementPrice;
import com.dravavo.app.manager.DravavoApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FlightPricingBannerViewAdapter extends BaseViewAdapter {

    @BindView(R.id.flightPricingBanner_textView_outboundTitle)
    public TextView outboundTitleTextView;

    @BindView(R.id.flightPricingBanner_textView_inboundTitle)
    public TextView inboundTitleTextView;

    @BindView(R.id.flightPricingBanner_textView_errorPricingFlightIndicator)
    TextView errorPricingFlightIndicator;

    @BindView(R.id.flightPricingBanner_textView_totalPriceDisplay)
    TextView totalPriceDisplayTextView;

    @BindView(R.id.flightPricingBanner_progressBar_loadingPrice)
    ProgressBar loadingPriceSpinner;

    @BindView(R.id.expandFlightPricing)
    TextView expandFlightPricingTextView;

    @BindView(R.id.flightPricingBanner_layout_taxesOnFeesContainer)
    LinearLayout taxesOnFeesContainer;

    @BindView(R.id.moreFares)
    public View moreFaresView;

    @BindView(R.id.totalPriceDivider)
    View totalPriceDivider;

    public OnToggleListener listener;
    /** Hears of a tap on "more fares". */
    public OnMoreFaresClickListener moreFaresListener;

    /**
     * Seven price rows, each wrapping an included layout found by id in the constructor. The four
     * outbound and inbound rows serve split fares, basePriceLine and taxLine serve the combined
     * fare, and feesLine serves both.
     */
    private final PriceLineView outboundBasePriceLine;

    private final PriceLineView outboundTaxLine;

    private final PriceLineView inboundBasePriceLine;

    private final PriceLineView inboundTaxLine;

    private final PriceLineView basePriceLine;

    private final PriceLineView taxLine;

    private final PriceLineView feesLine;

    /**
     * Set by bind when at least one taxes-on-fees row was built; expand shows taxesOnFeesContainer
     * only when this is true.
     */
    private boolean hasTaxBreakdown = false;

    /**
     * True while the breakdown is shown; expand reads it to decide which way to toggle, and bind
     * reads it to reset to collapsed.
     */
    private boolean expanded = false;

    /**
     * Copied from helper.isSplitFare in bind; it decides which group of rows expand reveals.
     */
    private boolean hasSplitFares = false;

    public FlightPricingBannerViewAdapter(View view) {
        super(view);
        ButterKnife.bind(this, view);
        outboundBasePriceLine = new PriceLineView(findViewById(R.id.flightPricingBanner_view_outboundBasePriceLine));
        outboundTaxLine = new PriceLineView(findViewById(R.id.flightPricingBanner_view_outboundTaxLine));
        inboundBasePriceLine = new PriceLineView(findViewById(R.id.flightPricingBanner_view_inboundBasePriceLine));
        inboundTaxLine = new PriceLineView(findViewById(R.id.flightPricingBanner_view_inboundTaxLine));
        basePriceLine = new PriceLineView(findViewById(R.id.flightPricingBanner_view_basePriceLine));
        taxLine = new PriceLineView(findViewById(R.id.flightPricingBanner_view_taxLine));
        feesLine = new PriceLineView(findViewById(R.id.flightPricingBanner_view_feesLine));
        // Labels come from the application context's resources, not the cell's context. The base
        // and tax labels are shared by the outbound, inbound and combined rows, so only the two
        // title views tell the directions apart.
        Resources resources = DravavoApplication.getContext().getResources();
        inboundBasePriceLine.setLabel(resources.getString(R.string.flightPricing_label_flightPriceLabel));
        inboundTaxLine.setLabel(resources.getString(R.string.flightPricing_label_taxesPriceLabel));
        outboundBasePriceLine.setLabel(resources.getString(R.string.flightPricing_label_flightPriceLabel));
        outboundTaxLine.setLabel(resources.getString(R.string.flightPricing_label_taxesPriceLabel));
        basePriceLine.setLabel(resources.getString(R.string.flightPricing_label_flightPriceLabel));
        taxLine.setLabel(resources.getString(R.string.flightPricing_label_taxesPriceLabel));
        feesLine.setLabel(resources.getString(R.string.flightPricing_label_feesPriceLabel));
    }

    /**
     * Hides the total label, the caret and the spinner, and shows the error text.
     * totalPriceDisplayTextView is left as it was.
     */
    public final void showError() {
        findViewById(R.id.totalPriceLabel).setVisibility(View.GONE);
        expandFlightPricingTextView.setVisibility(View.GONE);
        loadingPriceSpinner.setVisibility(View.GONE);
        errorPricingFlightIndicator.setVisibility(View.VISIBLE);
    }

    public final void bind(FlightPricingRulesHelper helper) {
        // The caret is made visible first because showError may have hidden it.
        expandFlightPricingTextView.setVisibility(View.VISIBLE);
        hasSplitFares = helper.isSplitFare();
        if (hasSplitFares) {
            // A row whose price carries no fareElement keeps its previous text; see setPriceLine.
            setPriceLine(outboundBasePriceLine, FlightPricingRulesHelper.getBasePrice(helper.getOutboundFare()));
            setPriceLine(outboundTaxLine, FlightPricingRulesHelper.getTaxPrice(helper.getOutboundFare()));
            setPriceLine(inboundBasePriceLine, FlightPricingRulesHelper.getBasePrice(helper.getInboundFare()));
            setPriceLine(inboundTaxLine, FlightPricingRulesHelper.getTaxPrice(helper.getInboundFare()));
        } else {
            setPriceLine(basePriceLine, new FareElementPrice(helper.getFareElement(FareElementType.BASE)));
            setPriceLine(taxLine, new FareElementPrice(helper.getFareElement(FareElementType.TAXES)));
        }
        setPriceLine(feesLine, new FareElementPrice(helper.getFees()));
        loadingPriceSpinner.setVisibility(View.GONE);
        totalPriceDisplayTextView.setVisibility(View.VISIBLE);
        // The total is formatted from the flight's own pricing rather than summed from the rows
        // above.
        totalPriceDisplayTextView.setText(new FareElementPrice(helper.flight.getPricing().getTotal()).format());
        // Taxes on fees come from the DRAVAVO_FEES breakdown, using the entry found under "TAXES".
        // If there is no group or no such entry, there are none.
        FareElement fees = helper.flight.getPricing().getFareElement(FareElementType.DRAVAVO_FEES);
        // Example: a DRAVAVO_FEES group whose TAXES entry is a group of three children, one with a
        // null total and one with a blank title, yields one row. A TAXES entry that is a single
        // element is added as is, without the total and title checks.
        List<FareElement> taxation;
        if (fees != null && FlightPricingRulesHelper.isBreakdownGroup(fees)) {
            List<FareElement> breakdown = fees.getBreakdown();
            FareElement taxationElement = FlightPricingRulesHelper.findBreakdownElement(breakdown, "TAXES");
            if (taxationElement == null) {
                taxation = Collections.emptyList();
            } else {
                // taxLines is an alias of taxation, so the loop fills the list read below;
                // breakdown.size() only presizes it.
                final List<FareElement> taxLines = taxation = new ArrayList<>(breakdown.size());
                if (FlightPricingRulesHelper.isBreakdownGroup(taxationElement)) {
                    final List<FareElement> breakdownList = taxationElement.getBreakdown();
                    for (FareElement fare : breakdownList) {
                        if (fare.getTotal() != null && !org.apache.commons.lang3.StringUtils.isBlank(fare.getTitle())) {
                            taxLines.add(fare);
                        }
                    }
                } else {
                    taxLines.add(taxationElement);
                }
            }
        } else {
            taxation = Collections.emptyList();
        }
        hasTaxBreakdown = !taxation.isEmpty();
        // Clearing first stops rows from an earlier bind piling up when the cell is reused.
        taxesOnFeesContainer.removeAllViews();
        if (!taxation.isEmpty()) {
            for (FareElement taxLine : taxation) {
                // Rows are inflated with no parent, so addView gives them the container's default
                // layout params.
                View view = LayoutInflater.from(context).inflate(R.layout.widget_flight_pricingpricebreakdownline, null);
                PriceLineView priceLineView = new PriceLineView(view);
                priceLineView.setLabel(taxLine.getTitle());
                priceLineView.setValue(new FareElementPrice(taxLine).format());
                taxesOnFeesContainer.addView(view);
            }
        }
        // A rebind always starts collapsed; collapse hides every row and resets the caret to down.
        if (expanded) {
            collapse();
        }
        // setOnClickListener replaces any listener from a previous bind, so the root view keeps
        // one listener, and that listener holds this adapter.
        view.setOnClickListener(new PricingToggleClickListener(this));
    }

    // Toggles the price breakdown: collapses it when shown, otherwise shows it.
    final void expand() {
        if (expanded) {
            collapse();
        } else {
            // Split fares show both direction titles and their rows, but never the taxes-on-fees
            // container, which appears only in the combined layout.
            if (hasSplitFares) {
                outboundTitleTextView.setVisibility(View.VISIBLE);
                outboundBasePriceLine.show();
                outboundTaxLine.show();
                inboundTitleTextView.setVisibility(View.VISIBLE);
                inboundBasePriceLine.show();
                inboundTaxLine.show();
            } else {
                basePriceLine.show();
                taxLine.show();
                if (hasTaxBreakdown) {
                    taxesOnFeesContainer.setVisibility(View.VISIBLE);
                }
            }
            feesLine.show();
            totalPriceDivider.setVisibility(View.VISIBLE);
            // The caret flips to up here and back to down in collapse, which keeps it in step with
            // the expanded flag.
            expandFlightPricingTextView.setText(context.getResources().getString(R.string.unicodeIcon_caretUp));
            expanded = true;
        }
    }

    /**
     * Writes the formatted price only when it wraps a fare element; otherwise the row keeps its
     * current value. Visibility is left to expand and collapse.
     */
    private static void setPriceLine(PriceLineView line, FareElementPrice price) {
        final boolean lineHasPrice = price.fareElement != null;
        if (lineHasPrice) {
            line.setValue(price.format());
        }
    }

    /**
     * Hides the rows of both layouts whatever hasSplitFares is, so it works without knowing which
     * layout bind filled.
     */
    private void collapse() {
        totalPriceDivider.setVisibility(View.GONE);
        outboundTitleTextView.setVisibility(View.GONE);
        outboundBasePriceLine.hide();
        outboundTaxLine.hide();
        inboundTitleTextView.setVisibility(View.GONE);
        inboundBasePriceLine.hide();
        inboundTaxLine.hide();
        basePriceLine.hide();
        taxLine.hide();
        taxesOnFeesContainer.setVisibility(View.GONE);
        feesLine.hide();
        expandFlightPricingTextView.setText(context.getResources().getString(R.string.unicodeIcon_caretDown));
        expanded = false;
    }

    /** The same as showError, as the pricing screen calls it. */
    public final void showPricingUnavailable() {
        showError();
    }

    /**
     * Searches only below the banner's root view, so views with the same ids elsewhere in the
     * screen are not matched.
     */
    private View findViewById(int id) {
        return view.findViewById(id);
    }

    public interface OnMoreFaresClickListener {
        void onMoreFaresClick();
    }

    public interface OnToggleListener {
        void onToggle();
    }
}
