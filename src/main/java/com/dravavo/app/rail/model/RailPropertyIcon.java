/*
 * Maps each rail property kind, bus or train, to the string resource id of its icon glyph.
 */
package com.dravavo.app.rail.model;

import android.support.annotation.StringRes;

import com.dravavo.app.R;

public enum RailPropertyIcon {

    BUS(R.string.unicodeIcon_busSolid),
    TRAIN(R.string.unicodeIcon_train);

    int resId;

    RailPropertyIcon(@StringRes int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return this.resId;
    }
}
