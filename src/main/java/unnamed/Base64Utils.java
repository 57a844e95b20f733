/*
 * Wraps android.util.Base64 with six static helpers that encode byte arrays to strings and decode
 * strings back, in three flag variants: default, URL-safe without line wrapping, and URL-safe
 * without padding or wrapping. Each helper returns null when its argument is null, without calling
 * Base64.
 */
package unnamed;

import android.util.Base64;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

@KeepAnnotation
public final class Base64Utils {
    @NonNullable
    @KeepAnnotation
    public static byte[] decode(@NonNullable String str) {
        if (str == null) return null;
            // DEFAULT expects the standard alphabet with + and /, so URL-safe text using - and _
            // should go through the URL-safe variants instead.
            return Base64.decode(str, Base64.DEFAULT);
    }

    @NonNullable
    @KeepAnnotation
    public static byte[] decodeUrlSafe(@NonNullable String str) {
        if (str == null) return null;
        return Base64.decode(str, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    @NonNullable
    @KeepAnnotation
    @ResultIgnorabilityUnspecified
    public static byte[] decodeUrlSafeNoPadding(@NonNullable String str) {
        if (str == null) return null;
        return Base64.decode(str, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
       
    @NonNullable
    @KeepAnnotation
    public static String encode(@NonNullable byte[] array) {
        if (array == null) return null;
            return Base64.encodeToString(array, Base64.DEFAULT);
    }

    @NonNullable
    @KeepAnnotation
    public static String encodeUrlSafe(@NonNullable byte[] array) {
        if (array == null) return null;
            return Base64.encodeToString(array, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    @NonNullable
    @KeepAnnotation
    public static String encodeUrlSafeNoPadding(@NonNullable byte[] array) {
        if (array == null) return null;
            // Without padding, one input byte encodes to two characters rather than four ending in
            // ==.
            return Base64.encodeToString(array, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
