/*
 * Shows the price of a chosen outbound flight and an optional inbound flight, and leads the user
 * on to checkout or to an agent. onCreate takes the flights from saved state or the intent, binds
 * the leg widgets, and then either restores a saved priced response or asks PricingManager for
 * one-way or round-trip pricing. Each request is created through requestFragment with a tag, and
 * onRequestSuccess and onRequestError use that tag to route the result, mostly into
 * showPricedProduct. The more-fares path reads the manager's cached proposal and opens the
 * multi-fare screen, whose chosen product is priced again when its result comes back. The checkout
 * button sends the user to the agent screen when the flights are not bookable, and otherwise to
 * one of two checkout screens depending on the user.
 */
package com.dravavo.app.flight.pricing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.dravavo.app.R;
import com.dravavo.app.activity.AssistMeActivity;
import com.dravavo.app.activity.BaseActivity3;
import com.dravavo.app.activity.fragment.RequestFragment;
import com.dravavo.app.flight.checkout.FlightEUGlobalCheckoutActivity;
import com.dravavo.app.flight.checkout.FlightNABookCutoverActivity;
import com.dravavo.app.flight.model.request.FlightBaggageFeesRequestParams;
import com.dravavo.app.flight.model.request.FlightSearchData;
import com.dravavo.app.flight.model.response.PricedProduct;
import com.dravavo.app.flight.model.response.baggage.BaggageFeesResponse;
import com.dravavo.app.flight.model.response.pricing.FlightProposalResponse;
import com.dravavo.app.flight.model.response.pricing.PricedProductResponse;
import com.dravavo.app.flight.model.response.pricing.PricingMessage;
import com.dravavo.app.flight.model.response.pricing.Product;
import com.dravavo.app.flight.model.response.results.FlightSegment;
import com.dravavo.app.flight.model.response.results.MonoFareResult;
import com.dravavo.app.injection.ActivityComponent;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.PricingManager;
import com.dravavo.app.ui.listitem.model.ListItemTypes;
import com.dravavo.app.ui.viewadapter.FlightPricingBannerViewAdapter;
import com.dravavo.app.ui.viewadapter.FlightResultAdapter;
import com.dravavo.app.ui.viewadapter.MoreFaresClickListener;
import com.dravavo.app.ui.widget.MessageBar;
import com.dravavo.app.ui.widget.flight.FlightLegDetailsWidget;
import com.dravavo.app.util.DravavoTextUtils;
import com.dravavo.app.util.ViewUtils;
import com.dravavo.common.util.BundleUtils;
import com.dravavo.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Shows a flight pricing panel to allow the user to confirm pricing and select
 * a fare rule.
 */
public class FlightPricingActivity extends BaseActivity3 implements RequestFragment.RequestListener, FlightLegDetailsWidget.FareClickListener {
	/**
	 * Tags given to listeners made by requestFragment. onRequestSuccess and onRequestError compare
	 * them to pick a branch, so each must be distinct.
	 */
	private static final String REQUEST_NAME_PRICED_PRODUCT = "pricedProductRequest";
	private static final String REQUEST_NAME_MULTIFARE_PRODUCT = "multiFareProductRequest";
	private static final String REQUEST_NAME_BAGGAGE_FEES = "baggageFeesRequest";

	/**
	 * Keys for saved state. The outbound and inbound keys are also the intent extra keys written
	 * by newIntent, so onCreate reads both sources with the same names.
	 */
	private static final String EXTRA_CURRENT_FARE_INDEX = "extraCurrentFareIndex";
	private static final String EXTRA_PRICED_PRODUCT_RESPONSE = "extraPricedProductResponse";
	/**
	 * Stores the outbound flight for which we allow fare selection.
	 */
	private static final String EXTRA_OUTBOUND_FLIGHT = "extraOutboundFlight";
	/**
	 * Stores the inbound flight. May be null.
	 */
	private static final String EXTRA_INBOUND_FLIGHT = "extraInboundFlight";

	/**
	 * Request code for the multi-fare screen. onActivityResult acts only on this code, so results
	 * from the checkout screens, launched with 200, are ignored here.
	 */
	private static final int REQ_MULTI_FARE = 3000;

	/**
	 * Set in inject(). Besides making the pricing requests, it holds the cached proposal read by
	 * MoreFaresListener and the subscriptions cleared in onDestroy.
	 */
	@Inject PricingManager pricingManager;

	@BindView(R.id.inboundLegWidget) FlightLegDetailsWidget inboundLegWidget;
	@BindView(R.id.outboundLegWidget) FlightLegDetailsWidget outboundLegWidget;
	@BindView(R.id.flightPricingButton) Button pricingButton;
	@BindView(R.id.messageBarCallToBook) MessageBar callToBookMessage;
	@BindView(R.id.messageBarPolicyLoading) MessageBar policyLoadingMessage;
	@BindView(R.id.messageBarPolicyViolation) MessageBar policyViolationMessage;
	@BindView(R.id.messageBarPriceChange) MessageBar priceChangeMessage;
	@BindView(R.id.messageBarOpenJaw) MessageBar openJawMessage;
	@BindView(R.id.messageBarDoubleOneWay) MessageBar doubleOneWayMessage;
	@BindView(R.id.flightDetailsLegalText) TextView legalTextView;
	@BindView(R.id.flightDetailsBaggageFeesButton) View baggageFeesButton;
	@BindView(R.id.flightPricingBanner) View pricingBanner;

	private RequestFragment requestFragment;
	/**
	 * Index of the fare on display. It is 0 after the first pricing and the picked fare after a
	 * multi-fare pick, and it is sent to the multi-fare screen and kept across recreation.
	 */
	private int currentFareIndex;
	/**
	 * Stores the pricing response for the {@link #outboundFlight} given the
	 * {@link #inboundFlight}.
	 */
	private PricedProductResponse pricedProductResponse;
	private FlightPricingBannerViewAdapter pricingBannerAdapter;
	/**
	 * Must be non-null: isBookable, onCreate and the baggage request use it without a null check.
	 */
	private MonoFareResult outboundFlight;
	/**
	 * Null means a one-way trip. It decides which pricing call is made, whether the inbound widget
	 * is bound and shown, and whether the inbound flight joins the baggage request.
	 */
	private MonoFareResult inboundFlight;

	@Override
	protected final void inject(ActivityComponent component) {
		component.inject(this);
	}

	/**
	 * On RESULT_OK from the multi-fare screen, the chosen product is priced again. The picked
	 * index goes into the listener's custom params so that onRequestSuccess can show that fare
	 * once the new response arrives.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQ_MULTI_FARE:
				if (Activity.RESULT_OK == resultCode) {
					Product product = BundleUtils.getIntentExtra(data, "extraFlightProduct", Product.class);
					Map<String, Object> custom = new HashMap<>();
					// Defaults to -1 when the extra is absent, and that value flows unchanged into
					// showPricedProduct as the fare index.
					custom.put("extraFlightSelectedFare", data.getIntExtra("extraFlightSelectedFare", -1));

					// Both the success branch and the error branch for the multi-fare tag hide
					// this progress.
					showProgress(getString(R.string.flightMultiFares_msg_loadingPricesAndPolicies));
					flightManager.priceProduct(product, true, requestFragment.createListener(REQUEST_NAME_MULTIFARE_PRODUCT, PricedProductResponse.class, custom));
				}
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flight_pricing);
		ButterKnife.bind(this);

		requestFragment = getRequestFragment();

		// A recreated screen takes its flights and its last priced response from saved state
		// instead of the intent, and it skips the page-view tracking that runs only on first
		// creation.
		if (savedInstanceState != null) {
			currentFareIndex = savedInstanceState.getInt(EXTRA_CURRENT_FARE_INDEX);
			outboundFlight = BundleUtils.getBundleValue(savedInstanceState, EXTRA_OUTBOUND_FLIGHT, MonoFareResult.class);
			inboundFlight = BundleUtils.getBundleValue(savedInstanceState, EXTRA_INBOUND_FLIGHT, MonoFareResult.class);
			pricedProductResponse = BundleUtils.getBundleValue(savedInstanceState, EXTRA_PRICED_PRODUCT_RESPONSE, PricedProductResponse.class);
		} else {
			final Intent intent = getIntent();
			outboundFlight = BundleUtils.getIntentExtra(intent, EXTRA_OUTBOUND_FLIGHT, MonoFareResult.class);
			inboundFlight = BundleUtils.getIntentExtra(intent, EXTRA_INBOUND_FLIGHT, MonoFareResult.class);

			analytics.trackPageView("app.Flight.Details", (Map)null);
		}

		// Use the fallback title if we don't know the origin and destination cities
		String title = getString(R.string.general_title_flightPricing);
		// The title uses the city names only when search data exists and both names are non-empty.
		// Otherwise the fallback stays, and the empty-name case is logged.
		final FlightSearchData searchData = flightManager.getFlightSearchData();
		if (searchData != null) {
			String originCityName = searchData.getOriginCityName();
			String destinationCityName = searchData.getDestinationCityName();
			if (CollectionUtils.isNotEmpty(originCityName) && CollectionUtils.isNotEmpty(destinationCityName)) {
				title = getString(R.string.flightPricing_title, originCityName, destinationCityName);
			} else {
				timber.log.Timber.e("Origin or Destination city name is null");
			}
		}
		setTitle(title);

		// The adapter's more-fares listener is assigned before the view's click listener is
		// attached, so the branch below sees it set.
		pricingBannerAdapter = new FlightPricingBannerViewAdapter(pricingBanner);
		pricingBannerAdapter.moreFaresListener = new MoreFaresListener();
		if (pricingBannerAdapter.moreFaresListener != null) {
			pricingBannerAdapter.moreFaresView.setOnClickListener(new MoreFaresClickListener(pricingBannerAdapter));
		} else {
			pricingBannerAdapter.moreFaresView.setOnClickListener(null);
		}

		outboundLegWidget.setFareClickListener(this);
		// The legs are shown in preview mode straight away, before any price arrives. Each leg
		// gets the processed info from its own direction's search results.
		outboundLegWidget.bindLeg(FlightLegDetailsWidget.LegDirection.OUTBOUND, FlightResultAdapter.DisplayMode.PREVIEW, outboundFlight,
				flightManager.getOutboundSearchResults().getProcessedInfo());
		if (inboundFlight != null) {
			inboundLegWidget.setFareClickListener(this);
			inboundLegWidget.bindLeg(FlightLegDetailsWidget.LegDirection.INBOUND, FlightResultAdapter.DisplayMode.PREVIEW, inboundFlight,
					flightManager.getInboundSearchResults().getProcessedInfo());
			inboundLegWidget.setVisibility(View.VISIBLE);
		}

		// A remote config flag alone decides whether the baggage fees button shows.
		ViewUtils.setVisible(baggageFeesButton, remoteConfig.isBaggageFeesEnabled());

		legalTextView.setText(DravavoTextUtils.formatStringWithTypeface(getResources(),
				R.string.flightPricing_label_fullRulesAndRegulationsFormatString, R.string.flightPricing_label_rulesRestrictionsAndFareInformation,
				Typeface.DEFAULT_BOLD));

		// When the screen is bookable, a saved response is shown again at the saved index.
		// Otherwise pricing is requested, unless requestFragment reports a request still pending.
		if (isBookable()) {
			if (pricedProductResponse != null) {
				// may be used on activity restarts
				showPricedProduct(pricedProductResponse, currentFareIndex);
			} else if (!requestFragment.hasPendingRequest(PricedProduct.class)) {
				if (inboundFlight == null) {
					pricingManager.requestOneWayPricing(
							requestFragment.createListener(REQUEST_NAME_PRICED_PRODUCT, PricedProductResponse.class, null), outboundFlight);
				} else {
					pricingManager.requestRoundTripPricing(
							requestFragment.createListener(REQUEST_NAME_PRICED_PRODUCT, PricedProductResponse.class, null), outboundFlight, inboundFlight);
				}
			}
		} else {
			// On the non-bookable path no pricing is requested. The button stays enabled, so
			// handleButtonClicked can open the agent screen.
			pricingBanner.setVisibility(View.GONE);
			policyLoadingMessage.setVisibility(View.GONE);
			callToBookMessage.setVisibility(View.VISIBLE);

			setPricingButton(true, getString(R.string.flightPricing_label_callAgentToBookThisFlight));
		}

		// The open-jaw banner is worked out from both flights and the flight manager. It is hidden
		// whenever OpenJawInfo reports the trip as not open-jaw.
		final OpenJawInfo openJawInfo = new OpenJawInfo(inboundFlight != null, outboundFlight, inboundFlight, flightManager);
		if (openJawInfo.isOpenJaw) {
			openJawMessage.setMessage(openJawInfo.message);
			openJawMessage.setVisibility(View.VISIBLE);
		} else {
			openJawMessage.setVisibility(View.GONE);
		}
	}

	/**
	 * The manager's subscriptions are cleared here so they do not outlive this screen. The cached
	 * proposal is reset only when the screen finishes: a recreated screen keeps its priced response
	 * without pricing again, so more fares still needs the proposal.
	 */
	@Override
	public void onDestroy() {
		pricingManager.compositeDisposable.clear();
		timber.log.Timber.d("Pricing composite disposable cleared.");
		if (isFinishing()) {
			pricingManager.proposalResponse = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// onCreate restores from these same keys. The priced response is still null if the screen
		// is recreated before pricing succeeds, and in that case onCreate requests pricing again.
		outState.putInt(EXTRA_CURRENT_FARE_INDEX, currentFareIndex);
		BundleUtils.putBundleValue(outState, EXTRA_PRICED_PRODUCT_RESPONSE, pricedProductResponse);
		BundleUtils.putBundleValue(outState, EXTRA_OUTBOUND_FLIGHT, outboundFlight);
		BundleUtils.putBundleValue(outState, EXTRA_INBOUND_FLIGHT, inboundFlight);
	}

	@Override
	public final ListItemTypes.ListItemType getListItemType() {
		return ListItemTypes.ListItemType.FLIGHTS;
	}

	@Override
	public final void onRequestSuccess(RequestFragment.RequestInfo info, Object result) {
		String requestName = info.tag;
		if (REQUEST_NAME_PRICED_PRODUCT.equals(requestName)) {
			showPricedProduct((PricedProductResponse)result, 0);
		} else if (REQUEST_NAME_MULTIFARE_PRODUCT.equals(requestName)) {
			final Map custom = info.params;
			final PricedProductResponse pricedProductResponse = (PricedProductResponse)result;
			// Unboxes the Integer put into the custom map in onActivityResult.
			final int selectedFare = (Integer)custom.get("extraFlightSelectedFare");

			hideProgress();
			showPricedProduct(pricedProductResponse, selectedFare);
		} else if (REQUEST_NAME_BAGGAGE_FEES.equals(requestName)) {
			final BaggageFeesResponse baggageFeesResponse = (BaggageFeesResponse)result;
			hideProgress();
			startActivity(FlightBaggageFeesActivity.createIntent(this, baggageFeesResponse));
		}
	}

	@Override
	public final void onRequestError(RequestFragment.RequestInfo info, VolleyError error) {
		String requestName = info.tag;
		if (REQUEST_NAME_PRICED_PRODUCT.equals(requestName)) {
			setPricingButton(false, getString(R.string.flightPricing_label_unableToPriceFlight));

			pricingBannerAdapter.showPricingUnavailable();
			policyLoadingMessage.setVisibility(View.GONE);
		} else if (REQUEST_NAME_MULTIFARE_PRODUCT.equals(requestName)) {
			hideProgress();
			showError(getString(R.string.flightPricing_label_unableToPriceFlight));
		} else if (REQUEST_NAME_BAGGAGE_FEES.equals(requestName)) {
			hideProgress();
			showError(getString(R.string.flightBaggageFees_msg_failedToRetrieveBaggageFees));
		}
	}

	@OnClick(R.id.flightDetailsBaggageFeesButton) protected void handleBaggageFeesClicked() {
		analytics.trackEvent("Flight Shop - Baggage Fees Pressed", (JSONObject)null);

		showProgress(getString(R.string.flightBaggageFees_msg_retrievingBaggageFees));
		// Fees are asked for in the outbound flight's currency. The list holds the outbound flight
		// first, then the inbound flight for round trips.
		final FlightBaggageFeesRequestParams params = new FlightBaggageFeesRequestParams();
		params.setCurrencyCode(outboundFlight.getPricing().getCurrency());
		List<MonoFareResult> flights = new ArrayList<>();
		flights.add(outboundFlight);
		if (inboundFlight != null) {
			flights.add(inboundFlight);
		}
		params.setBaggageFeesRequestsWith(flights);
		flightManager.requestBaggageFees(params, requestFragment.createListener(REQUEST_NAME_BAGGAGE_FEES, BaggageFeesResponse.class, null));
	}

	@OnClick(R.id.flightDetailsLegalText) protected void handleLegalTextClicked() {
		analytics.trackEvent("Flight Shop - Legal Info Pressed", (JSONObject)null);

		// Uses pricedProductResponse without a null check. showPricedProduct is what sets that
		// response and makes this text visible.
		startActivity(FlightPricingLegalInfoActivity.newIntent(this, pricedProductResponse.getPricedProduct()));
	}

	@OnClick(R.id.flightPricingButton) protected void handleButtonClicked() {
		// Order matters: a non-bookable trip goes to the agent screen before any user check. A
		// bookable one goes to the NA cutover checkout or the EU/global checkout, and both get the
		// priced product and both flights.
		if (!isBookable()) {
			BaseActivity3.launchActivity(this, AssistMeActivity.class, null);
		} else if (userManager.getUser().isNAUser()) {
			analytics.trackEvent("Flight Shop - Checkout Pressed", flightManager.getFlightSearchData().getAnalyticsJson());

			startActivityForResult(FlightNABookCutoverActivity.newIntent(this, pricedProductResponse.getPricedProduct(), outboundFlight,
					inboundFlight), 200);
		} else {
			analytics.trackEvent("Flight Shop - Checkout Pressed", flightManager.getFlightSearchData().getAnalyticsJson());

			startActivityForResult(FlightEUGlobalCheckoutActivity.newIntent(this, pricedProductResponse.getPricedProduct(), outboundFlight,
					inboundFlight), 200);
		}
	}

	@Override
	public final void onFareClicked(FlightLegDetailsWidget.LegDirection direction) {
		final List<FlightSegment> flights;
		final PricedProduct pricedProduct = pricedProductResponse.getPricedProduct();
		if (FlightLegDetailsWidget.LegDirection.INBOUND.equals(direction)) {
			flights = pricedProduct.getInboundSegments();
		} else {
			flights = pricedProduct.getOutboundSegments();
		}
		if (CollectionUtils.hasItems(flights)) {
			startActivity(FlightPricingMiniRulesActivity.newIntent(this, flights.get(0)));
		}
	}

	private void showPricedProduct(PricedProductResponse pricedProductResponse, int fareIndex) {
		// The stored response and index are what onSaveInstanceState keeps, and what the legal
		// text, checkout and more-fares paths read.
		this.pricedProductResponse = pricedProductResponse;
		currentFareIndex = fareIndex;

		policyLoadingMessage.setVisibility(View.GONE);

		setPricingButton(true, getString(R.string.flightPricing_label_checkout));

		legalTextView.setVisibility(View.VISIBLE);

		final PricedProduct pricedProduct = pricedProductResponse.getPricedProduct();
		// One rules helper feeds the banner, the price-change and policy checks, and both leg
		// widgets, so they all judge the same priced product.
		final FlightPricingRulesHelper policy = new FlightPricingRulesHelper(pricedProduct);

		final FlightSearchData searchData = flightManager.getFlightSearchData();
		if (searchData != null) {
			Resources resources = DravavoApplication.getContext().getResources();
			pricingBannerAdapter.outboundTitleTextView.setText(resources.getString(R.string.flightPricing_title,
					searchData.getOriginCityName(), searchData.getDestinationCityName()));
			// The inbound title reverses the pair. For an origin of A and a destination of B, the
			// outbound title uses A then B, and the inbound title uses B then A.
			pricingBannerAdapter.inboundTitleTextView.setText(resources.getString(R.string.flightPricing_title,
					searchData.getDestinationCityName(), searchData.getOriginCityName()));
		}
		pricingBannerAdapter.bind(policy);
		// More fares shows only for a multi-fare response and a non-NA user, since NA users never
		// see the multi-fare screen from here.
		ViewUtils.setVisible(pricingBannerAdapter.moreFaresView,
				pricedProductResponse.isMultiFare() && !DravavoApplication.getComponent().getUserManager().getUser().isNAUser());

		final Boolean priceChange = policy.pricedProduct.getPricing().getPriceChange();
		// A null price-change flag counts as no change.
		ViewUtils.setVisible(priceChangeMessage, priceChange != null && priceChange.booleanValue());

		final String policyViolationMessage = policy.policyStatus.getViolationMessage();
		if (CollectionUtils.isNotEmpty(policyViolationMessage)) {
			this.policyViolationMessage.setMessage(policyViolationMessage);
			this.policyViolationMessage.setVisibility(View.VISIBLE);
		} else {
			this.policyViolationMessage.setVisibility(View.GONE);
		}

		if (policy.isDoubleOneWay()) {
			// Banner indicating this fare is subject to double oneway booking restrictions
			List<PricingMessage> messages = pricedProduct.getMessages();
			// If the fare is double one-way but has no messages, the banner's visibility is left
			// as it was.
			if (CollectionUtils.hasItems(messages)) {
				// Show the first message
				this.doubleOneWayMessage.setMessage(messages.get(0).getMessage());
				this.doubleOneWayMessage.setVisibility(View.VISIBLE);
			}
		} else {
			doubleOneWayMessage.setVisibility(View.GONE);
		}

		final boolean isNaUser = userManager.getUser().isNAUser();
		outboundLegWidget.bindPricedProduct(policy, pricedProduct, flightManager.getOutboundSearchResults().getProcessedInfo(), isNaUser);
		if (inboundFlight != null) {
			// The inbound leg is bound only for round trips, matching onCreate.
			inboundLegWidget.bindPricedProduct(policy, pricedProduct, flightManager.getInboundSearchResults().getProcessedInfo(), isNaUser);
		}
	}

	private void setPricingButton(boolean enabled, String msg) {
		pricingButton.setText(msg);
		pricingButton.setEnabled(enabled);
	}

	/**
	 * @return whether or not the flights for this activity may be booked
	 */
	private boolean isBookable() {
		// For example, a selectable outbound flight with no inbound flight gives true. The same
		// outbound flight with a non-selectable inbound flight gives false.
		return outboundFlight.isSelectable() && (inboundFlight == null || inboundFlight.isSelectable());
	}

	/**
	 * Pass null as inboundFlight for a one-way trip.
	 */
	public static Intent newIntent(Context context, MonoFareResult outboundFlight, MonoFareResult inboundFlight) {
		final Intent intent = new Intent(context, FlightPricingActivity.class);
		BundleUtils.putIntentExtra(intent, EXTRA_OUTBOUND_FLIGHT, outboundFlight);
		BundleUtils.putIntentExtra(intent, EXTRA_INBOUND_FLIGHT, inboundFlight);
		return intent;
	}

	private final class MoreFaresListener implements FlightPricingBannerViewAdapter.OnMoreFaresClickListener {
		@Override
		public final void onMoreFaresClick() {
			FlightProposalResponse proposal = pricingManager.proposalResponse;
			if (proposal != null) {
				Intent i = FlightPricingMultiFareActivity.newIntent(FlightPricingActivity.this, proposal, currentFareIndex);
				startActivityForResult(i, REQ_MULTI_FARE);
			} else {
				showError(getString(R.string.flightPricing_msg_unableToLoadAdditionalFares));
			}
		}
	}
}
