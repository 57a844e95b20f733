/*
 * Runs hotel checkout inside the base checkout flow by building a cutover URL for the web booking
 * page. The selected HotelRoom and the NavigationSource arrive in the launching Intent, are
 * restored from saved state after recreation, and are written back on save. buildCutoverUrl
 * combines the room with the session, the search manager's params and selected hotel, and the app
 * config. On an expired session, navigateToDetails uses the source to go back to hotel or room
 * details; a confirmed booking opens HotelConfirmationActivity with the booking reference.
 */
package com.dravavo.app.hotel.checkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseCheckoutActivity;
import elrolia.cYYl96.wCJe34.eUuwo1.l739U2.HotelDetailsActivity;
import com.dravavo.app.hotel.details.room.HotelRoomDetailsActivity;
import com.dravavo.app.hotel.model.request.HotelSearchParams;
import com.dravavo.app.hotel.model.response.shopping.Hotel;
import com.dravavo.app.hotel.model.response.shopping.HotelCurrency;
import com.dravavo.app.hotel.model.response.shopping.HotelRoom;
import com.dravavo.app.ui.listitem.model.ListItemTypes;
import com.dravavo.app.util.DateUtils;
import com.dravavo.app.util.UrlBuilder;
import com.dravavo.common.util.BundleUtils;
import util.log.Logger;

import java.util.Map;

/**
 * {@link BaseCheckoutActivity} for the jump to Hotel Book workflow.
 */
public class HotelNABookCutoverActivity extends BaseCheckoutActivity {

    /**
     * Navigation Source: decides which details screen to navigate back to.
     */
    public enum NavigationSource {
        /**
         * ROOM_DETAILS sends the user back to room details; any other value, including a missing
         * one, leads to hotel details.
         */
        HOTEL_DETAILS, ROOM_DETAILS
    }

    /**
     * The room's codes, rate descriptor and price feed the cutover URL, and buildCutoverUrl
     * dereferences this field, so it must be set before that call.
     */
    private HotelRoom hotelRoom;
    private NavigationSource navigationSource;

    public static Intent createIntent(final Context context, final HotelRoom hotelRoom, final NavigationSource source) {
        final Intent intent = new Intent(context, HotelNABookCutoverActivity.class);
        // The room goes through BundleUtils rather than a plain extra, so onCreate must read it
        // with the same helper and key.
        BundleUtils.putObject(intent, "hotelRoomExtra", hotelRoom);
        intent.putExtra("extraNavigationSource", source);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over the Intent, so after recreation the values come from
        // onSaveInstanceState rather than from the original launch extras.
        if (savedInstanceState != null) {
            hotelRoom = BundleUtils.getObject(savedInstanceState, "hotelRoomExtra", HotelRoom.class);
            navigationSource = (NavigationSource) savedInstanceState.getSerializable("extraNavigationSource");
        } else {
            final Intent intent = getIntent();
            hotelRoom = BundleUtils.getObject(intent, "hotelRoomExtra", HotelRoom.class);
            navigationSource = (NavigationSource) intent.getSerializableExtra("extraNavigationSource");
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.putObject(outState, "hotelRoomExtra", hotelRoom);
        outState.putSerializable("extraNavigationSource", navigationSource);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final ListItemTypes.ListItemType getTripCategory() {
        return ListItemTypes.ListItemType.HOTELS;
    }

    @Override
    protected final void navigateToDetails() {
        final Class<?> detailsClass;
        // Calling equals on the constant keeps a null source from throwing; null falls through to
        // the hotel details branch.
        if (NavigationSource.ROOM_DETAILS.equals(navigationSource)) {
            detailsClass = HotelRoomDetailsActivity.class;
        } else {
            detailsClass = HotelDetailsActivity.class;
        }

        navigateWithMessage(detailsClass, getString(R.string.your_booking_session_expired_message));
    }

    @Override
    protected final void addExtras(final Intent intent) {
        // Uses the same key as createIntent, so a screen started with this intent can read the
        // source the same way.
        intent.putExtra("extraNavigationSource", navigationSource);
    }

    @Override
    protected final String buildCutoverUrl(final String dcvrToken) {
        final int productId = sessionManager.getSession().getProductId();
        final String roomTypeCode = hotelRoom.getRoomTypeCode();
        final String ratePlanCode = hotelRoom.getRatePlanCode();
        // Joins the two codes with no separator and writes the text null for a missing one: codes
        // 200 and ABC give 200ABC, and a missing room type with ABC gives nullABC.
        final String hartCode = (roomTypeCode == null ? "null" : roomTypeCode) + (ratePlanCode == null ? "null" : ratePlanCode);

        final HotelSearchParams searchParams = hotelSearchManager.getSearchParams();
        final Hotel hotel = hotelSearchManager.getSelectedHotel();
        final UrlBuilder urlBuilder = new UrlBuilder(appConfig.getBaseUrl());

        urlBuilder.addQueryParam("qscr", "dcvr");

        urlBuilder.addQueryParam("wmbp", Integer.valueOf(1));
        urlBuilder.addQueryParam("tpid", Integer.valueOf(productId));
        urlBuilder.addQueryParam("uact", Integer.valueOf(10));
        urlBuilder.addQueryParam("atzt", dcvrToken);

        urlBuilder.addQueryParam("piid", hotelRoom.getRateDescriptor());
        urlBuilder.addQueryParam("hart", hartCode);
        urlBuilder.addQueryParam("htid", Integer.valueOf(hotel.getHotelId()));
        urlBuilder.addQueryParam("chki", DateUtils.formatDate(searchParams.getCheckInDate()));
        urlBuilder.addQueryParam("chko", DateUtils.formatDate(searchParams.getCheckOutDate()));
        urlBuilder.addQueryParam("cadu", Integer.valueOf(searchParams.getAdultsPerRoom()));
        // The old rate and its currency come from the room's user-currency price, so getPrice and
        // getUserCurrency must both be non-null here.
        final HotelCurrency userCurrency = hotelRoom.getPrice().getUserCurrency();
        urlBuilder.addQueryParam("oldr", userCurrency.getAmount());
        urlBuilder.addQueryParam("oldc", userCurrency.getCurrencyCode());
        urlBuilder.addQueryParam("sktc", Integer.valueOf(1));
        urlBuilder.addQueryParam("shsb", Integer.valueOf(0));

        // The ncnf parameter is added only when this feature flag is on; otherwise the URL leaves
        // it out entirely.
        if (appConfig.isFeatureEnabled("android.native_na_confirmation_min_app_version")) {
            urlBuilder.addQueryParam("ncnf", Integer.valueOf(1));
        }

        final String url = urlBuilder.url.toString();
        // Only the hotel id is logged, not the URL, which carries the token passed in.
        Logger.logMessage("NA cutover url built for hotel: %s", Integer.valueOf(hotel.getHotelId()));
        return url;
    }

    @Override
    protected final byte[] getRequestBody() {
        // No body is supplied; the booking data built here travel in the cutover URL's query
        // parameters.
        return null;
    }

    @Override
    protected final void trackCheckout() {
        // Tracks the checkout page with no extra attributes.
        analyticsTracker.trackPage("app.Hotel.Checkout", (Map) null);
    }

    @Override
    protected final void onPreLoad() {
        // Nothing custom to do before loading the page.
    }

    @Override
    protected final void onPostLoad() {
        // Nothing custom to do after loading the page.
    }

    @Override
    protected final String getSourceName() {
        return sourceNames.hotelCheckout;
    }

    @Override
    protected final void onBookingConfirmed(final String travelerName, final String reference) {
        // The traveler name is not used; only the reference reaches the confirmation screen, which
        // treats it as the booking id.
        startActivity(HotelConfirmationActivity.createIntent(this, reference));
    }

}
