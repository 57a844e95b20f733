/*
 * Flag source backed by two boolean flags, both defaulting to false, that the static initializer
 * creates once from a single namespace. Defaults and then overrides are applied to the builder
 * before any flag is declared. Each getter reads the flag's current value and unboxes it.
 */
package unnamed;

import obfuscation.strings.StringDecoder;

public final class FeatureFlags implements FlagSource {

  public static final ConfigFlag<Boolean> featureOne;
  public static final ConfigFlag<Boolean> featureTwo;

  static {
    FlagsBuilder builder = new FlagsBuilder(FlagNamespace.forName(StringDecoder.decode("PVCkFM"))).applyDefaults().applyOverrides();

    featureOne = builder.booleanFlag(StringDecoder.decode("PVCkFw"), false);
    featureTwo = builder.booleanFlag(StringDecoder.decode("PVCkFb"), false);
    builder.longFlag(StringDecoder.decode("PVCkFX"), 0L);
  }

  public FeatureFlags() {}

  @Override
  public final boolean isFeatureOneEnabled() {
    return featureOne.get().booleanValue();
  }

  @Override
  public final boolean isFeatureTwoEnabled() {
    return featureTwo.get().booleanValue();
  }

  public FeatureFlags(int i) {}
}
