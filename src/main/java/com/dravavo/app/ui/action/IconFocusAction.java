/*
 * An RxJava consumer of focus changes that recolours an icon TextView: the accent colour while
 * focused, the normal one otherwise.
 */
package com.dravavo.app.ui.action;

import android.widget.TextView;

import com.dravavo.app.R;

import io.reactivex.functions.Consumer;

/**
 * Colours a field's icon with the accent while the field has the focus.
 */
public class IconFocusAction implements Consumer<Boolean> {

    private final TextView icon;

    public IconFocusAction(TextView icon) {
        this.icon = icon;
    }

    @Override
    public void accept(Boolean hasFocus) {
        // Unboxing the Boolean means a null value fails here. The colours are resolved with a null
        // theme, so they are read without any theme attributes.
        icon.setTextColor(icon.getResources().getColor(hasFocus ? R.color.hotel_search_icon_focused : R.color.hotel_search_icon, null));
    }
}
