/*
 * Holds two public string keys, primary and secondary, each decoded once when the class
 * initializes.
 */
package unnamed;

import protection.strings.StringDecoder;

@KeepAnnotation
public final class Constants6 {
    @NotNull
    @KeepAnnotation
    public static final String KEY_PRIMARY = StringDecoder.decode("PVCnwp");
    @NotNull
    @KeepAnnotation
    public static final String KEY_SECONDARY = StringDecoder.decode("PVCnw0");
}
