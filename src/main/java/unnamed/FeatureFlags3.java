/*
 * Exposes two boolean config flags that are created once, in the static initializer, from a single
 * builder bound to one namespace; isFeatureAvailable returns true unconditionally.
 */
package unnamed;

import protection.strings.StringDecoder;

public final class FeatureFlags3 implements FeatureFlagsProvider
{
    public static final ConfigFlag<Boolean> legacyFlag;
    public static final ConfigFlag<Boolean> newFlag;

    public FeatureFlags3() {}

    @Override
    public final boolean isFeatureAvailable() {
        return true;
    }

    @Override
    public final boolean isLegacyFlagEnabled() {
        return legacyFlag.getValue();
    }

    @Override
    public final boolean isNewFlagEnabled() {
        return newFlag.getValue();
    }

    public FeatureFlags3(int i) {}

    static {
        // Both flags come from this one builder, so they share its namespace and options; each is
        // created with true as its second argument.
        FlagsBuilder builder = new FlagsBuilder(FlagNamespace.of((StringDecoder.decode("PVCuz5")))).withPrimaryOption().withSecondaryOption();
        legacyFlag = builder.createFlag(StringDecoder.decode("PVCuzc"), true);
        newFlag = builder.createFlag(StringDecoder.decode("PVCuzt"), true);
    }
}
