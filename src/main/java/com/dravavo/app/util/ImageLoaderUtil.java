/*
 * Loads a destination image through Picasso into an ImageView. The placeholder is shown first, and
 * the loaded bitmap is stored in a memory cache and faded in. The view's tag holds the Target that
 * is currently loading, so a new load for the same view cancels the older one first. The image URL
 * comes from the app configuration, with the code filled in.
 */
package com.dravavo.app.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.widget.ImageView;

import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.manager.ConfigManager2;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Destination images by airport or city code, at the size of their view, kept in memory once
 * loaded; the placeholder shows until then and where none can be had.
 */
public final class ImageLoaderUtil {

    /** The loaded images by key (code and size). */
    public static final LruCache<String, Bitmap> MEMORY_CACHE = new LruCache<>(16);

    private ImageLoaderUtil() {
    }

    public static String getImageKey(String code, int height, int width) {
        // Width comes before height in the key, although height is the earlier parameter: code
        // "ABC", height 200, width 300 gives "ABC_300x200".
        return code + "_" + width + "x" + height;
    }

    /** Shows a loaded image; with fade it comes in over the placeholder in the given tenths of a second. */
    public static void displayImage(Bitmap bitmap, boolean fade, String code, ImageView view, Drawable placeholder,
                                    LruCache<String, Bitmap> cache, int width, int height, int fadeTenths, boolean centerCrop) {
        view.setScaleType(centerCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        view.setImageBitmap(bitmap);
        if (fade) {
            // Alpha is set to zero first so that the animation always starts from invisible, even
            // when the view was already showing an image. One tenth becomes 100 ms, so 3 tenths
            // gives a 300 ms fade.
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(fadeTenths * 100L).start();
        }
    }

    /** Loads the code's image from the images service into the cache and the view. */
    public static void loadImage(final String code, final ImageView view, final Drawable placeholder,
                                 final LruCache<String, Bitmap> cache, final int width, final int height,
                                 final int fadeTenths, final boolean centerCrop) {
        view.setImageDrawable(placeholder);
        // The configured URL is used as a String.format pattern, with the code put into it.
        String url = String.format(new ConfigManager2(view.getContext()).getUri(ConfigKey.APP_CONFIG, "destinationImageUrl"), code);
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // The key uses the requested width and height, not the bitmap's own size.
                cache.put(getImageKey(code, height, width), bitmap);
                displayImage(bitmap, true, code, view, placeholder, cache, width, height, fadeTenths, centerCrop);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // A failed load leaves the placeholder showing; nothing is cached.
                view.setImageDrawable(placeholder);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        // Cancelling the target stored on the view stops an older request, such as one for a
        // recycled list row, from putting its bitmap into this view after the new load starts.
        Object previous = view.getTag();
        if (previous instanceof Target) {
            Picasso.with(view.getContext()).cancelRequest((Target) previous);
        }
        // Picasso holds targets only weakly, so the tag also keeps this target reachable until its
        // callback runs.
        view.setTag(target);
        // Math.max keeps the resize size positive for a view that has not been measured yet. The
        // bitmap is always center-cropped here, while the centerCrop flag only chooses the view's
        // scale type.
        Picasso.with(view.getContext()).load(url).resize(Math.max(width, 1), Math.max(height, 1)).centerCrop().into(target);
    }
}
