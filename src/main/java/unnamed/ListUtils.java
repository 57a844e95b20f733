/*
 * Looks up a booking by user id. It returns the first BookingDetails whose getUserId() equals
 * userId, or null if CollectionUtils.isNotEmpty rejects the list or no element matches.
 */
package unnamed;

import java.util.List;

import app.trip.model.BookingDetails;

public class ListUtils {

    @Nullable2
    public static BookingDetails findUserById(int userId, List<BookingDetails> bookingDetails) {
        if (CollectionUtils.isNotEmpty(bookingDetails)) {
            for (BookingDetails bookingDetail :
                    bookingDetails) {
                if(userId == bookingDetail.getUserId()) return bookingDetail;
            }
        }

        return null;
    }
}
