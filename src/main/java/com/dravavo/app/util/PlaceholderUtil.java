/*
 * Supplies the plain colour drawable that image views show before or instead of a loaded image.
 */
package com.dravavo.app.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * What an image view shows until its image is there: a plain colour.
 */
public final class PlaceholderUtil {

    private PlaceholderUtil() {
    }

    public static Drawable getPlaceholder() {
        // A new drawable is made on every call, so changing one view's placeholder does not affect
        // another view.
        return new ColorDrawable(Color.rgb(0x4a, 0x6f, 0x8f));
    }
}
