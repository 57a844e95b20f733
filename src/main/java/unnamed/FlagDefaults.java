/*
 * Supplies five boolean measurement flags from one namespace. Each is created once in the static
 * initializer with a fixed boolean and read back through its getter, and isSupported reports true
 * unconditionally.
 */
package unnamed;

import crypto.strings.StringDecoder;

public final class FlagDefaults implements MeasurementFlags {
   public static final ConfigFlag<Boolean> DEFAULT_OFF_FLAG;
   public static final ConfigFlag<Boolean> DEFAULT_ON_FLAG;
   public static final ConfigFlag<Boolean> SECOND_DEFAULT_OFF_FLAG;
   public static final ConfigFlag<Boolean> SECOND_DEFAULT_ON_FLAG;
   public static final ConfigFlag<Boolean> THIRD_DEFAULT_OFF_FLAG;

   static {
      // One builder registers every flag, so all share the namespace and the builder's
      // withDefaults and withOverrides settings.
      FlagsBuilder builder = new FlagsBuilder(FlagNamespace.of(StringDecoder.decode("PVCeWz"))).withDefaults().withOverrides();
      // Each flag pairs a decoded key with a boolean given at build time: false for the three OFF
      // fields, true for the two ON fields.
      DEFAULT_OFF_FLAG = builder.booleanFlag(StringDecoder.decode("PVCeWq"), false);
      DEFAULT_ON_FLAG = builder.booleanFlag(StringDecoder.decode("PVCeWa"), true);
      SECOND_DEFAULT_OFF_FLAG = builder.booleanFlag(StringDecoder.decode("PVCeWm"), false);
      SECOND_DEFAULT_ON_FLAG = builder.booleanFlag(StringDecoder.decode("PVCeWi"), true);
      THIRD_DEFAULT_OFF_FLAG = builder.booleanFlag(StringDecoder.decode("PVCeWZ"), false);
      builder.longFlag(StringDecoder.decode("PVCeWK"), 0L);
   }

   public FlagDefaults() {
   }

   @Override
   public final boolean defaultOffFlag() {
      // Calls getValue on every invocation; nothing is cached in this class.
      return DEFAULT_OFF_FLAG.getValue();
   }

   @Override
   public final boolean defaultOnFlag() {
      return DEFAULT_ON_FLAG.getValue();
   }

   @Override
   public final boolean secondDefaultOffFlag() {
      return SECOND_DEFAULT_OFF_FLAG.getValue();
   }

   @Override
   public final boolean secondDefaultOnFlag() {
      return SECOND_DEFAULT_ON_FLAG.getValue();
   }

   @Override
   public final boolean thirdDefaultOffFlag() {
      return THIRD_DEFAULT_OFF_FLAG.getValue();
   }

   @Override
   public final boolean isSupported() {
      return true;
   }

   public FlagDefaults(int i) {
   }
}
