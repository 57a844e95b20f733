/*
 * Shows a map image whose settings are gathered in one SuggestionsView.MapOptions and turned into
 * a URL by updateMap. Zoom comes from the layout attribute or setZoom, the marker from setMarker,
 * and the size from the view's own width and height. Because the size is needed, the first load
 * waits for a global layout pass. When coordinates or size are missing, or the image request
 * reports its second callback, showError puts the map_zero drawable and the error text in place.
 */
package com.dravavo.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravavo.app.AppResources;
import com.dravavo.app.R;
import com.dravavo.app.util.DensityUtil;
import com.dravavo.app.util.SuggestionsView;
import com.g.a.t;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

/**
 * A View that loads a static map image for the configured options.
 * The zoom level is read from the first styleable attribute (default is 13) or set in code.
 * Optionally used via code:
 * <ul>
 * <li>{@link #setMarker(com.google.android.gms.maps.model.LatLng)}</li>
 * </ul>
 */
public class StaticMapView extends RelativeLayout {

    private ImageView mapImage;

    private TextView errorText;

    private SuggestionsView.MapOptions mapOptions;

    public StaticMapView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.widget_static_map_view, this, true);
        mapImage = (ImageView) findViewById(R.id.staticMapView_imageView_map);
        errorText = (TextView) findViewById(R.id.staticMapView_textView_errorText);
        mapOptions = new SuggestionsView.MapOptions();

        TypedArray styledAttrs =
                context.obtainStyledAttributes(attrs, AppResources.StyleableAttrs.StaticMapView);
        // The attribute array is recycled after reading because TypedArray objects are returned to
        // a shared pool.
        if (styledAttrs != null) {
            setZoom(styledAttrs.getInt(0, 13));
            styledAttrs.recycle();
        }

        // In the layout editor the view shows the placeholder and error text instead of starting a
        // load.
        if (isInEditMode()) {
            showError();
        }
        else {
            final ViewTreeObserver viewTree = getViewTreeObserver();
            viewTree.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // to avoid calling the callback twice, we remove first
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // the view size is known now, so the map can be loaded
                    updateMap();
                }
            });
        }
    }

    /**
     * Sets the map zoom level
     * 
     * @param zoom
     */
    public void setZoom(int zoom) {
        // The value is only stored: the new zoom takes effect at the next updateMap, not at once.
        mapOptions.zoom = zoom;
    }

    /**
     * Sets the map marker on the supplied coordinates.
     * 
     * @param latLng the map marker coordinates.
     */
    public void setMarker(final LatLng latLng) {
        mapOptions.marker = latLng;

        // If this runs before layout, the width is still 0 and updateMap shows the error. The
        // global layout listener later calls updateMap again with the real size.
        updateMap();
    }

    private void updateMap() {
        if (mapOptions == null ||
            (mapOptions.center == null && mapOptions.marker == null) ||
            getWidth() <= 0 ||
            getHeight() <= 0) {
            showError();
        }
        else {
            final Context context = getContext();
            final int wPix = getWidth();
            final int hPix = getHeight();

            final int wDp = DensityUtil.pxToDp(context, wPix);
            final int hDp = DensityUtil.pxToDp(context, hPix);

            mapOptions.width = wDp;
            mapOptions.height = hDp;

            // Density picks the scale: 1.0 or 1.5 give 1, 2.0 or 3.0 give 2, and 3.5 gives 4.
            final float density = DensityUtil.getDensity(context);
            if (density <= 1.5) {
                mapOptions.scale = 1;
            }
            else if (density > 1.5 && density <= 3F) {
                mapOptions.scale = 2;
            }
            else {
                mapOptions.scale = 4;
            }

            // The language code of the device's default locale, such as "en", is passed on to the
            // URL.
            mapOptions.language = Locale.getDefault().getLanguage();

            final String url = mapOptions.buildUrl();

            t.a(mapImage.getContext())
                    .a(url)
                    .a(com.g.a.p.NO_CACHE, new com.g.a.p[0])
                    .a(R.drawable.map_zero)
                    .a(mapImage, new MapLoadCallback());
        }

    }

    private final class MapLoadCallback implements com.g.a.e_2 {
        @Override
        public final void a() {
            // INVISIBLE rather than GONE keeps the error text's space in the layout.
            errorText.setVisibility(View.INVISIBLE);
        }

        @Override
        public final void b() {
            showError();
        }
    }

    private void showError() {
        mapImage.setImageResource(R.drawable.map_zero);
        errorText.setVisibility(View.VISIBLE);
    }
}
