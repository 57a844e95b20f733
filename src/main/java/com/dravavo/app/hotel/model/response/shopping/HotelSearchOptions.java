/*
 * Holds the search form's guest count and filter criteria, and builds a short summary of what
 * differs from the defaults. The summary reads guestCount, the criteria's hotel name and its least
 * stars, each only when set past its default.
 */
package com.dravavo.app.hotel.model.response.shopping;

import android.content.Context;
import android.text.TextUtils;

import com.dravavo.app.R;
import com.dravavo.common.model.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The search form's options: the guests per room and the filters chosen with them (a hotel
 * name, the least stars). One guest and no filters are the defaults.
 */
public class HotelSearchOptions implements JsonObject {

    /**
     * 1 is the default, which the summary treats as nothing to show.
     */
    private int guestCount = 1;
    private HotelFilterCriteria filterCriteria = new HotelFilterCriteria();

    public HotelSearchOptions() {
    }

    /** Options for that many guests, searching for hotels of at least those stars, by that name. */
    public HotelSearchOptions(int guestCount, int minStars, String hotelName) {
        this.guestCount = guestCount;
        this.filterCriteria = new HotelFilterCriteria(minStars, hotelName);
    }

    public int getGuestCount() { return guestCount; }
    public void setGuestCount(int guestCount) { this.guestCount = guestCount; }
    public HotelFilterCriteria getFilterCriteria() { return filterCriteria; }
    public void setFilterCriteria(HotelFilterCriteria filterCriteria) { this.filterCriteria = filterCriteria; }

    /** The options that differ from the defaults, joined for the form's options row; empty if none. */
    public String getSelectedOptionsString(Context context) {
        List<String> parts = new ArrayList<>();
        if (guestCount > 1) {
            // guestCount is passed twice: once to pick the plural form and once as the number in
            // the text.
            parts.add(context.getResources().getQuantityString(R.plurals.hotelSearch_label_guests, guestCount, guestCount));
        }
        if (!TextUtils.isEmpty(filterCriteria.getHotelName())) {
            parts.add(filterCriteria.getHotelName());
        }
        if (filterCriteria.getMinStars() > 0) {
            parts.add(context.getString(R.string.hotelSearch_label_minStars, filterCriteria.getMinStars()));
        }
        // For 3 guests, the name Plaza and 4 stars, the parts are the guests text, Plaza and the
        // stars text, joined with a comma and a space. For 1 guest, no name and 0 stars, the list
        // is empty and the result is an empty string.
        return TextUtils.join(", ", parts);
    }
}
