/*
 * Inflates a vertical block that lists a room rate's free inclusions, a note and an optional
 * description; bind updates every part from one room.
 */
package com.dravavo.app.hotel.results;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dravavo.app.R;

public class HotelRateIncludesModule extends LinearLayout {
    public final View includesContainer;
    public final View wifiIncludeRow;
    public final View breakfastIncludeRow;
    public final View parkingIncludeRow;
    public final View fourthIncludeRow;
    public final TextView noteText;
    public final TextView detailText;

    public HotelRateIncludesModule(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.setOrientation(LinearLayout.VERTICAL);
        // Inflated into this layout itself, so each findViewById below searches the module's own
        // children.
        LayoutInflater.from(context).inflate(R.layout.module_hotel_rate_includes, this, true);
        this.includesContainer = this.findViewById(R.id.rate_includes_container);
        this.wifiIncludeRow = this.findViewById(R.id.rate_includes_wifi);
        this.breakfastIncludeRow = this.findViewById(R.id.rate_includes_breakfast);
        this.parkingIncludeRow = this.findViewById(R.id.rate_includes_parking);
        this.fourthIncludeRow = this.findViewById(R.id.rate_includes_fourth);
        this.noteText = (TextView) this.findViewById(R.id.rate_includes_note);
        this.detailText = (TextView) this.findViewById(R.id.rate_includes_detail);
    }

    /**
     * Shows the room's inclusions (free wifi, breakfast, parking) and its note, as the room's
     * details do; the room's description only when asked.
     */
    public void bind(com.dravavo.app.hotel.model.response.shopping.HotelRoom room, boolean showDescription) {
        // The container hides only when none of the three inclusions apply. Example: a room with
        // only free parking keeps the container and the parking row visible, while the wifi and
        // breakfast rows are removed.
        includesContainer.setVisibility(room.hasFreeWifi() || room.hasFreeBreakfast() || room.hasFreeParking() ? VISIBLE : GONE);
        wifiIncludeRow.setVisibility(room.hasFreeWifi() ? VISIBLE : GONE);
        breakfastIncludeRow.setVisibility(room.hasFreeBreakfast() ? VISIBLE : GONE);
        parkingIncludeRow.setVisibility(room.hasFreeParking() ? VISIBLE : GONE);
        // Both texts go through ViewUtils.setText, and the description is passed as null when
        // showDescription is false.
        com.dravavo.app.util.ViewUtils.setText(noteText, room.getIncludesString());
        com.dravavo.app.util.ViewUtils.setText(detailText, showDescription ? room.getRoomDescription() : null);
    }
}
