/*
 * Every static accessor reads from INSTANCE, whose supplier wraps a FlagsFactory in
 * SupplierUtils.Memoizing, and get returns its value cast to FlagValues.
 */
package unnamed;

/**
 * Singleton access to flag values from a shared supplier.
 */
public final class FeatureFlags2 implements ValueSupplier {

	public static FeatureFlags2 INSTANCE = new FeatureFlags2();

	public final ValueSupplier<FlagValues> supplier;

	public FeatureFlags2() {
		FlagsFactory factory = new FlagsFactory(0);
		supplier = new SupplierUtils.Memoizing<>(factory);
	}

	@InjectableMarker
	public static boolean isAvailable() {
		FlagValues flags = (FlagValues) INSTANCE.get();
		// getClass throws NullPointerException if the supplier gives null, so the true result is
		// only reached once flag values exist.
		flags.getClass();
		return true;
	}

	@InjectableMarker
	public static boolean isFirstFlagEnabled() {
		FlagValues flags = (FlagValues) INSTANCE.get();
		return flags.isFirstEnabled();
	}

	@InjectableMarker
	public static boolean isSecondFlagEnabled() {
		FlagValues flags = (FlagValues) INSTANCE.get();
		return flags.isSecondEnabled();
	}

	@Override
	public final Object get() {
		return (FlagValues) supplier.get();
	}
}
