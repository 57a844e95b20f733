/*
 * Singleton supplier of a FeatureFlags instance; the static isFlagA and isFlagB read it through
 * INSTANCE.get() and return the matching check.
 */
package unnamed;

public final class FeatureFlagHolder implements ValueSupplier {
  public static FeatureFlagHolder INSTANCE = new FeatureFlagHolder();
  /**
   * The value comes from an InstanceSupplier that wraps a FeatureFlagsFactory.
   */
  public final ValueSupplier<FeatureFlags> provider =
      new ValueSuppliers.InstanceSupplier<>(new FeatureFlagsFactory(0));

  @MethodMarker public static boolean isFlagA() {
    return ((FeatureFlags) INSTANCE.get()).checkFlagA();
  }
  @MethodMarker public static boolean isFlagB() {
    return ((FeatureFlags) INSTANCE.get()).checkFlagB();
  }
  @Override public final Object get() {
    return (FeatureFlags) provider.get();
  }
}
