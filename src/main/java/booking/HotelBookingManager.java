/*
 * One-method access to the booking's hotel; each implementer decides its source.
 */
package booking;

import com.dravavo.app.hotel.model.response.shopping.Hotel;

/** The hotel being booked, as its policy screens read it (the opened-hotel store is one). */
public interface HotelBookingManager {
    Hotel getHotel();
}
