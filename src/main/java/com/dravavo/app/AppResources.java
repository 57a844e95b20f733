/*
 * Exposes the TripActionBar styleable array through a nested holder; private constructors keep
 * both classes as static namespaces only.
 */
package com.dravavo.app;

/**
 * The app's styleable attribute sets under the names that its views read them by.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class StyleableAttrs {
        public static final int[] TripActionBar = R.styleable.TripActionBar;

        private StyleableAttrs() {
        }
    }
}
