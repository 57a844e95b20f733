/*
 * String provider with no lookups: getString always returns null, and getDefaultString returns the
 * key with a fixed suffix appended.
 */
package unnamed;

import crypto.strings.StringDecoder;

public class DefaultStringProvider2 implements DesignStrings.Provider {
    @Override
    public String getString(@NotNullable String designStringId) {
        return null;
    }

    @Override
    @NotNullable
    public String getDefaultString(@NotNullable String key) {
        return SuffixConcat.concat(key, StringDecoder.decode("PVCuKe"));
    }
}
