/*
 * Shows one flight leg as a date heading, a result cell and a clickable fare. bindLeg must run
 * first. It records the direction, creates the adapter for the cell and fills it from a search
 * fare. bindPricedProduct then rebinds that adapter with the priced product's matching
 * origin-destination and shows or hides the fare for the loading state. A fare tap reports the
 * stored direction to the listener, if one is set.
 */
package com.dravavo.app.ui.widget.flight;

import android.content.Context;
import android.content.res.Resources;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravavo.app.R;
import com.dravavo.app.flight.model.response.PricedProduct;
import com.dravavo.app.flight.model.response.results.FlightSearchResultsProcessedInfo;
import com.dravavo.app.flight.model.response.results.MonoFareResult;
import com.dravavo.app.flight.pricing.FlightPricingRulesHelper;
import com.dravavo.app.flight.results.FlightCellViewModel;
import com.dravavo.app.ui.viewadapter.FlightResultAdapter;
import com.dravavo.common.util.CollectionUtils;
import com.dravavo.common.util.DateFormatter;

public class FlightLegDetailsWidget extends LinearLayout {

  @BindView(R.id.flightLegWidgetDateText)
  TextView dateText;
  @BindView(R.id.flightLegWidgetFareText)
  TextView fareText;
  @BindView(R.id.flightLegWidgetCell)
  View resultCell;

  /**
   * Created in bindLeg; bindPricedProduct dereferences it, so calling that first fails with a null
   * pointer.
   */
  private FlightResultAdapter resultAdapter;
  /**
   * Null until bindLeg runs. A fare tap then passes null, and bindPricedProduct treats null as
   * outbound.
   */
  private LegDirection direction;
  private FareClickListener fareClickListener;

  public FlightLegDetailsWidget(Context context) {
    super(context);
    initView(context);
  }

  public FlightLegDetailsWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public FlightLegDetailsWidget(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  @OnClick(R.id.flightLegWidgetFareText)
  protected void handleFareTextClicked() {
    // Without a listener, the tap is only logged.
    if (fareClickListener != null) {
      fareClickListener.onFareClicked(direction);
    } else {
      timber.log.Timber.d("Fare click listener is null");
    }
  }

  public void setFareClickListener(FareClickListener fareClickListener) {
    this.fareClickListener = fareClickListener;
  }

  public final void bindLeg(LegDirection direction, int legIndex, MonoFareResult fare, FlightSearchResultsProcessedInfo processedInfo) {
    this.direction = direction;
    // The view model is built from the search fare; its dates supply the heading below.
    FlightCellViewModel flightCellViewModel = FlightCellViewModel.create(fare, false, null, processedInfo);

    resultAdapter = new FlightResultAdapter(resultCell, legIndex);
    resultAdapter.bind(flightCellViewModel);
    // The listener is swapped for the empty one after binding, so the cell does not forward its
    // own interactions.
    resultAdapter.listener = FlightResultAdapter.emptyListener();

    // Get the date correctly formatted for display
    String date;
    // INBOUND shows the return date under the returning label; anything else, including null,
    // shows the departure date.
    if (LegDirection.INBOUND.equals(direction)) {
      date = getResources().getString(R.string.flightPricing_label_returningOnDate, DateFormatter.format(flightCellViewModel.getReturnDate(), "EEEE, MMM dd"));
    } else {
      date = getResources().getString(R.string.flightPricing_label_departingOnDate, DateFormatter.format(flightCellViewModel.getDepartureDate(), "EEEE, MMM dd"));
    }
    dateText.setText(date);
  }

  public final void bindPricedProduct(FlightPricingRulesHelper helpers, PricedProduct pricedProduct, FlightSearchResultsProcessedInfo processedInfo, boolean isLoading) {
    // update the cell with new info from priced product
    if (LegDirection.INBOUND.equals(direction)) {
      // Index 1 is the second origin-destination, so an inbound leg needs a priced product with at
      // least two; outbound uses index 0.
      FlightCellViewModel model = new FlightCellViewModel(pricedProduct, pricedProduct.getOriginDestinations().get(1), processedInfo);
      resultAdapter.bind(model);

      // update the fare text with new price
      String priceDisplay = null;
      if (helpers.getInboundPrice() != null) {
        priceDisplay = FlightPricingRulesHelper.formatPrice(helpers.getInboundPrice());
      }
      // A null price leaves the previous fare text in place; only visibility changes.
      updateFareText(priceDisplay, isLoading);
    } else {
      FlightCellViewModel model = new FlightCellViewModel(pricedProduct, pricedProduct.getOriginDestinations().get(0), processedInfo);
      resultAdapter.bind(model);

      // Update the fare text with new price
      String priceDisplay = null;
      if (helpers.getOutboundPrice() != null) {
        priceDisplay = FlightPricingRulesHelper.formatPrice(helpers.getOutboundPrice());
      }
      updateFareText(priceDisplay, isLoading);
    }
  }

  private void initView(Context context) {
    this.setOrientation(LinearLayout.VERTICAL);

    LayoutInflater.from(context).inflate(R.layout.widget_flight_details_leg, this, true);
    // Binding must follow the inflate so the annotated ids exist; resultCell, used just below, is
    // set here.
    ButterKnife.bind(this);

    Resources resources = context.getResources();
    int padding = resources.getDimensionPixelSize(R.dimen.padding_small);

    // Only top and bottom padding are set, both padding_small; left and right are zero.
    this.setPadding(0, padding, 0, padding);
    ViewCompat.setElevation(resultCell, resources.getDimensionPixelSize(R.dimen.elevation_xxsmall));
  }

  private void updateFareText(String fare, boolean isLoading) {
    if (!isLoading) {
      // When not loading, the fare view is shown even if fare is empty, keeping its earlier text.
      if (CollectionUtils.isNotEmpty(fare)) {
        fareText.setText(fare);
      }
      fareText.setVisibility(VISIBLE);
    } else {
      fareText.setVisibility(GONE);
    }
  }

  public enum LegDirection {
    OUTBOUND,
    INBOUND
  }

  public interface FareClickListener {
    void onFareClicked(LegDirection direction);
  }

}
