/*
 * Returns i2 × (handler.hashCode() + i); a hash of 7, i of 3 and i2 of 31 give 310.
 */
package unnamed;

public final class HashUtil {
    public static int combineHash(ActionHandler handler, int i, int i2) {
        return i2 * (handler.hashCode() + i);
    }
}
