/*
 * Bitmap transformation that passes the pool, bitmap and target size to
 * BitmapTransforms.applyTransform. Every instance counts as equal: equals checks only the type,
 * hashCode is a constant and updateDigest adds only the constant ID_BYTES. As a result, cache keys
 * built from this transformation never differ between instances.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

import crypto.strings.StringDecoder;

public class BitmapTransformer extends BitmapTransformationBase {
    public static final String ID = StringDecoder.decode("PVCxXQ");
    public static final byte[] ID_BYTES = StringDecoder
            .decode("PVCxXz").getBytes(DiskCacheKey.CHARSET);

    public BitmapTransformer() {
        super(0);
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public Bitmap transform(
            @NonNull BitmapPoolImpl pool,
            @NonNull Bitmap toTransform,
            int outWidth,
            int outHeight
    ) {
        return BitmapTransforms.applyTransform(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BitmapTransformer;
    }

    @Override
    public int hashCode() {
        return 1572326941;
    }

    public BitmapTransformer(int unused) {
        super(0);
    }
}
