/*
 * Stand-in for the maps utility library's IconGenerator (served with the library whose map parts
 * need Play services' map): a marker icon that is a text on a background, drawn into a bitmap.
 */
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

public class IconGenerator {
    private final TextView view;

    public IconGenerator(Context context) {
        // A bare TextView with no background, unlike the library, whose icon has a white bubble
        // background until setBackground replaces it.
        view = new TextView(context);
    }

    public void setTextAppearance(int resId) {
        view.setTextAppearance(resId);
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    public void setBackground(Drawable background) {
        view.setBackground(background);
    }

    public Bitmap makeIcon(CharSequence text) {
        view.setText(text);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
