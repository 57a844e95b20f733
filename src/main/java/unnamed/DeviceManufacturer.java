/*
 * Reads Build.MANUFACTURER, lowercases it, and compares the result with decoded constants to test
 * for specific vendors.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

import crypto.strings.StringDecoder;

/**
 * Class that has some methods related defined for the manufacturer identification of the device's manufacturer
 */
@VisibilityScope(VisibilityScope.ScopeLevel.LIBRARY)
public class DeviceManufacturer {

    public static final String KEY_FIRST = StringDecoder.decode("PVCnw5");
    public static final String KEY_SECOND = StringDecoder.decode("PVCnwc");
    public static final String KEY_THIRD = StringDecoder.decode("PVCnwt");

    @NonNull
    public static String getManufacturer() {
        // The English locale keeps the lowercasing the same whatever the device locale is; a null
        // manufacturer falls back to a decoded default string instead of throwing.
        return Build.MANUFACTURER != null ? Build.MANUFACTURER.toLowerCase(Locale.ENGLISH) : StringDecoder.decode("PVCnwj");
    }

    /**
     * True only for vendor one or vendor three; a match on vendor two alone returns false.
     */
    public static boolean isKnownVendor() {
        return isVendorOne() || isVendorThree();
    }

    public static boolean isVendorOne() {
        return getManufacturer().equals(StringDecoder.decode("PVCnw7"));
    }

    public static boolean isVendorTwo() {
        return getManufacturer().equals(StringDecoder.decode("PVCnwv"));
    }

    public static boolean isVendorThree() {
        return getManufacturer().equals(StringDecoder.decode("PVCnwC"));
    }
}
