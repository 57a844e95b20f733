/*
 * A detail section for a hotel without location data: it reports no location info for any hotel,
 * supplies fixed header and no-data text resources, has no content layout, and does nothing on
 * bind or refresh.
 */
package com.dravavo.app.hotel.details.property;

import android.content.Context;
import android.util.AttributeSet;

import com.dravavo.app.hotel.model.response.shopping.Hotel;

public class NoHotelLocationModule extends HotelDetailSection {

    public NoHotelLocationModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean hasLocationInfo(Hotel hotel) {
        // A fixed false whatever hotel is passed, so this section never claims location data.
        return false;
    }

    @Override
    public int getHeaderTextResourceId() {
        return 2132017192;
    }

    @Override
    public int getNoDataTextResourceId() {
        return 2132017928;
    }

    // This module has no content layout.
    @Override
    public int getContentLayoutResourceId() {
        return -1;
    }

    @Override
    public final void bindHotel(Hotel hotel) {

    }

    @Override
    public final void refresh() {

    }
}
