/*
 * Single static entry point that runs IoHelper.init().
 */
package unnamed;

public final class LibraryInitializer {
    public static void initialize() {
        IoHelper.init();
    }
}
