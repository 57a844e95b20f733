/*
 * Shows one ride-hailing option row in one of five states: loading, no estimate, route too long,
 * tap to reload, or a bound product with a starting price. Each state method first calls
 * resetViews. That restores the title and logo and hides the estimate container, detail view,
 * warning and refresh icons and progress bar. The method then turns on only what its state needs.
 * titleText, estimateText and detailView are inherited fields. The five views declared here stay
 * null until init has run.
 */
package com.dravavo.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dravavo.app.R;
import com.dravavo.app.entity.transit.UberProduct;
import com.dravavo.app.util.ViewUtils;
import com.dravavo.common.util.CollectionUtils;

public class UberTransitOptionWidget extends UberOptionView {

  private View logoView;
  // Estimated time information view
  private View arrivalEstimateContainer;
  private View warningIcon;
  private View refreshIcon;
  private View progressBar;

  public UberTransitOptionWidget(Context context) {
    super(context);
  }

  public UberTransitOptionWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public UberTransitOptionWidget(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public final void showNoEstimate() {
    resetViews();
    estimateText.setText(getResources().getString(R.string.no_estimate_for_this_route));
    // Removes the click listener and makes the row non-clickable. Nothing in this class turns
    // clicking back on.
    disableClick();
  }

  public final void showRouteTooLong() {
    resetViews();
    estimateText.setText(getResources().getString(R.string.route_is_too_long));
    disableClick();
  }

  public final void showTapToReload() {
    resetViews();
    // INVISIBLE rather than GONE hides the logo but keeps its space, while the warning and refresh
    // icons appear.
    logoView.setVisibility(INVISIBLE);
    ViewUtils.setVisibility(View.VISIBLE, warningIcon, refreshIcon);
    estimateText.setText(getResources().getString(R.string.tap_to_reload));
  }

  public final void setLoading(boolean showProgress) {
    resetViews();
    // Hide warning icon
    ViewUtils.setVisibility(View.GONE, detailView, warningIcon);
    estimateText.setText(getResources().getString(R.string.estimate_loading));
    // With showProgress false, the progress bar stays GONE from resetViews, and only the loading
    // text is shown.
    if (showProgress) {
      progressBar.setVisibility(VISIBLE);
    }
  }

  @Override
  protected final void bindProduct(UberProduct uberOption) {
    super.bindProduct(uberOption);
    titleText.setText(getResources().getString(R.string.trips_uber));
    String priceFromText = uberOption.getLowestPriceDisplay();
    // With no lowest-price text, estimateText keeps whatever it held before this bind.
    if (CollectionUtils.isNotEmpty(priceFromText)) {
      // The price text is placed into the price_from format string, so a price of "$12" fills its
      // placeholder.
      estimateText.setText(String.format(getResources().getString(R.string.price_from), priceFromText));
    }

    // Unlike the state methods, binding does not call resetViews; these two calls set every view
    // this class manages.
    ViewUtils.setVisibility(View.VISIBLE, logoView, arrivalEstimateContainer, estimateText, detailView);
    ViewUtils.setVisibility(View.GONE, warningIcon, refreshIcon, progressBar);
  }

  @Override
  protected final void init(Context context) {
    // super.init runs first; the lookups below then fill the fields that resetViews and every
    // state method use.
    super.init(context);
    logoView = findViewById(R.id.uberLogo);
    arrivalEstimateContainer = findViewById(R.id.arrivalEstimateContainer);
    warningIcon = findViewById(R.id.warningIcon);
    refreshIcon = findViewById(R.id.refreshIcon);
    progressBar = findViewById(R.id.transitProgressBar);

  }

  private void resetViews() {
    //Reset all textviews/imageviews inside this widget
    titleText.setText(getResources().getString(R.string.trips_uber));
    logoView.setVisibility(VISIBLE);
    // Hides all five optional parts in one call. Each state method re-shows only the parts it
    // needs.
    ViewUtils.setVisibility(View.GONE, arrivalEstimateContainer, detailView, warningIcon, refreshIcon, progressBar);
  }

  private void disableClick() {
    setOnClickListener(null);
    setClickable(false);
  }
}
