/*
 * Lists the android:orientation attribute for a styled-attribute lookup. ORIENTATION_INDEX is its
 * position in ORIENTATION_ATTRS.
 */
package unnamed;

public final class StyleableAttrs {
    public static final class Styleable {
        /**
         * Index of android:orientation in {@link #ORIENTATION_ATTRS}.
         */
        public static final int ORIENTATION_INDEX = 0;

        public static final int[] ORIENTATION_ATTRS = new int[] {
            android.R.attr.orientation
        };
    }
}
