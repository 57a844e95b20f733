/*
 * Adds nothing to IndexedClickListener: the constructor passes the rate footer's listener and the
 * row's index straight to it.
 */
package actions;

import com.dravavo.app.hotel.details.HotelRateFooter;

import listeners.IndexedClickListener;

/** listeners.IndexedClickListener under the name the rate footer's more button takes. */
public class IndexedClickAction extends IndexedClickListener {

    public IndexedClickAction(HotelRateFooter.RateFooterListener listener, int index) {
        super(listener, index);
    }
}
