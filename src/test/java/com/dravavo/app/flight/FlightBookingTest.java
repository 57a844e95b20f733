/*
 * Runs the flight flow under Robolectric against a stub back end that the JUnit rule starts signed
 * in, building each screen from the intent the previous one started. search builds the loading
 * screen through its createIntent, waits for it to start the outbound results and builds that
 * screen; pricingOfFirst taps the first result and builds the pricing page, returning its
 * controller so a test can recreate it. The text helper idles the main looper before reading a
 * TextView so posted updates are shown. Two tests skip the screens and parse JSON straight into
 * the pricing and product models. The return-flight test walks from the results through fare
 * rules, baggage fees and the checkout page to the confirmation, posting the booking to the back
 * end itself.
 */
package com.dravavo.app.flight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.entity.Place;
import com.dravavo.app.flight.checkout.FlightConfirmationActivity;
import com.dravavo.app.flight.model.response.pricing.Pricing;
import com.dravavo.app.flight.model.response.pricing.Product;
import com.dravavo.app.flight.checkout.FlightEUGlobalCheckoutActivity;
import com.dravavo.app.flight.pricing.FlightBaggageFeesActivity;
import com.dravavo.app.flight.pricing.FlightPricingActivity;
import com.dravavo.app.flight.pricing.FlightPricingLegalInfoActivity;
import com.dravavo.app.flight.pricing.FlightPricingMultiFareActivity;
import com.dravavo.app.flight.pricing.FlightRulesAndRestrictionsActivity;
import com.dravavo.app.flight.results.FlightFilterActivity;
import com.dravavo.app.flight.results.FlightInboundResultsActivity;
import com.dravavo.app.flight.results.FlightOutboundResultsActivity;
import com.dravavo.app.flight.results.FlightTimeFormatter;
import com.dravavo.app.flight.search.FlightLoadingActivity;
import com.dravavo.app.flight.search.FlightSearchFormInput;
import com.dravavo.app.flight.search.FlightSearchOptions;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.common.util.BundleUtils;

import org.joda.money.Money;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.dravavo.app.notification.Session.await;
import static com.dravavo.app.notification.Session.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A flight search from the loading screen to its results, the pricing of a pick, its fare
 * information and baggage fees, and its booking.
 */
@RunWith(AppTestRunner.class)
public class FlightBookingTest {

    /**
     * The two airports every search uses; tests swap them to get the other direction's flights.
     */
    private static final Place LONDON = Place.airportPlaceWithCodeAndCity("LHR", "London");
    private static final Place NEW_YORK = Place.airportPlaceWithCodeAndCity("JFK", "New York");

    /**
     * The application context, used to build intents and to read the strings and plurals the
     * screens are compared with.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Starts the back end for each test with the credentials the tests sign in with, so no screen
     * needs a login.
     */
    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031");

    @Test
    public void aSearchShowsTheRoutesFlights() throws Exception {
        // A one-way search twelve days ahead with default options.
        FlightOutboundResultsActivity results = search(FlightSearchFormInput.createOneWayInput(LONDON, NEW_YORK,
                LocalDate.now().plusDays(12), new FlightSearchOptions()));
        ListView list = results.findViewById(R.id.flightResultsList);
        // Four flights, then the agent's help row; the count is of the flights.
        assertEquals(5, list.getCount());
        // The count label comes from the plural resource with quantity 4 and argument 4, so it
        // must match the form chosen for four, not five.
        assertEquals(app.getResources().getQuantityString(R.plurals.results, 4, 4), text(results, R.id.flightResultsCount));
        // The adapter builds the first row's view directly, so the list need not be laid out.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("NA", ((TextView) first.findViewById(R.id.flightCellMarketingCarriers)).getText().toString());
        // Times at the airports: 8:40 at Heathrow, 470 minutes later 11:30 at Kennedy.
        assertEquals(FlightTimeFormatter.format(new DateTime(2027, 1, 1, 8, 40)), ((TextView) first.findViewById(R.id.flightCellDepartureTime)).getText().toString());
        assertEquals(FlightTimeFormatter.format(new DateTime(2027, 1, 1, 11, 30)), ((TextView) first.findViewById(R.id.flightCellArrivalTime)).getText().toString());
        // The first flight's flag view must be visible.
        assertEquals(View.VISIBLE, first.findViewById(R.id.flightCellOopFlag).getVisibility());
    }

    @Test
    public void aPickKeepsItsAirportsTimesOnThePricingPage() throws Exception {
        FlightOutboundResultsActivity results = search(FlightSearchFormInput.createOneWayInput(NEW_YORK, LONDON,
                LocalDate.now().plusDays(12), new FlightSearchOptions()));
        // get returns the activity from the controller that pricingOfFirst has already set up.
        FlightPricingActivity pricing = pricingOfFirst(results).get();
        // NA 612 leaves Kennedy at 18:30 there, as the results show it.
        assertEquals(FlightTimeFormatter.format(new DateTime(2027, 1, 1, 18, 30)), text(pricing, R.id.flightCellDepartureTime));
    }

    @Test
    public void moreFaresOpenAfterThePricingPageIsRecreated() throws Exception {
        FlightOutboundResultsActivity results = search(FlightSearchFormInput.createOneWayInput(NEW_YORK, LONDON,
                LocalDate.now().plusDays(12), new FlightSearchOptions()));
        ActivityController<FlightPricingActivity> controller = pricingOfFirst(results);
        // The enabled button is the sign that pricing finished, so the recreate below starts from
        // a priced fare.
        await(() -> controller.get().findViewById(R.id.flightPricingButton).isEnabled());
        // A rotation keeps the priced fare without pricing again; its other fares stay on offer.
        FlightPricingActivity pricing = controller.recreate().get();
        pricing.findViewById(R.id.moreFares).performClick();
        // The more-fares tap starts the multi-fare screen for a result, read back through
        // getNextStartedActivityForResult.
        assertEquals(FlightPricingMultiFareActivity.class.getName(),
                shadowOf(pricing).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aFilterSearchThatFailsLeavesTheResultsWithoutTheLoadingMessage() throws Exception {
        FlightOutboundResultsActivity results = search(FlightSearchFormInput.createOneWayInput(LONDON, NEW_YORK,
                LocalDate.now().plusDays(12), new FlightSearchOptions()));
        results.findViewById(R.id.flightResultsFilter).performClick();
        // The filter screen is started for a result; the test builds it from that same intent so
        // its result can be fed back below.
        Intent toFilters = shadowOf(results).getNextStartedActivityForResult().intent;
        FlightFilterActivity filters = Robolectric.buildActivity(FlightFilterActivity.class, toFilters).setup().get();
        // Refundable fares only asks for a new search, which the unreachable back end fails.
        filters.findViewById(R.id.flightFilterRefundable).performClick();
        // Stopping the back end after the refundable toggle but before apply makes the new search
        // fail.
        backend.stop();
        filters.findViewById(R.id.flightFilterApply).performClick();
        // Robolectric delivers no results by itself, so the filter's result intent is handed to
        // the results screen with the original request and RESULT_OK.
        shadowOf(results).receiveResult(toFilters, Activity.RESULT_OK, shadowOf(filters).getResultIntent());
        await(() -> {
            // The main looper is idled on each check, because the failure's toast is posted there.
            shadowOf(Looper.getMainLooper()).idle();
            return app.getString(R.string.flightResults_label_filtererror).equals(ShadowToast.getTextOfLatestToast());
        });
        // The dialog shown for the filter search must be closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSearchThatFindsNothingGoesBackWithTheMessage() throws Exception {
        // A first-class search on this route five days out, which the stub answers with no
        // flights.
        Activity loading = loading(FlightSearchFormInput.createOneWayInput(NEW_YORK, LONDON, LocalDate.now().plusDays(5),
                new FlightSearchOptions(com.dravavo.app.flight.model.FlightCabinClass.FIRST, false, false)));
        // The loading screen finishes instead of starting results; its result intent carries the
        // zero-results message under the flightSearchError key.
        await(loading::isFinishing);
        assertEquals(app.getString(R.string.flightSearch_msg_zeroResultsRetrieved),
                shadowOf(loading).getResultIntent().getStringExtra("flightSearchError"));
    }

    @Test
    public void aPriceInACurrencyWithThreeDecimalsKeepsItsLines() throws Exception {
        // The lines are read before the price's currency is given to them.
        Pricing pricing = BundleUtils.fromJson("{\"amount\":30.855,\"currency\":\"KWD\","
                + "\"breakdown\":[{\"type\":\"BASE\",\"amount\":27.105}]}", Pricing.class);
        // Money.equals compares currency and amount, so the base line must come out in KWD with
        // all three decimals, 27.105.
        assertEquals(Money.parse("KWD 27.105"), pricing.getBase().getTotal());
    }

    @Test
    public void aProductsBookingKeepsItsRecordLocator() throws Exception {
        // The snake_case record_locator key must map onto the booking's record locator.
        Product product = BundleUtils.fromJson("{\"reservations\":[{\"booking\":{\"record_locator\":\"ZX4Q7T\"}}]}", Product.class);
        assertEquals("ZX4Q7T", product.getReservations().get(0).getBooking().getRecordLocator());
    }

    @Test
    public void aReturnFlightIsPricedExplainedAndBooked() throws Exception {
        // The outbound is 20 days ahead and the return 3 days after it.
        LocalDate out = LocalDate.now().plusDays(20);
        FlightOutboundResultsActivity outbound = search(FlightSearchFormInput.createRoundTripInput(LONDON, NEW_YORK, out, out.plusDays(3),
                new FlightSearchOptions()));
        ListView list = outbound.findViewById(R.id.flightResultsList);
        // Row 1, the second outbound flight, is picked; on a round trip the tap leads to the
        // inbound results, not to pricing.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent toInbound = awaitStarted(outbound);
        assertEquals(FlightInboundResultsActivity.class.getName(), toInbound.getComponent().getClassName());
        FlightInboundResultsActivity inbound = Robolectric.buildActivity(FlightInboundResultsActivity.class, toInbound).setup().get();
        ListView returns = inbound.findViewById(R.id.flightResultsList);
        // The first return flight completes the pair, and its tap starts pricing.
        returns.performItemClick(returns.getAdapter().getView(0, null, returns), 0, 0);
        Intent toPricing = shadowOf(inbound).getNextStartedActivity();
        FlightPricingActivity pricing = Robolectric.buildActivity(FlightPricingActivity.class, toPricing).setup().get();
        await(() -> pricing.findViewById(R.id.flightPricingButton).isEnabled());
        // Once priced, the button carries the checkout label.
        assertEquals(app.getString(R.string.flightPricing_label_checkout), text(pricing, R.id.flightPricingButton));

        // The legal text opens the legal info page, whose rules entry opens the rules list; any
        // rule row passes.
        pricing.findViewById(R.id.flightDetailsLegalText).performClick();
        FlightPricingLegalInfoActivity legal = Robolectric.buildActivity(FlightPricingLegalInfoActivity.class,
                shadowOf(pricing).getNextStartedActivity()).setup().get();
        legal.findViewById(R.id.rulesAndRestrictions).performClick();
        FlightRulesAndRestrictionsActivity rules = Robolectric.buildActivity(FlightRulesAndRestrictionsActivity.class,
                shadowOf(legal).getNextStartedActivity()).setup().get();
        assertTrue(((ListView) rules.findViewById(R.id.rulesAndRestrictions)).getCount() > 0);

        pricing.findViewById(R.id.flightDetailsBaggageFeesButton).performClick();
        Intent toFees = awaitStarted(pricing);
        FlightBaggageFeesActivity fees = Robolectric.buildActivity(FlightBaggageFeesActivity.class, toFees).setup().get();
        // The fees container must hold two child views for this trip.
        assertEquals(2, ((android.view.ViewGroup) fees.findViewById(R.id.baggageCarrierFeesContainer)).getChildCount());

        pricing.findViewById(R.id.flightPricingButton).performClick();
        // Checkout is started for a result and must be FlightEUGlobalCheckoutActivity.
        Intent toCheckout = shadowOf(pricing).getNextStartedActivityForResult().intent;
        assertEquals(FlightEUGlobalCheckoutActivity.class.getName(), toCheckout.getComponent().getClassName());
        FlightEUGlobalCheckoutActivity checkout = Robolectric.buildActivity(FlightEUGlobalCheckoutActivity.class, toCheckout).setup().get();
        // The checkout's WebView is read through its shadow: the last URL loaded and any extra
        // headers sent with it.
        String page = shadowOf((android.webkit.WebView) checkout.findViewById(R.id.checkoutWebView)).getLastLoadedUrl();
        // The page lists the flights at their airports' times.
        java.util.Map<String, String> headers = shadowOf((android.webkit.WebView) checkout.findViewById(R.id.checkoutWebView)).getLastAdditionalHttpHeaders();
        // The page is fetched again with those headers, or none if the load sent none, so the test
        // can read its HTML.
        String checkoutPage = Session.call("GET", page, headers == null ? java.util.Map.of() : headers, null, null);
        // (?s) lets .* cross line breaks; the pattern needs LHR, a dash, a word, the outbound date
        // as LocalDate prints it and a two-digit time ending before a tag.
        assertTrue(checkoutPage, checkoutPage.matches("(?s).*LHR - \\w+ " + out + " \\d\\d:\\d\\d<.*"));
        String product = android.net.Uri.parse(page).getQueryParameter("productItemId");
        // The booking is posted straight to the back end with an empty form body, for the product
        // id taken from the page's query.
        String booked = Session.call(backend, "POST", "checkout/flights/" + product + "/book", null, "application/x-www-form-urlencoded", "");
        // The answer's redirect is cut from its url= attribute and &amp; is turned back into &,
        // giving a path with a leading slash.
        String complete = booked.replaceAll("(?s).*url=([^\"]*)\".*", "$1").replace("&amp;", "&");
        shadowOf((android.webkit.WebView) checkout.findViewById(R.id.checkoutWebView)).getWebViewClient()
                .shouldOverrideUrlLoading((android.webkit.WebView) checkout.findViewById(R.id.checkoutWebView), backend.getBaseUrl() + complete.substring(1));
        Intent toConfirmation = shadowOf(checkout).getNextStartedActivity();
        FlightConfirmationActivity confirmation = Robolectric.buildActivity(FlightConfirmationActivity.class, toConfirmation).setup().get();
        // The confirmation must show the booking reference carried in the complete URL's query.
        assertTrue(text(confirmation, R.id.confirmationReference).contains(android.net.Uri.parse(complete).getQueryParameter("bookingReference")));
    }

    /** The loading screen for the input, as the form starts it. */
    private Activity loading(FlightSearchFormInput input) {
        // setup runs the activity through create, start and resume, so the search begins as the
        // screen shows.
        return Robolectric.buildActivity(FlightLoadingActivity.class, FlightLoadingActivity.createIntent(app, input)).setup().get();
    }

    private FlightOutboundResultsActivity search(FlightSearchFormInput input) throws Exception {
        Activity loading = loading(input);
        // The search must lead to the outbound results before that screen is built.
        Intent toResults = awaitStarted(loading);
        assertEquals(FlightOutboundResultsActivity.class.getName(), toResults.getComponent().getClassName());
        return Robolectric.buildActivity(FlightOutboundResultsActivity.class, toResults).setup().get();
    }

    /** The pricing page of the results' first flight, as a tap on it starts it. */
    private static ActivityController<FlightPricingActivity> pricingOfFirst(FlightOutboundResultsActivity results) throws Exception {
        ListView list = results.findViewById(R.id.flightResultsList);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Returning the controller rather than the activity lets a test recreate the pricing page.
        return Robolectric.buildActivity(FlightPricingActivity.class, awaitStarted(results)).setup();
    }

    private static String text(Activity activity, int id) {
        // Posted view updates are applied before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
