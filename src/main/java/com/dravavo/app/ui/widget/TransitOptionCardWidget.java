/*
 * Renders one travel-mode card for transit, drive or walk. Each show method sets the mode's icon
 * and label, then hands the TransitProvider to bindProvider. bindProvider picks one of three
 * states: a route with provider and duration, a no-routes message, or a tap-to-reload error. The
 * loading variants bind a null provider first, which produces the error state, and then overwrite
 * it with the loading text. View references are looked up once in initViews, which every
 * constructor calls.
 */
package com.dravavo.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.entity.transit.TransitProvider;
import com.dravavo.app.util.DateUtils;
import com.dravavo.app.util.ViewUtils;

public class TransitOptionCardWidget extends RelativeLayout {


    private TextView logoText;
    private TextView productNameText;
    private TextView providerText;
    private TextView arrivalText;
    private TextView priceText;
    private View arrivalContainer;
    private View warningIcon;
    private View refreshIcon;
    private View progressBar;

    public TransitOptionCardWidget(Context context) {
        super(context);
        initViews(context);
    }

    public TransitOptionCardWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TransitOptionCardWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void showTransit(TransitProvider transitProvider) {
        logoText.setText(getResources().getString(R.string.unicodeIcon_train));
        productNameText.setText(getResources().getString(R.string.trips_transit));

        // The price shows only when a provider reports a fare. A null provider, as passed by
        // showTransitLoading, hides it.
        if (transitProvider != null && transitProvider.hasTransitFareAmount()) {
            priceText.setVisibility(VISIBLE);
            priceText.setText(transitProvider.getTransitFare().getFareAmountText());
        }
        else {
            priceText.setVisibility(GONE);
        }

        bindProvider(transitProvider);
    }

    public final void showDrive(TransitProvider transitProvider) {
        logoText.setText(getResources().getString(R.string.unicodeIcon_car));
        productNameText.setText(getResources().getString(R.string.trips_drive));

        bindProvider(transitProvider);
    }

    public final void showWalk(TransitProvider transitProvider) {
        logoText.setText(getResources().getString(R.string.unicodeIcon_stickFigure));
        productNameText.setText(getResources().getString(R.string.trips_walk));

        bindProvider(transitProvider);
    }

    public final void showTransitLoading(boolean isRefresh) {
        // Order matters here. showTransit(null) ends in showError and hides the progress bar, then
        // showLoading replaces that state. Reversing the calls would leave the error state and no
        // progress bar.
        showTransit(null);
        showLoading(isRefresh);
    }

    public final void showDriveLoading(boolean isRefresh) {
        showDrive(null);
        showLoading(isRefresh);
    }

    public final void showWalkLoading(boolean isRefresh) {
        showWalk(null);
        showLoading(isRefresh);
    }

    private void showLoading(boolean isRefresh) {
        // Undoes the INVISIBLE logo set by showError; the arrival container stays GONE from that
        // call.
        logoText.setVisibility(VISIBLE);

        hideWarningIcons();
        providerText.setText(getResources().getString(R.string.estimate_loading));
        // The progress bar appears only for refreshes; a first load shows just the loading text.
        if (isRefresh) progressBar.setVisibility(VISIBLE);
    }

    private void showError() {
        // INVISIBLE rather than GONE keeps the logo's space in the layout while the warning icon
        // is shown.
        logoText.setVisibility(INVISIBLE);
        ViewUtils.setVisibility(VISIBLE, warningIcon, refreshIcon, providerText);
        arrivalContainer.setVisibility(GONE);
        providerText.setText(getResources().getString(R.string.tap_to_reload));
    }

    private void bindProvider(TransitProvider transitProvider) {
        if (transitProvider != null) {
            if (transitProvider.isOk()) {
                // Fills the via_provider string template with the provider's display value for
                // this context.
                String provider = String.format(
                        getResources().getString(R.string.via_provider),
                        transitProvider.getProviderDisplayValue(getContext()));
                providerText.setText(provider);

                String durationValue = DateUtils.formatDuration(getContext(), transitProvider.getDuration());
                arrivalText.setText(durationValue);

                ViewUtils.setVisibility(VISIBLE, arrivalContainer, providerText, logoText);
                hideWarningIcons();
            }
            else if (transitProvider.hasNoResults()) {
                logoText.setVisibility(VISIBLE);
                arrivalContainer.setVisibility(GONE);
                providerText.setText(getResources().getString(R.string.no_routes_found));
                hideWarningIcons();
            }
            else {
                showError();
            }
        }
        else {
            showError();
        }

        // Runs for every outcome, including null, so any bind ends a refresh's progress bar.
        progressBar.setVisibility(GONE);
    }

    private void hideWarningIcons(){
        ViewUtils.setVisibility(GONE, refreshIcon, warningIcon);
    }

    private void initViews(Context context){
        LayoutInflater.from(context).inflate(R.layout.widget_transit_option_card, this, true);
        logoText = findViewById(R.id.transitOptionLogo);
        productNameText = findViewById(R.id.productName);
        providerText = findViewById(R.id.estimateProvider);
        arrivalText = findViewById(R.id.arrivalEstimate);
        priceText = findViewById(R.id.priceEstimate);
        arrivalContainer = findViewById(R.id.arrivalTimeEstimateContainer);
        warningIcon = findViewById(R.id.warningIcon);
        refreshIcon = findViewById(R.id.refreshIcon);
        progressBar = findViewById(R.id.transitProgressBar);
    }


}
