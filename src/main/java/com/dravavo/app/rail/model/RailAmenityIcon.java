/*
 * Maps each rail amenity to the string resource id of its icon glyph.
 */
package com.dravavo.app.rail.model;

import android.support.annotation.StringRes;

import com.dravavo.app.R;

public enum RailAmenityIcon {
    ACCESSIBLE(R.string.unicodeIcon_accessible),
    CABIN(R.string.unicodeIcon_cabin),
    /**
     * Shares a glyph with ACCESSIBLE, as SPECIAL_CABIN does with CABIN, so equal resIds do not
     * mean equal constants.
     */
    DISABLED_ACCESS(R.string.unicodeIcon_accessible),
    PLUG(R.string.unicodeIcon_power),
    SPECIAL_CABIN(R.string.unicodeIcon_cabin),
    WIFI(R.string.unicodeIcon_Wifi),
    DINING(R.string.unicodeIcon_dining);

    int resId;

    RailAmenityIcon(@StringRes int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return this.resId;
    }
}
