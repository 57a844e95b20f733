/*
 * Holds one generated integer resource identifier for a layout, as a constant.
 */
package unnamed;

public final class ResourceIds5 {
    public static final class Layout2 {
        public static final int resourceId = 0x7f0b0153;
    }
}
