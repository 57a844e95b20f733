/*
 * An interface with a single getter for the response metrics of the hotel search being shown.
 */
package hotelsearch;

import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics;

/** Gives the metrics of the hotel search shown (HotelResultsActivity). */
public interface HotelMetricsSource {
    HotelResponseMetrics getMetrics();
}
