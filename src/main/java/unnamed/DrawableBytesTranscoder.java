/*
 * Converts a Drawable resource to bytes by choosing a transcoder from the drawable's runtime type.
 * Bitmap drawables are wrapped as a pooled bitmap resource and passed to the bitmap transcoder.
 * GIF drawables are retyped and passed to the GIF transcoder. Any other drawable yields null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class DrawableBytesTranscoder implements Transcoder<Drawable, byte[]> {
    public final Transcoder<GifDrawable, byte[]> gifTranscoder;
    public final BitmapPoolImpl bitmapPool;
    public final Transcoder<Bitmap, byte[]> bitmapTranscoder;

    public DrawableBytesTranscoder(@NotNullable BitmapPoolImpl bitmapPool, @NotNullable Transcoder<Bitmap, byte[]> bitmapTranscoder, @NotNullable Transcoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Override
    @MaybeNull
    public ResourceHandle<byte[]> transcode(@NotNullable ResourceHandle<Drawable> resource, @NotNullable TranscodeOptions options) {
        Drawable drawable = resource.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is taken out of the drawable and wrapped with the pool so that the bitmap
            // transcoder receives its expected resource type.
            return this.bitmapTranscoder.transcode(BitmapResources.obtain(((BitmapDrawable) drawable).getBitmap(), this.bitmapPool), options);
        }
        if (drawable instanceof GifDrawable) {
            // The unchecked retyping relies on the instanceof check above; the handle itself is
            // passed on, not copied.
            return this.gifTranscoder.transcode(toGifResource(resource), options);
        }
        // Callers must handle null for drawable types that are neither bitmap nor GIF.
        return null;
    }

    @NotNullable
    public static ResourceHandle<GifDrawable> toGifResource(@NotNullable ResourceHandle<Drawable> toConvert) {
        // The cast only changes the generic type. Calling this on a handle that does not hold a
        // GifDrawable fails later, when the handle is read.
        return (ResourceHandle<GifDrawable>) (ResourceHandle) toConvert;
    }
}
