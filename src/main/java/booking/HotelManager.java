/*
 * One-method access to the opened hotel; each implementer decides its source.
 */
package booking;

import com.dravavo.app.hotel.model.response.shopping.Hotel;

/** The opened hotel, as the hotel's property screens read it (the opened-hotel store is one). */
public interface HotelManager {
    Hotel getHotel();
}
