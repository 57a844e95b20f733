/*
 * Image-load callback tied to an ImageView held only through a WeakReference, so the callback does
 * not keep the view alive. When a drawable arrives, a does nothing if the view has been collected.
 * Otherwise it sets the drawable on the view, wrapping it first in a zak together with the view's
 * current drawable in the crossFade case, and then calls b with 250 on that wrapper. Two callbacks
 * are equal only when both still reach the same live view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.google.android.gms.internal.base.zak;
import com.google.android.gms.internal.base.zal;

import java.lang.ref.WeakReference;

public final class ImageViewLoadCallback extends com.google.android.gms.common.images.d {
    public final WeakReference viewRef;

    public ImageViewLoadCallback(ImageView imageView, Uri uri) {
        super(uri, 0);
        Checks.checkNotNull(imageView);
        viewRef = new WeakReference(imageView);
    }

    public ImageViewLoadCallback(ImageView imageView, int resourceId) {
        super(Uri.EMPTY, resourceId);
        Checks.checkNotNull(imageView);
        viewRef = new WeakReference(imageView);
    }

    @Override
    public final void a(@Nullable2 Drawable drawable, boolean skipFade, boolean fromCache, boolean finalImage) {
        boolean crossFade;
        ImageView imageView = (ImageView) viewRef.get();
        if (imageView != null) {
            if (!fromCache && !finalImage && (imageView instanceof zal)) {
                zal imageTarget = (zal) imageView;
                throw null;
            }
            // crossFade holds only for a fresh load that did not ask to skip the fade. For
            // example, fromCache false and skipFade false give true, while any cached result is
            // set directly.
            if (fromCache || skipFade) {
                crossFade = false;
            } else {
                crossFade = true;
            }
            if (crossFade) {
                Drawable previous = imageView.getDrawable();
                if (previous != null) {
                    // When the current drawable is already a zak, its W is used instead, so
                    // wrappers do not nest across repeated loads.
                    if (previous instanceof zak) {
                        previous = ((zak) previous).W;
                    }
                } else {
                    previous = null;
                }
                drawable = new zak(previous, drawable);
            }
            imageView.setImageDrawable(drawable);
            if (imageView instanceof zal) {
                zal imageTarget = (zal) imageView;
                throw null;
            }
            if (drawable != null && crossFade) {
                ((zak) drawable).b(250);
            }
        }
    }

    @Override
    public final boolean equals(@Nullable2 Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageViewLoadCallback)) {
            return false;
        }
        ImageViewLoadCallback imageViewLoadCallback = (ImageViewLoadCallback) obj;
        ImageView imageView = (ImageView) viewRef.get();
        ImageView imageView2 = (ImageView) imageViewLoadCallback.viewRef.get();
        if (imageView2 == null || imageView == null || !Equality.equal(imageView2, imageView)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals even after the referenced view is cleared.
        return 0;
    }
}
