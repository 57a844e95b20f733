/*
 * Shows a static map image sized to the view, loaded with Glide from a URL that
 * StaticMapOptions.Builder builds. The constructor inflates the layout, binds the image and error
 * text, creates the options with the XML zoom level, and registers a one-time layout listener so
 * that the first load happens once the view has a size. setLocation sets a center or an address
 * and then reloads. loadMap falls back to the placeholder with the error text whenever the options
 * are invalid or the view has no size yet. The Glide listener shows the placeholder on failure and
 * hides the error text on success.
 */
package app.ui.expandable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.a;
import com.bumptech.glide.load.engine.GlideException;
import com.dravavo.app.R;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

import unnamed.AppStyleables;
import unnamed.CacheStrategy;
import unnamed.GlideDataSource;
import unnamed.GlideRequestListener;
import unnamed.GlideTarget;
import unnamed.NonNull;
import unnamed.Nullable;
import unnamed.StaticMapOptions;
import unnamed.StaticMapUrl;

/**
 * A simple custom view that displays a static map.
 */
public class StaticMapView extends RelativeLayout {

    /**
     * Used when the layout gives no zoom attribute.
     */
    public static final int DEFAULT_ZOOM = 13;

    public ImageView mapImageView;
    public TextView errorText;
    /**
     * Collects the center, zoom and size, and withSize is applied again on every load with the
     * current dimensions.
     */
    public StaticMapOptions.Builder mapOptions;

    // Creating this Glide listener to monitor on error when load static map
    // so can show custom map place holder and error message accordingly
    public final GlideRequestListener<Drawable> glideListener = new GlideRequestListener() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model,
                                    @NonNull GlideTarget target,
                                    boolean isFirstResource) {
            // If loading static map failed, show custom map place holder and error message
            StaticMapView.this.showError();
            // Returning false lets Glide go on and notify the target as usual after this handler.
            return false;
        }

        @Override
        public boolean onResourceReady(@NonNull Object resource, @NonNull Object model,
                                       GlideTarget target,
                                       @NonNull GlideDataSource dataSource,
                                       boolean isFirstResource) {
            // hide the error textview if there is a map to show
            hideErrorText((Drawable) resource, model, target, dataSource, isFirstResource);
            // Returning false lets Glide still deliver the drawable to the target.
            return false;
        }
    };

    public StaticMapView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.widget_static_map_view, this, true);
        bindViews();
        readAttributes(context, attrs);
    }

    public final void bindViews() {
        mapImageView = (ImageView) findViewById(R.id.staticMapView_imageView_map);
        errorText = (TextView) findViewById(R.id.staticMapView_textView_errorText);
    }

    public void setLocation(LatLng location, String locationDetails) {
        // A non-null LatLng takes priority over the address; if both are null, the builder keeps
        // whatever location it already had and the map is reloaded with it.
        if (location != null) {
            mapOptions.withCenter(location);
        }
        else if (locationDetails != null) {
            mapOptions.withAddress(locationDetails);
        }

        loadMap();
    }

    /**
     * Only updates the options; the new zoom appears on the next loadMap, not immediately.
     */
    public void setZoom(int zoom) {
        mapOptions.withZoom(zoom);
    }

    public final void loadMap() {
        // With zero width or height the image cannot be sized, so the placeholder is shown; the
        // layout listener calls this again once the size is known.
        if (mapOptions != null && mapOptions.isValid() && getWidth() > 0 && getHeight() > 0) {
            String mapUrl = mapOptions
                    .withSize(getContext(), getWidth(), getHeight())
                    .withLanguage(Locale.getDefault().getLanguage())
                    .build();

            a.p(getContext())
                    .i(this)
                    .h(new StaticMapUrl(mapUrl))
                    .r1(glideListener)
                    .p(CacheStrategy.NONE)
                    .I0(true)
                    .x0(R.drawable.map_zero)
                    .p1(mapImageView);
        } else {
            showPlaceholder();
        }
    }

    /**
     * Reads the zoom level from the XML layout attributes.
     * @param context The context (activity)
     * @param attrs The layout attributes
     */
    public void readAttributes(Context context, AttributeSet attrs) {
        // A fresh builder replaces any earlier options each time this runs, so any zoom or
        // location set before is discarded.
        mapOptions = new StaticMapOptions.Builder(0);

        TypedArray array = context.obtainStyledAttributes(attrs, AppStyleables.Attrs.StaticMap);
        if (array != null) {
            // A layout that declares no zoom gets DEFAULT_ZOOM, which is 13.
            setZoom(array.getInt(0, DEFAULT_ZOOM));
            array.recycle();
        }

        // Wait until the view has been laid out, so we know how big the image should be
        waitForLayout();
    }

    public final void waitForLayout() {
        // The layout editor preview gets the placeholder directly instead of waiting for a layout
        // pass.
        if (isInEditMode()) {
            showPlaceholder();
        } else {
            final ViewTreeObserver observer = getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes it fire only once, so later size changes
                    // do not trigger a reload by themselves.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    loadMap();
                }
            });
        }
    }

    public final void showPlaceholder() {
        mapImageView.setImageResource(R.drawable.map_zero);
        // The placeholder always comes with the error text visible, which includes the edit-mode
        // and not-yet-sized cases.
        errorText.setVisibility(View.VISIBLE);
    }

    private void showError() {
        showPlaceholder();
    }

    private void hideErrorText(@NonNull Drawable resource, @NonNull Object model,
                               GlideTarget<Drawable> target, @NonNull GlideDataSource dataSource, boolean isFirstResource) {
        // INVISIBLE keeps the text's space in the layout, unlike GONE, so the map area does not
        // shift.
        errorText.setVisibility(View.INVISIBLE);
    }
}
