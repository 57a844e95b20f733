/*
 * Hotel detail section for amenities. hasContent decides from the hotel's content whether there
 * are any amenities, and initViews finds the text and the "more" button. bindHotel then fills
 * them, showing at most five amenities.
 */
package com.dravavo.app.hotel.details.property;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.hotel.model.response.shopping.Hotel;
import com.dravavo.app.hotel.model.response.shopping.HotelContent;

import guard.strings.EncodedStrings;

public class HotelAmenitiesModule extends HotelDetailSection {
    public TextView amenitiesText;
    public View moreAmenitiesButton;

    public HotelAmenitiesModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean hasContent(Hotel hotel) {
        HotelContent hotelContent = hotel.getHotelContent();
        return hotelContent != null && hotelContent.hasAmenities();
    }

    @Override
    public final void bindHotel(Hotel hotel) {
        // Relies on initViews having run first. Without content, the views keep their current
        // state.
        if (hasContent(hotel)) {
            HotelContent hotelContent = hotel.getHotelContent();

            // The button shows only when some amenities are left out. Example: 8 amenities show
            // five plus the button, while exactly 5 show all five and hide the button.
            moreAmenitiesButton.setVisibility(hotelContent.getPropertyAmenitiesCount() > 5 ? VISIBLE : GONE);
            amenitiesText.setText(hotelContent.getFormattedTopPropertyAmenities(5, EncodedStrings.decode("25033")));
        }
    }

    @Override
    public final void initViews() {
        amenitiesText = findViewById(R.id.HotelAmenitiesModule_AmenitiesText);
        moreAmenitiesButton = findViewById(R.id.MoreAmenities);
    }

    @Override
    public int getContentLayoutResourceId() {
        return R.layout.partial_hotel_details_amenities_module;
    }

    @Override
    public int getHeaderTextResourceId() {
        return R.string.OOHCase_amenities;
    }

    @Override
    public int getNoDataTextResourceId() {
        return R.string.OOHCase_noInformation;
    }

}
