/*
 * Hotel detail section for policies and fees. hasContent checks the hotel content, while bindHotel
 * and initViews do nothing, so the section binds no hotel data.
 */
package com.dravavo.app.hotel.details.property;

import android.content.Context;
import android.util.AttributeSet;

import com.dravavo.app.R;
import com.dravavo.app.hotel.model.response.shopping.Hotel;
import com.dravavo.app.hotel.model.response.shopping.HotelContent;

public class HotelPoliciesModule extends HotelDetailSection {

    public HotelPoliciesModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean hasContent(Hotel hotel) {
        // Returns false when the content object is missing or has neither policies nor fees.
        HotelContent hotelContent = hotel.getHotelContent();
        return hotelContent != null && hotelContent.hasPoliciesOrFees();
    }

    @Override
    public final void bindHotel(Hotel hotel) {
    }

    @Override
    public final void initViews() {
    }

    @Override
    public int getContentLayoutResourceId() {
        return R.layout.partial_hotel_details_policies_module;
    }

    @Override
    public int getHeaderTextResourceId() {
        return R.string.OOHCase_policiesFees;
    }

    @Override
    public int getNoDataTextResourceId() {
        return R.string.OOHCase_policiesFeesUnavailable;
    }

}
