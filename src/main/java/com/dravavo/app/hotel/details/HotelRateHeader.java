/*
 * Rate header view: a vertical layout that inflates a description text and four badges. bindRoom
 * fills the text from a HotelRoom and shows or hides each badge from that room's rate data.
 */
package com.dravavo.app.hotel.details;

import unnamed.ViewUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.hotel.model.response.shopping.DravavoRateType;
import com.dravavo.app.hotel.model.response.shopping.HotelRoom;

public class HotelRateHeader extends LinearLayout
{

    public final TextView descriptionText;
    public final View privateBadge;
    public final View dravavoPreferredBadge;
    public final View mobileBadge;
    public final View negotiatedBadge;

    public HotelRateHeader(final Context context, final AttributeSet attrs){
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the inflated children become this layout's own children and
        // findViewById can reach them.
        LayoutInflater.from(context).inflate(R.layout.partial_hotel_details_rate_header, this, true);
        descriptionText = findViewById(R.id.rate_header_description);
        privateBadge = findViewById(R.id.rate_header_private);
        dravavoPreferredBadge = findViewById(R.id.rate_header_dravavo_preferred);
        negotiatedBadge = findViewById(R.id.rate_header_negotiated);
        mobileBadge = findViewById(R.id.rate_header_mobile);
    }


    /**
     * Every badge's visibility is set on each call, so a reused header reflects only the latest
     * room. Three badges follow DravavoRateType checks on the room's rate type, and the mobile
     * badge follows isMobileRate.
     */
    public final void bindRoom(HotelRoom room) {
        descriptionText.setText(room.getDescription());
        ViewUtils.setVisible(privateBadge,DravavoRateType.isPrivate(room.getDravavoRateType()));
        ViewUtils.setVisible(dravavoPreferredBadge,DravavoRateType.isDravavoPreferred(room.getDravavoRateType()));
        ViewUtils.setVisible(negotiatedBadge,DravavoRateType.isNegotiated(room.getDravavoRateType()));
        ViewUtils.setVisible(mobileBadge,room.isMobileRate());
    }

}
