/*
 * Holds one hotel and its search, set together by selectHotel and returned unchanged through
 * getters that differ only in name, one for each kind of caller. Nothing clears them, so a later
 * selectHotel replaces both for every reader. The product type is fixed, and the fallback texts
 * are read from resources on each call.
 */
package unnamed;

import android.content.Context;

import com.dravavo.app.R;
import com.dravavo.app.hotel.model.request.HotelSearchParams;
import com.dravavo.app.hotel.model.response.shopping.Hotel;
import com.dravavo.app.hotel.model.response.shopping.HotelContent;

import booking.HotelBookingManager;
import booking.HotelManager;

/**
 * The hotel that the user opened from the search's results, with the search it came from: what
 * the hotel's details, its rooms and their check-out read. One for the life of the app.
 */
public class TrackingService extends com.dravavo.app.manager.CheckoutManager implements HotelManager, HotelBookingManager {

    /** The product that a hotel's check-out books. */
    public enum ProductType { HOTEL }

    /** The texts that the rooms fall back on. */
    public static class HotelMessages {
        private final String cancellationTextFallbackMessage;

        HotelMessages(String cancellationTextFallbackMessage) {
            this.cancellationTextFallbackMessage = cancellationTextFallbackMessage;
        }

        public String getCancellationTextFallbackMessage() {
            return cancellationTextFallbackMessage;
        }
    }

    /**
     * Kept for the object's whole life to read resources.
     */
    private final Context context;
    /**
     * Both stay null until the first selectHotel call.
     */
    private Hotel hotel;
    private HotelSearchParams params;

    public TrackingService(Context context) {
        this.context = context;
    }

    /** Keeps the hotel opened from the results of that search. */
    public void selectHotel(Hotel hotel, HotelSearchParams params) {
        // Set as a pair, so hotel and params always come from the same call.
        this.hotel = hotel;
        this.params = params;
    }

    /** The hotel opened; null before one is. */
    public Hotel getSelectedHotel() {
        return hotel;
    }

    /** The same hotel, under the name that its property screens read. */
    @Override
    public Hotel getHotel() {
        return hotel;
    }

    /** The opened hotel's session, as the amenities screen asks for it. */
    public TrackingService current() {
        // Returns this instance, so callers reach the same hotel and search.
        return this;
    }

    public HotelContent getHotelContent() {
        // Throws NullPointerException when called before any hotel is selected.
        return hotel.getHotelContent();
    }

    public Hotel hotelProduct() {
        return hotel;
    }

    /**
     * Like getSelectedHotel, this returns the one hotel, not a list of results.
     */
    public Hotel getHotelResults() {
        return hotel;
    }

    public HotelSearchParams searchParams() {
        return params;
    }

    /** The same search, under the name that the hotel check-out reads. */
    public HotelSearchParams getSearchParams() {
        return params;
    }

    /** The search the hotel came from, that its reviews are asked for. */
    public HotelSearchParams getSearchContext() {
        return params;
    }

    public ProductType productType() {
        return ProductType.HOTEL;
    }

    public HotelMessages hotelMessages() {
        // Builds a new object on each call, with the text read through the stored context's
        // resources at that time.
        return new HotelMessages(context.getString(R.string.hotelRates_msg_cancellationFallback));
    }

    /** The check-out's session: none is open before the check-out page. */
    public String getSessionId() {
        return null;
    }
}
