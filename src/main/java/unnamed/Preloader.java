/*
 * Holds one static preload method, which does nothing when called.
 */
package unnamed;

public final class Preloader {

    public static void preload() {
    }
}
