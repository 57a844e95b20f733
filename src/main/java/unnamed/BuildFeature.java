/*
 * Decides whether a named feature is available on the running device. Each subclass supplies an
 * SDK-level test in isBuildSupported, and isSupported falls back to looking up the permission
 * fragment in the names the framework factory reports. Every constructed instance adds itself to
 * the static ALL set, which getAll exposes read-only. The reported names are read once, when
 * SupportedNames is first initialized, and are then shared by every feature.
 */
package unnamed;

import android.os.Build;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Feature that is supported either by the device SDK level or by the feature names the framework reports.
 */
public abstract class BuildFeature implements SupportedFeature {
    /**
     * Filled by the constructor. Neither this class nor its nested subclasses override equals or
     * hashCode, so entries are compared by identity and two features with the same name are both
     * kept.
     */
    public static final Set<BuildFeature> ALL = new HashSet<>();

    public final String featureName;
    public final String permissionName;

    public BuildFeature(String feature, String permissionFragment) {
        this.featureName = feature;
        this.permissionName = permissionFragment;
        // Each instance is added as it is built, and no method in this class removes entries.
        BuildFeature.ALL.add(this);
    }

    @InternalApi
    public static Set<String> getSupportedNames() {
        // Returns the shared mutable set itself rather than a copy, so a caller's changes affect
        // every later isPermissionGranted check.
        return SupportedNames.NAMES;
    }

    public static Set<BuildFeature> getAll() {
        // A read-only view: callers cannot modify it, but features constructed later still show up
        // through it.
        return Collections.unmodifiableSet(ALL);
    }

    @Override
    public String getFeatureName() {
        return featureName;
    }

    public abstract boolean isBuildSupported();

    public boolean isPermissionGranted() {
        // The first call here triggers building SupportedNames.NAMES.
        return FeatureSets.containsFeature(SupportedNames.NAMES, permissionName);
    }

    @Override
    public boolean isSupported() {
        // Short-circuits, so the reported names are consulted only when the SDK test fails. For
        // example, an Android10Feature on SDK 28 fails the build check and is supported only if
        // its fragment is reported.
        return isBuildSupported() || isPermissionGranted();
    }

    /**
     * Always supported feature.
     */
    public static class DefaultSupportedFeature extends BuildFeature {
        public DefaultSupportedFeature(String feature, String permissionFragment) {
            super(feature, permissionFragment);
        }

        /**
         * Unconditional true makes isSupported true on every device, whatever the reported names
         * hold.
         */
        @Override
        public final boolean isBuildSupported() {
            return true;
        }

        /**
         * The int argument is ignored; this behaves like the two-argument constructor.
         */
        public DefaultSupportedFeature(String feature, String permissionFragment, int unused) {
            super(feature, permissionFragment);
        }
    }

    /**
     * Always supported feature.
     */
    public static class BaseSupportedFeature extends BuildFeature {
        public BaseSupportedFeature (String feature, String permissionFragment) {
            super(feature, permissionFragment);
        }

        @Override
        public final boolean isBuildSupported() {
            return true;
        }

        public BaseSupportedFeature (String feature, String permissionFragment, int unused) {
            super(feature, permissionFragment);
        }
    }

    /**
     * Always supported feature.
     */
    public static class AlwaysSupportedFeature extends BuildFeature {
        public AlwaysSupportedFeature (String feature, String permissionFragment) {
            super(feature, permissionFragment);
        }

        @Override
        public final boolean isBuildSupported() {
            return true;
        }

        public AlwaysSupportedFeature (String feature, String permissionFragment, int unused) {
            super(feature, permissionFragment);
        }
    }

    /**
     * Supported from API level 27.
     */
    public static class Android8Feature extends BuildFeature {
        public Android8Feature(String featureName, String permissionFragment) {
            super(featureName, permissionFragment);
        }

        @Override
        public final boolean isBuildSupported() {
            // O_MR1 is API 27, so on API 26 support rests on the reported names.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
        }

        public Android8Feature(String featureName, String permissionFragment, int unused) {
            super(featureName, permissionFragment);
        }
    }

    /**
     * Supported from API level 28.
     */
    public static class Android9Feature extends BuildFeature {
        public Android9Feature(String featureName, String permissionFragment) {
            super(featureName, permissionFragment);
        }

        @Override
        public final boolean isBuildSupported() {
            // P is API 28, so API 27 devices fall back to the reported names.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
        }

        public Android9Feature(String featureName, String permissionFragment, int unused) {
            super(featureName, permissionFragment);
        }
    }

    /**
     * Supported from API level 29.
     */
    public static class Android10Feature extends BuildFeature {
        public Android10Feature(String featureName, String permissionFragment) {
            super(featureName, permissionFragment);
        }

        @Override
        public final boolean isBuildSupported() {
            // Q is API 29; older devices fall back to the reported names.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        }

        public Android10Feature(String featureName, String permissionFragment, int unused) {
            super(featureName, permissionFragment);
        }
    }

    /**
     * Supported from API level 33.
     */
    public static class Android13Feature extends BuildFeature {
        public Android13Feature(String featureName, String permissionFragment) {
            super(featureName, permissionFragment);
        }

        @Override
        public final boolean isBuildSupported() {
            // TIRAMISU is API 33; anything below it relies on the reported names.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        }

        public Android13Feature(String featureName, String permissionFragment, int unused) {
            super(featureName, permissionFragment);
        }
    }

    public static class NeverSupportedFeature extends BuildFeature {
        public NeverSupportedFeature(String featureName, String permissionFragment) {
            super(featureName, permissionFragment);
        }

        @Override
        public final boolean isBuildSupported() {
            // With this always false, isSupported equals isPermissionGranted.
            return false;
        }

        public NeverSupportedFeature(String featureName, String permissionFragment, int unused) {
            super(featureName, permissionFragment);
        }
    }

    public static class SupportedNames {
        /**
         * Built from the framework factory's supported-feature array on first access to
         * SupportedNames. Java class initialization guarantees this build runs once, even across
         * threads.
         */
        public static final Set<String> NAMES = new HashSet<>(Arrays.asList(
                FrameworkGlue.FrameworkFactoryHolder.FACTORY.getSupportedFeatures()));

    }
}
