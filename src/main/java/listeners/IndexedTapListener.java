/*
 * Hands both arguments to the parent constructor, so its taps call onBookClicked exactly as
 * IndexedClickListener's clicks do.
 */
package listeners;

import com.dravavo.app.hotel.details.HotelRateFooter;

/** IndexedClickListener under the name the rate footer's second button takes. */
public class IndexedTapListener extends IndexedClickListener {

    public IndexedTapListener(HotelRateFooter.RateFooterListener listener, int index) {
        super(listener, index);
    }
}
