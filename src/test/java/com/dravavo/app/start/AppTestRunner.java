/*
 * Chooses, per test class, which app's manifest and packaged resources Robolectric loads, by
 * rewriting paths in the build-system properties that RobolectricTestRunner reads.
 */
package com.dravavo.app.start;

import java.util.Properties;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs a test in the phone app (src/main/AndroidManifest.xml) or, with the system property
 * app=wear, in the Wear app (src/wear/AndroidManifest.xml): Robolectric then creates that
 * manifest's Application. Both share the resources that aapt made (target/resources.ap_).
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /**
     * Read on each call. With -Dapp=wear the Wear app is selected; any other value, or none,
     * selects the phone app.
     */
    protected boolean wear() {
        return "wear".equals(System.getProperty("app"));
    }

    @Override
    protected Properties getBuildSystemApiProperties() {
        Properties properties = new Properties();
        // The parent's values are copied into a new object and the copy is changed. A manifest
        // path under src/main/ becomes the same path under src/wear/, and resources.ap_ becomes
        // resources-wear.ap_.
        properties.putAll(super.getBuildSystemApiProperties());
        if (wear()) {
            properties.setProperty("android_merged_manifest",
                    properties.getProperty("android_merged_manifest").replace("src/main/", "src/wear/"));
            properties.setProperty("android_resource_apk",
                    properties.getProperty("android_resource_apk").replace("resources.ap_", "resources-wear.ap_"));
        }
        return properties;
    }

    /** The runner of the Wear app's tests. */
    public static class Wear extends AppTestRunner {
        public Wear(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected boolean wear() {
            // Forces the Wear app whatever the app property says.
            return true;
        }
    }
}
