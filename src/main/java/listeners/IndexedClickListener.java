/*
 * Turns every click on the view it is set on into one onBookClicked call on the footer listener
 * given at construction.
 */
package listeners;

import android.view.View;

import com.dravavo.app.hotel.details.HotelRateFooter;

/** A tap on a rate's footer button: it books the rate (the listener's onBookClicked). */
public class IndexedClickListener implements View.OnClickListener {

    private final HotelRateFooter.RateFooterListener listener;

    public IndexedClickListener(HotelRateFooter.RateFooterListener listener, int index) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The clicked view plays no part, so any click books.
        listener.onBookClicked();
    }
}
