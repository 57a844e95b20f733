/*
 * Hotel checkout screen that shows a chosen room rate with its dates, cancellation policy and
 * price breakdown, collects travel details, and places the booking. Work runs as a chain of
 * requests through the shared request helper: onCreate asks for rate details, a successful result
 * stores them and calls loadTravelInfo, the travel-info result sets bookingAllowed and asks for
 * custom-data field definitions, and that result finally attaches the travel-info fragment. The
 * fragment reports form validity back through onRequiredFieldsChanged, which gates the book
 * button. The book click handler reads both the stored rate details and the fragment's widgets to
 * build the booking request, whose result either opens the confirmation screen or reprices,
 * invalidates or reports an error. The room, rate details, booking permission and fragment are
 * saved so that a recreated activity can resume without repeating finished steps.
 */
package com.dravavo.app.hotel.checkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.dravavo.app.R;
import com.dravavo.app.activity.BaseActivity2;
import com.dravavo.app.activity.fragment.RequestFragment;
import com.dravavo.app.activity.fragment.dialog.AlertDialogFragment;
import com.dravavo.app.connection.request.TravelInfoRequest;
import com.dravavo.app.entity.response.TravelInfoResponse;
import com.dravavo.app.entity.user.request.UserCustomDataFieldsDefRequest;
import com.dravavo.app.entity.user.response.UserCustomDataFieldsDefResponse;
import com.dravavo.app.hotel.model.request.HotelBookingParams;
import com.dravavo.app.hotel.model.request.HotelBookingRequest;
import com.dravavo.app.hotel.model.request.HotelCheckoutRateDetailsParams;
import com.dravavo.app.hotel.model.request.HotelCheckoutRateDetailsRequest;
import com.dravavo.app.hotel.model.request.HotelSearchParams;
import com.dravavo.app.hotel.model.request.TravelInfoParams;
import com.dravavo.app.hotel.model.response.checkout.HotelBookingResponse;
import com.dravavo.app.hotel.model.response.checkout.HotelCheckoutRateDetailsResponse;
import com.dravavo.app.hotel.model.response.checkout.RoomPricingTotals;
import com.dravavo.app.hotel.model.response.checkout.RoomRateDetails;
import com.dravavo.app.hotel.model.response.shopping.DravavoRateType;
import com.dravavo.app.hotel.model.response.shopping.Hotel;
import com.dravavo.app.hotel.model.response.shopping.HotelRoom;
import com.dravavo.app.hotel.results.HotelRateIncludesModule;
import com.dravavo.app.manager.AnalyticsTracker;
import com.dravavo.app.ui.listitem.model.ListItemTypes;
import com.dravavo.app.ui.html.HtmlText;
import com.dravavo.app.ui.widget.QuantityDisplay;
import com.dravavo.app.util.DateUtils;
import com.dravavo.app.util.DravavoTextUtils;
import com.dravavo.app.util.ViewUtils;
import com.dravavo.app.viewmodel.CurrencyAmountViewModel;
import com.dravavo.common.util.BundleUtils;
import com.dravavo.common.util.CollectionUtils;
import com.dravavo.utils.opaquedata.OpaqueDataFlavor;
import com.dravavo.utils.opaquedata.OpaqueDataMarshaller;

import timber.log.Timber;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives every request result through one listener pair, onRequestSuccess and onRequestError,
 * which tell requests apart by the response class, and receives form validity changes from the
 * travel-info fragment.
 */
public class HotelEUCheckoutActivity extends BaseActivity2 implements RequestFragment.RequestListener,
        EUCheckoutTravelInfoFragment.RequiredFieldChangeListener {
    /**
     * Key used both for the launch intent extra and for the saved-state bundle, so onCreate can
     * read the room from either source.
     */
    private static final String EXTRA_HOTEL_ROOM = "hotelRoomExtra";
    /**
     * Saved-state key for the rate details response; it is written only when the response exists.
     */
    private static final String EXTRA_RATE_DETAILS = "extraRateDetails";

    /**
     * Tag used both for the fragment transaction and for putFragment/getFragment, so the restored
     * fragment is found under the same name it was added with.
     */
    private static final String FRAGMENT_TRAVEL_INFO = "euCheckoutTravelInfoFragment";

    private static final String EXTRA_ALLOW_BOOKING = "extraAllowBooking";

    /**
     * Set in onCreate before any request is made; every request goes through it, and its
     * pending-request checks keep duplicate requests from starting.
     */
    RequestFragment requestHelper;

    private HotelRoom room;

    /**
     * Null until the rate-details request succeeds or a saved copy is restored; bindPricing,
     * loadTravelInfo, the book handler and buildAnalyticsProperties all dereference it, so they
     * assume it is set.
     */
    HotelCheckoutRateDetailsResponse rateDetailsResponse;

    /**
     * Set on every rate-details failure path (error response, expired session, request error) and
     * keeps the book button disabled in onRequiredFieldsChanged even when the form is valid.
     */
    private boolean rateError;
    /**
     * Starts true so booking is possible before travel info arrives; the travel-info response
     * replaces it with the user's booking privilege, and it survives recreation through saved
     * state.
     */
    boolean bookingAllowed = true;

    /* Views */

    private TextView rateTitleView;
    private HotelRateIncludesModule rateIncludesModule;
    private TextView rateTypeView;
    private View oopFlagView;
    private TextView ratePriceView;
    private TextView cancellationDetailsView;

    private View cancellationInfoButton;

    private QuantityDisplay checkInDisplay;
    private QuantityDisplay checkOutDisplay;
    private QuantityDisplay durationDisplay;

    private View priceChangeMessage;
    private TextView baseTotalView;
    private TextView taxesAndFeesView;
    private TextView grandTotalView;
    private TextView grandTotalRequestedView;
    private TextView privacyPolicyView;
    private Button bookButton;

    /**
     * Created only once the custom-data definitions arrive; the book handler and analytics read
     * its spinners, text inputs and travel info directly, so it must be attached and laid out
     * before booking.
     */
    EUCheckoutTravelInfoFragment travelInfoFragment;

    /**
     * The room goes in under EXTRA_HOTEL_ROOM, which onCreate reads back when there is no saved
     * state.
     */
    public static Intent createIntent(Context context, HotelRoom room) {
        Intent intent = new Intent(context, HotelEUCheckoutActivity.class);
        BundleUtils.put(intent, EXTRA_HOTEL_ROOM, room);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Hotel hotel;
        HotelSearchParams params;

        setContentView(R.layout.activity_hotel_eu_checkout);

        // Must be set before the restore branch and the request logic below, which both depend on
        // it.
        requestHelper = getRequestFragment();

        // On recreation the room, fragment, rate details and booking flag come from the bundle
        // instead of the intent, so completed requests are not repeated.
        if (savedInstanceState != null) {
            room = BundleUtils.get(savedInstanceState, EXTRA_HOTEL_ROOM, HotelRoom.class);
            travelInfoFragment = (EUCheckoutTravelInfoFragment) fragmentManager.getFragment(savedInstanceState,
                    FRAGMENT_TRAVEL_INFO);
            // getFragment returns null when no fragment had been attached before saving; in that
            // case the custom-data chain below rebuilds it.
            if (travelInfoFragment != null) {
                fragmentManager.beginTransaction().replace(R.id.travelInfoFragmentContainer,
                        travelInfoFragment, FRAGMENT_TRAVEL_INFO)
                        .commit();
            }
            // Null when the response had not arrived before saving, which sends flow to the
            // request branch at the end of onCreate.
            rateDetailsResponse = BundleUtils.get(savedInstanceState, EXTRA_RATE_DETAILS,
                    HotelCheckoutRateDetailsResponse.class);
            bookingAllowed = savedInstanceState.getBoolean(EXTRA_ALLOW_BOOKING, true);
        }
        else {
            room = BundleUtils.get(getIntent(), EXTRA_HOTEL_ROOM, HotelRoom.class);
        }

        rateTitleView = (TextView) findViewById(R.id.rateSummaryTitle);
        rateIncludesModule = (HotelRateIncludesModule) findViewById(R.id.rateSummaryIncludesModule);
        rateTypeView = (TextView) findViewById(R.id.rateSummaryType);
        oopFlagView = findViewById(R.id.rateSummaryOopFlag);
        ratePriceView = (TextView) findViewById(R.id.rateSummaryPrice);
        cancellationDetailsView = (TextView) findViewById(R.id.cancellationDetails);
        cancellationInfoButton = findViewById(R.id.cancellationAdditionalInfoButton);
        checkInDisplay = (QuantityDisplay) findViewById(R.id.pricingCheckInQuantityDisplay);
        checkOutDisplay = (QuantityDisplay) findViewById(R.id.pricingCheckOutQuantityDisplay);
        durationDisplay = (QuantityDisplay) findViewById(R.id.pricingDurationQuantityDisplay);
        priceChangeMessage = findViewById(R.id.pricingChangeMessage);
        baseTotalView = (TextView) findViewById(R.id.pricingBaseTotal);
        taxesAndFeesView = (TextView) findViewById(R.id.pricingTaxesAndFees);
        grandTotalView = (TextView) findViewById(R.id.pricingGrandTotal);
        grandTotalRequestedView = (TextView) findViewById(R.id.pricingGrandTotalRequested);
        privacyPolicyView = (TextView) findViewById(R.id.privacyPolicy);
        bookButton = (Button) findViewById(R.id.bookButton);

        // The hotel comes from the shared search session rather than the intent; it supplies the
        // title here and the ids for the rate-details request.
        hotel = searchSession.getHotel();

        /* Show rate summary */

        setTitle(hotel.getHotelName());
        rateTitleView.setText(room.getDescription());
        rateIncludesModule.bind(room, false);

        String rateType = null;
        // Dravavo-preferred takes priority over negotiated, and negotiated over mobile-only. Only
        // one label is shown, and the view is hidden when none applies.
        if (DravavoRateType.isDravavoPreferred(room.getDravavoRateType())) {
            rateType = getString(R.string.hotelRates_label_dravavoPreferred);
        }
        else if (DravavoRateType.isNegotiated(room.getDravavoRateType())) {
            rateType = getString(R.string.hotelRates_label_negotiatedRate);
        }
        else if (room.isMobileRate()) {
            rateType = getString(R.string.hotelRates_label_mobileOnly);
        }
        ViewUtils.setTextOrHide(rateTypeView, rateType);

        /* Show privacy policy text with link */

        Spanned privacyPolicyText = HtmlText.fromHtml(getString(R.string.hotelBooking_msg_agreeToPrivacyPolicy,
                String.format("<a href=\"%1$s\">%2$s</a>", remoteConfig.getPrivacyPolicyUrl(),
                        getString(R.string.hotelBooking_label_privacyPolicy))));
        // The formatted anchor wraps the remote-config privacy URL around the localized label, and
        // that HTML fragment is substituted into the agreement message before it is parsed into a
        // Spanned.
        privacyPolicyView.setText(privacyPolicyText);
        // Without a link movement method the URL span would render but not respond to taps.
        privacyPolicyView.setMovementMethod(LinkMovementMethod.getInstance());

        bookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The alert uses the HOTEL_BOOKING_NOT_ALLOWED type so that dismissing it finishes
                // the activity through onDialogResult.
                if (!bookingAllowed) {
                    // Let the user know booking is not allowed.
                    showAlertDialog(getString(R.string.hotel_booking_disabled),
                            getString(R.string.company_disabled_hotel_booking),
                            getString(R.string.general_action_dismiss),
                            AlertDialogFragment.DialogType.HOTEL_BOOKING_NOT_ALLOWED);

                }
                else if (!requestHelper.hasPendingRequest(HotelBookingResponse.class)) {
                    // Repeated taps while a booking request is still pending fall through and do
                    // nothing.
                    showProgressDialog(getString(R.string.hotelBooking_msg_booking));

                    // Built before the request so it reflects the rate shown at tap time; it
                    // dereferences rateDetailsResponse, as do the lines below, so the tap assumes
                    // rate details have loaded.
                    analytics.track("Hotel Book - Pressed", buildAnalyticsProperties());

                    HotelSearchParams params;
                    Hotel hotel;
                    RoomRateDetails roomRateDetails;
                    String requestedCurrencyCode;
                    HotelBookingParams bookingParams;
                    HotelBookingRequest bookingRequest;

                    // Get search and shopping metadata
                    params   = searchSession.getSearchParams();
                    hotel    = searchSession.getHotel();

                    // Get room rate details from checkout response
                    roomRateDetails = rateDetailsResponse.getRoomRate();
                    // The requested currency code from the rate details is passed on so the
                    // booking is priced in the same currency the user was quoted.
                    requestedCurrencyCode = roomRateDetails.getRequestedCurrencyCode();

                    // Add additional booking information from travelInfoFragment and build request object
                    bookingParams = new HotelBookingParams()
                        .withRequestedCurrencyCode(requestedCurrencyCode)
                        .withUser(productSession.getUser())
                        .withHotelSearchParams(params.getAdultsPerRoom(), params.getCheckInDate(), params.getCheckOutDate())
                        .withHotel(hotel)
                        .withPolicy(roomRateDetails.hasPolicyViolations())
                        .withRateDetails(roomRateDetails);
                    // Cost centers, reporting data, payment type, reason code and approval message
                    // are only added when the fragment exists; without it the booking carries only
                    // rate, user, hotel and search data.
                    if (travelInfoFragment != null) {
                        // Cost center values
                        TravelInfoResponse costCenterConfig = travelInfoFragment.travelInfo;
                        TravelInfoResponse.CostCentersConfig costCentersConfig = costCenterConfig.getCostCenters();
                        // Each cost center is added only when its selector is configured and the
                        // spinner has a selected item, so an absent config or empty spinner leaves
                        // that field out.
                        if (costCenterConfig.getCostCenters() != null) {
                            if (costCentersConfig.getCostCenterSelector1() != null) {
                                TravelInfoResponse.CostCenter costCenter1 = (TravelInfoResponse.CostCenter) travelInfoFragment.ccPrimarySpinner.getSelectedItem();
                                if (costCenter1 != null) {
                                    bookingParams.withPrimaryCC(costCenter1.getLabel(), costCenter1.getValue());
                                }
                            }
                            if (costCentersConfig.getCostCenterSelector2() != null) {
                                TravelInfoResponse.CostCenter costCenter2 = (TravelInfoResponse.CostCenter) travelInfoFragment.ccSecondarySpinner.getSelectedItem();
                                if (costCenter2 != null) {
                                    bookingParams.withSecondaryCC(costCenter2.getLabel(),costCenter2.getValue());
                                }
                            }
                        }
                        //Reporting Data
                        TravelInfoResponse.ReportingDataConfig reportData =  costCenterConfig.getReportingDataConfig();
                        if (reportData != null) {
                            // The selector value is sent only when the selector exists and is
                            // visible; the free-text fields are sent whenever their label has
                            // text, even if the user left the input empty.
                            if (reportData.getReportingValueSelector() != null && reportData.getReportingValueSelector().isVisible()) {
                                bookingParams.withReportingData("BDCLIST_DATA", travelInfoFragment.reportingSelectorSpinner.getSelectedItem().toString());
                            }
                            if (CollectionUtils.hasText(reportData.getFreeField1Label())) {
                                bookingParams.withReportingData("BDC_DATA", travelInfoFragment.reportingFreeFieldEditText1.getText().toString());
                            }
                            if (CollectionUtils.hasText(reportData.getFreeField2Label())) {
                                bookingParams.withReportingData("BDC2_DATA", travelInfoFragment.reportingFreeFieldEditText2.getText().toString());
                            }
                        }
                        //Payment Type
                        bookingParams.withPaymentType(travelInfoFragment.paymentMethod.getPaymentType(), travelInfoFragment.roomRateDetails.getPaymentType());

                        // Approval fields
                        TravelInfoResponse.ApprovalFieldsConfig approvalFields = costCenterConfig.getApprovalFields();
                        // The spinner position indexes straight into the custom reason code list,
                        // so the spinner must list the codes in the same order; position 2, for
                        // instance, sends the third code.
                        if (approvalFields != null && approvalFields.isVisible()
                            && costCenterConfig.getCustomReasonCodes() != null
                            && !costCenterConfig.getCustomReasonCodes().getItems().isEmpty()) {

                            int reasonCodePos = travelInfoFragment.approvalReasonSpinner.getSelectedItemPosition();
                            TravelInfoResponse.CustomReasonCode reasonCode =
                                    costCenterConfig.getCustomReasonCodes().getItems().get(reasonCodePos);

                            bookingParams.withReasonCode(reasonCode);
                        }
                        // The approval message is read regardless of whether the approval fields
                        // are visible and is added whenever it contains text.
                        String approvalMessage = travelInfoFragment.approvalReasonInput.getText().toString();
                        if (CollectionUtils.hasText(approvalMessage)) {
                            bookingParams.withApprovalMessage(approvalMessage);
                        }
                    }
                    // Disable until the request completes
                    view.setEnabled(false);
                    // The button was disabled just above so it cannot be tapped again; the
                    // price-change path in onRequestSuccess is the place here that turns it back
                    // on.
                    bookingRequest = new HotelBookingRequest(bookingParams, requestHelper.createListener(HotelBookingResponse.class.getName(), HotelBookingResponse.class, null));
                    requestHelper.execute(bookingRequest);
                }
            }
        });

        // If there's already an rate details response available, load travel info, otherwise, request it now.
        if (rateDetailsResponse != null) {
            // Rate details already exist from a saved state, so the chain resumes at the
            // travel-info step without asking for rates again.
            loadTravelInfo();
        }
        else if (!requestHelper.hasPendingRequest(HotelCheckoutRateDetailsResponse.class)) {
            // Any failure while building the request, such as a hotel id that Integer.parseInt
            // cannot read, is caught here and shown as a rate-details failure.
            try {
                params = searchSession.getSearchParams();
                // The room's rate descriptor is marshalled in the PIID flavor and hex-encoded into
                // a string for the request parameters.
                String rateDescriptorHex = OpaqueDataMarshaller.bytesToHexString(
                        OpaqueDataMarshaller.marshal(room.getRateDescriptor(), OpaqueDataFlavor.PIID));
                HotelCheckoutRateDetailsParams rateDetailParams = new HotelCheckoutRateDetailsParams(Integer.parseInt(hotel.getHotelId()),
                        hotel.getHotelName(), hotel.getPropertyType(), rateDescriptorHex,
                        params.getMainTravelerId(), params.getAdultsPerRoom(),
                        params.getCheckInDate(), params.getCheckOutDate());
                HotelCheckoutRateDetailsRequest rateDetailsRequest = new HotelCheckoutRateDetailsRequest(rateDetailParams,
                        requestHelper.createListener(HotelCheckoutRateDetailsResponse.class.getName(), HotelCheckoutRateDetailsResponse.class, null));
                requestHelper.execute(rateDetailsRequest);
                // Loading is shown after the request starts; hideLoading in the rate-details
                // success and error handlers removes it.
                showLoading(getString(R.string.general_msg_loading));
            }
            catch (Exception e) {
                showErrorMessage(getString(R.string.hotelBooking_msg_rateDetailsRequestFailed));
            }
        }
        else {
            // A rate-details request from before recreation is still pending, so its result will
            // come through the listener and only the loading state needs to be shown again.
            showLoading(getString(R.string.general_msg_loading));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        BundleUtils.put(outState, EXTRA_HOTEL_ROOM, room);
        // Skipped while the response is null, which lets the recreated activity see null and
        // request rates again.
        if (rateDetailsResponse != null) {
            BundleUtils.put(outState, EXTRA_RATE_DETAILS, rateDetailsResponse);
        }
        outState.putBoolean(EXTRA_ALLOW_BOOKING, bookingAllowed);

        if (travelInfoFragment != null) {
            // Lets onCreate hand back this exact fragment instance with getFragment after
            // recreation.
            fragmentManager.putFragment(outState, FRAGMENT_TRAVEL_INFO, travelInfoFragment);
        }
    }

    @Override
    public final void onRequiredFieldsChanged(boolean isValid) {
        // Both conditions must hold: a valid form with rateError true, for example after an
        // expired session, still leaves the button disabled.
        bookButton.setEnabled(isValid && !rateError);
    }

    @Override
    public final ListItemTypes.ListItemType getItemType() {
        return ListItemTypes.ListItemType.HOTELS;
    }

    @Override
    public final void onDialogResult(AlertDialogFragment.DialogType dialogType, Bundle arguments) {
        // HOTEL_RATE_INVALID is shown for expired sessions and no-inventory errors;
        // HOTEL_BOOKING_NOT_ALLOWED comes from the book button when booking is not permitted.
        switch (dialogType) {
            case HOTEL_RATE_INVALID:
                setRateValid(false);
                break;
            case HOTEL_BOOKING_NOT_ALLOWED:
                // Close the activity since there is no option other than dismiss.
                finish();
                break;
            // Dialog types not handled here are passed to the base activity.
            default: super.onDialogResult(dialogType, arguments);
        }
    }

    @Override
    public final void onRequestSuccess(RequestFragment.RequestInfo requestInfo, Object resultObject) {
        // Each branch below matches the response class used when its listener was created.
        Class requestType = requestInfo.type;

        if (HotelCheckoutRateDetailsResponse.class.equals(requestType)) {
            // This local shadows the field, which is assigned only at the success branch, so
            // failed responses are never stored.
            HotelCheckoutRateDetailsResponse rateDetailsResponse = (HotelCheckoutRateDetailsResponse) resultObject;

            hideLoading();

            // An expired session makes the rate unusable, so the dialog uses HOTEL_RATE_INVALID
            // and rateError keeps booking disabled.
            if (rateDetailsResponse.hasAtlantisSessionExpiredError()) {
                showAlertDialog(null, getString(R.string.hotelBooking_msg_rateNoLongerValid),
                        getString(R.string.general_action_dismiss), AlertDialogFragment.DialogType.HOTEL_RATE_INVALID);
                rateError = true;
            }
            else {
                // A response carrying external error text is treated as a failure even though the
                // request itself succeeded.
                if (CollectionUtils.hasText(rateDetailsResponse.getExternalError())) {
                    analytics.track("Hotel Book - GetRateDetails Failed", rateDetailsResponse.getAnalyticsDictForErrorResponse());
                    showErrorMessage(getString(R.string.hotelBooking_msg_rateDetailsRequestFailed));
                    rateError = true;
                }
                else {
                    this.rateDetailsResponse = (HotelCheckoutRateDetailsResponse) resultObject;

                    analytics.track("app.Hotel.Checkout", (Map)null);

                    // Continues the chain: requests travel info and binds the pricing from the
                    // stored rate details.
                    loadTravelInfo();
                }
            }
        }
        else if (TravelInfoResponse.class.equals(requestType)) {
            // With a null result nothing is stored and no custom-data request is made, so
            // bookingAllowed keeps its previous value and the fragment is not created.
            if (resultObject != null) {
                TravelInfoResponse travelInfoResponse = (TravelInfoResponse) resultObject;
                this.bookingAllowed = travelInfoResponse.userHasBookingPrivilege();
                UserCustomDataFieldsDefRequest userCustomDataRequest =  new UserCustomDataFieldsDefRequest(
                        productSession.getUser().getCompanyId(), requestHelper.createListener(
                        UserCustomDataFieldsDefResponse.class.getName(), UserCustomDataFieldsDefResponse.class,
                        null));
                // Kept on the shared search session as well as being passed on, so the travel info
                // outlives this request result.
                searchSession.travelInfo = travelInfoResponse;
                // The fragment is built only when this request succeeds, so the travel-info and
                // custom-data requests must both finish before the form appears.
                requestHelper.execute(userCustomDataRequest);
            }
            hideLoading();
        }
        else if (HotelBookingResponse.class.equals(requestType)) {
            // Every step of handling is inside the try, so any exception while reading the
            // response ends in the generic booking error dialog.
            HotelBookingResponse response = (HotelBookingResponse) resultObject;
            try {
                hideProgressDialog();

                if (response.wasSuccessful()) {
                    analytics.track("Hotel Book - Success", buildBookingAnalytics(response));

                    // The reference prefers the booking reference, falls back to the itinerary id,
                    // and stays an empty string when neither has text or no booking status exists.
                    String bookingReference = "";
                    HotelBookingResponse.HtsLodgingBookingStatus updatedBooking = response.getFirstLodgingBookingStatus();
                    if (updatedBooking != null) {
                        if (CollectionUtils.hasText(updatedBooking.getBookingReference())) {
                            bookingReference = updatedBooking.getBookingReference();
                        }
                        else if (CollectionUtils.hasText(updatedBooking.getItineraryId())) {
                            bookingReference = updatedBooking.getItineraryId();
                        }
                    }

                    // Opens the confirmation screen; this activity is not finished here.
                    startActivity(HotelConfirmationActivity.createIntent(this, bookingReference));
                }
                else {
                    String bookingError = response.getErrorDescription(this);

                    // For a price change the updated rate details are written into the stored room
                    // rate, the pricing is redrawn with the change warning visible, and the button
                    // is re-enabled so the user can book again at the new price. Without an update
                    // the button stays disabled.
                    if (response.hasPriceChangeError()) {
                        showAlertDialog(null, getString(R.string.hotelBooking_msg_priceChangeError),
                                getString(R.string.general_action_continue));

                        // Apply updated rate details to room rate
                        if (response.getRateDetailsUpdate() != null) {
                            response.getRateDetailsUpdate().applyChangesTo(rateDetailsResponse.getRoomRate());
                            bindPricing(response.hasPriceChangeError());
                            bookButton.setEnabled(true);
                        }
                    }
                    else if (response.hasNoInventoryError()) {
                        // A no-inventory error uses HOTEL_RATE_INVALID so that dismissing it
                        // reaches setRateValid(false) through onDialogResult.
                        showAlertDialog(null, bookingError, getString(R.string.general_action_dismiss),
                                AlertDialogFragment.DialogType.HOTEL_RATE_INVALID);
                    }
                    else {
                        // Only errors that are neither price change nor no inventory are tracked
                        // as booking failures with the lodging error fields.
                        analytics.track("Hotel Book - Failed", buildBookingErrorAnalytics(response));
                        showAlertDialog(null, bookingError, getString(R.string.general_action_dismiss));
                    }
                }
            }
            catch (Exception e) {
                showAlertDialog(null, getString(R.string.hotelBooking_msg_bookingError), getString(R.string.general_action_dismiss));
            }
        }
        else if (UserCustomDataFieldsDefResponse.class.equals(requestType)) {
            UserCustomDataFieldsDefResponse customDataResponse = (UserCustomDataFieldsDefResponse)resultObject;
            // Needs the stored rate details as well as the custom-data definitions, so it depends
            // on the rate-details step having succeeded first.
            travelInfoFragment = EUCheckoutTravelInfoFragment.newInstance(rateDetailsResponse.getRoomRate(), customDataResponse);
            fragmentManager.beginTransaction().replace(R.id.travelInfoFragmentContainer,
                    travelInfoFragment, FRAGMENT_TRAVEL_INFO)
                    .commit();
        }
    }

    @Override
    public final void onRequestError(RequestFragment.RequestInfo requestInfo, VolleyError requestError) {
        Class requestType = requestInfo.type;

        if (HotelCheckoutRateDetailsResponse.class.equals(requestType)) {
            // A failed rate-details request leaves nothing to book, so rateError is set as well as
            // the message shown.
            analytics.track("Hotel Book - GetRateDetails Failed", requestError);
            hideLoading();
            showErrorMessage(getString(R.string.hotelBooking_msg_rateDetailsRequestFailed));
            rateError = true;
        }
        else if (TravelInfoResponse.class.equals(requestType)) {
            // Travel-info failure shows a message but does not set rateError, so the button still
            // follows the form's validity.
            analytics.track("Hotel Book - GetTravelInfo Failed", requestError);
            hideLoading();
            showErrorMessage(getString(R.string.hotelBooking_msg_travelInfoRequestFailed));
        }
        else if (HotelBookingResponse.class.equals(requestType)) {
            // The progress dialog from the book tap is removed before any alert is shown.
            hideProgressDialog();
            // A TimeoutError is treated as a timeout and gets its own message;
            // every other error class gets the generic booking error.
            if (requestError instanceof TimeoutError) {
                analytics.track("Hotel Book - Timeout", requestError);
                showAlertDialog(null, getString(R.string.hotelBooking_msg_bookingTimeout, getString(R.string.app_name)),
                        getString(R.string.general_action_dismiss));
            }
            else {
                analytics.track("Hotel Book - Error", requestError);
                showAlertDialog(null, getString(R.string.hotelBooking_msg_bookingError),
                        getString(R.string.general_action_dismiss));
            }
        }
    }

    /**
     * The changed flag only controls the price-change warning; every other value is recomputed
     * from the stored rate details and search params.
     */
    private void bindPricing(boolean changed) {
        HotelSearchParams params;
        int nights;
        RoomRateDetails rateDetails;
        RoomPricingTotals billingTotals;
        CurrencyAmountViewModel baseTotal;
        CurrencyAmountViewModel taxesAndFeesTotal;
        CurrencyAmountViewModel grandTotal;
        String requestedGrandTotal;

        // The cancellation summary HTML is formatted with double line breaks between list items
        // before it is shown.
        String policyText = rateDetailsResponse.getRoomRate().getLodgingRules().getCancellationSummaryHtml();
        cancellationDetailsView.setText(DravavoTextUtils.formatText(policyText, DravavoTextUtils.LineBreakMode.USE_DOUBLE_LINEBREAKS_FOR_LIST_ITEMS));
        cancellationInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent detailIntent = HotelEUCheckoutPolicyActivity.createIntent(HotelEUCheckoutActivity.this);
                startActivity(detailIntent);
            }
        });

        // Dates
        params = searchSession.getSearchParams();

        // Local dates are converted to start-of-day DateTimes only for formatting the date and day
        // name.
        DateTime checkInDate = params.getCheckInDate().toDateTimeAtStartOfDay();

        checkInDisplay.setValueAndUnit(
                DateUtils.formatDate(checkInDate),
                DateUtils.formatDayName(checkInDate));

        DateTime checkOutDate = params.getCheckOutDate().toDateTimeAtStartOfDay();

        checkOutDisplay.setValueAndUnit(
                DateUtils.formatDate(checkOutDate),
                DateUtils.formatDayName(checkOutDate));

        nights = DateUtils.getNumberOfNights(params.getCheckInDate(), params.getCheckOutDate());
        // The night count selects the plural form, so 1 and 3 can produce different unit words.
        durationDisplay.setValueAndUnit(
                Integer.toString(nights),
                getResources().getQuantityString(R.plurals.tripcardHotel_label_nights, nights));

        // Rate Details
        rateDetails = rateDetailsResponse.getRoomRate();
        // Totals are computed with the user's locale and must be calculated before
        // getRoomPricingTotals reads them.
        rateDetails.calculatePricingTotals(productSession.getUser().getLocale());
        billingTotals = rateDetails.getRoomPricingTotals();

        // Requested-currency amounts are read first and the requested grand total string is kept,
        // so it still holds the requested currency after the local-currency swap below.
        baseTotal = billingTotals.getBaseSubtotal().getRequestedCurrencyAmount();
        taxesAndFeesTotal = billingTotals.getTaxesAndFeesSubtotal().getRequestedCurrencyAmount();
        grandTotal = billingTotals.getStayTotal().getRequestedCurrencyAmount();
        requestedGrandTotal = grandTotal.getAmountDisplay();

        // When the rate uses local currency, base, taxes and grand total switch to their
        // local-currency amounts for display.
        if (rateDetails.useLocalCurrency()) {
            baseTotal = billingTotals.getBaseSubtotal().getLocalCurrencyAmount();
            taxesAndFeesTotal = billingTotals.getTaxesAndFeesSubtotal().getLocalCurrencyAmount();

            grandTotal = billingTotals.getStayTotal().getLocalCurrencyAmount();
        }

        // Show out-of-policy flag in rate summary section
        ViewUtils.setVisible(oopFlagView, room.hasPolicyViolations());

        // Rate total
        ratePriceView.setText(grandTotal.getAmountDisplayRounded());

        // Base+taxes&fees+total
        baseTotalView.setText(baseTotal.getAmountDisplay());

        // If taxes and fees total returns 0.00 and the rate is indicated as being including
        // taxes and fees, display the included tag.
        // If the taxes are unknown, display the unknown label.
        CurrencyAmountViewModel taxesAndFeesWithExtras = rateDetails.getTaxesAndExtrasTotal();
        // The amount string is parsed to a double, so "0.00" compares equal to 0 and shows the
        // included label when taxes are included in the total.
        if (rateDetails.taxesAreIncludedInTotal() && Double.parseDouble(taxesAndFeesWithExtras.getAmount()) == 0 ) {
            taxesAndFeesView.setText(getString(R.string.hotelBooking_label_included));
        }
        else if (rateDetails.taxesAreUnknown()){
            // Unknown taxes show a label instead of an amount; every other case shows the computed
            // taxes-and-fees subtotal.
            taxesAndFeesView.setText(getString(R.string.hotelBooking_label_unknown));
        }
        else {
            taxesAndFeesView.setText(taxesAndFeesTotal.getAmountDisplay());
        }

        grandTotalView.setText(grandTotal.getAmountDisplay());

        // The requested-currency total is shown in parentheses only when the displayed amounts are
        // local and the two currency codes differ; with matching codes this view is left as it is.
        if (rateDetails.useLocalCurrency() && !StringUtils.equals(rateDetails.getLocalCurrencyCode(),
                rateDetails.getRequestedCurrencyCode())) {
            grandTotalRequestedView.setText(getString(R.string.hotelBooking_label_parenthesesPrice, requestedGrandTotal));
            grandTotalRequestedView.setVisibility(View.VISIBLE);
        }

        // Show price change warning message
        ViewUtils.setVisible(priceChangeMessage, changed);
    }

    /**
     * Each group of properties is added only when its source data is present; a JSONException
     * while adding the approval flag is logged on its own so the remaining properties are still
     * added. Dereferences rateDetailsResponse first, so it needs rate details to exist.
     */
    final JSONObject buildAnalyticsProperties() {
        JSONObject analyticProps;
        Hotel hotel;
        HotelSearchParams params;
        RoomRateDetails rateDetails = this.rateDetailsResponse.getRoomRate();

        analyticProps = new JSONObject();

        hotel = searchSession.getHotel();
        params = searchSession.getSearchParams();

        try {
            if (rateDetails != null) {
                // Booking metadata
                analyticProps.put("Rate type description", rateDetails.getDravavoRateType());
                analyticProps.put("Rate is mobile only", AnalyticsTracker.toYesNo(rateDetails.getIsMobileRate()));
                analyticProps.put("Rate is out of policy", AnalyticsTracker.toYesNo(rateDetails.hasPolicyViolations()));

            }
            if (this.travelInfoFragment != null) {
                // Approval counts as required only when the approval fields config exists and is
                // visible.
                boolean requiresApproval = (this.travelInfoFragment.travelInfo.getApprovalFields() != null
                            && this.travelInfoFragment.travelInfo.getApprovalFields().isVisible());
                try {
                    analyticProps.put("Booking requires approval", AnalyticsTracker.toYesNo(requiresApproval));
                } catch (JSONException e) {
                    Timber.e(e, "Failed to add travel info analytic properties");
                }
            }
            // Dates and hotel id are added only when the search params, both dates and the hotel
            // are all present.
            if (params != null && params.getCheckInDate() != null && params.getCheckOutDate() != null
                    && hotel != null) {
                // Add dates and hotel id
                analyticProps.put("Check in date", params.getCheckInDate().toString());
                analyticProps.put("Check out date", params.getCheckOutDate().toString());
                analyticProps.put("Hotel Id", hotel.getHotelId());
            }
            if (rateDetails != null) {
                if (rateDetails.getGrandTotal() != null) {
                    analyticProps.put("Booking amount", rateDetails.getGrandTotal().getAmountDisplay());
                }
            }
        }
        catch (JSONException e) {
            // An exception here stops the remaining puts, and the properties added so far are
            // still returned.
            Timber.e(e, "Failed to create analytics properties");
        }

        return analyticProps;
    }

    /**
     * Starts from the shared booking properties and adds a booking reference using the same
     * precedence as the success handler: booking reference first, then itinerary id.
     */
    private JSONObject buildBookingAnalytics(HotelBookingResponse response) {
        JSONObject analyticsProperties;
        HotelBookingResponse.HtsLodgingBookingStatus updatedBooking;

        analyticsProperties = buildAnalyticsProperties();
        try {
            updatedBooking = response.getFirstLodgingBookingStatus();
            if (updatedBooking != null) {
                if (!TextUtils.isEmpty(updatedBooking.getBookingReference())) {
                    analyticsProperties.put("Booking reference", updatedBooking.getBookingReference());
                }
                else if (!TextUtils.isEmpty(updatedBooking.getItineraryId())) {
                    analyticsProperties.put("Booking reference", updatedBooking.getItineraryId());
                }
            }
        }
        catch (JSONException e) {
            Timber.e(e, "Failed to create analytics properties");
        }

        return analyticsProperties;
    }

    /**
     * Adds the code, description, type and additional info of the primary lodging error to the
     * shared booking properties when such an error exists.
     */
    private JSONObject buildBookingErrorAnalytics(HotelBookingResponse response) {
        JSONObject analyticsProperties;
        HotelBookingResponse.ApplicationError bookingError;

        analyticsProperties = buildAnalyticsProperties();
        try {
            bookingError = response.getPrimaryLodgingError();
            if (bookingError != null) {
                analyticsProperties.put("Lodging error - code", bookingError.getErrorCode());
                analyticsProperties.put("Lodging error - description", bookingError.getErrorDescription());
                analyticsProperties.put("Lodging error - type", bookingError.getErrorType());
                analyticsProperties.put("Lodging error - additional info", bookingError.getAdditionalInfo());
            }
        }
        catch (JSONException e) {
            Timber.e(e, "Failed to create analytics properties");
        }

        return analyticsProperties;
    }

    /**
     * When the fragment already exists, for example after recreation, no travel-info request is
     * made and no loading state is shown; otherwise a request starts unless one is pending, and
     * loading is shown in either case.
     */
    private void loadTravelInfo() {
        if (travelInfoFragment == null) {
            if (!requestHelper.hasPendingRequest(TravelInfoResponse.class)) {
                HotelSearchParams params = searchSession.getSearchParams();
                RoomRateDetails roomRateDetails = rateDetailsResponse.getRoomRate();
                TravelInfoParams travelInfoParams = new TravelInfoParams(roomRateDetails, params.getMainTravelerId(), params.getAdultsPerRoom(),
                        params.getCheckInDate(), params.getCheckOutDate());
                TravelInfoRequest request = new TravelInfoRequest(travelInfoParams,
                        requestHelper.createListener(TravelInfoResponse.class.getName(), TravelInfoResponse.class, null));
                requestHelper.execute(request);
            }
            showLoading(getString(R.string.general_msg_loading));
        }
        // Pricing is bound on every call, with the response's own price-change flag deciding
        // whether the warning shows.
        bindPricing(rateDetailsResponse.isPriceChanged());
    }
}
