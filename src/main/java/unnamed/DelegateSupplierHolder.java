/*
 * Keeps one process-wide GservicesDelegate; both methods are static synchronized, so they lock on
 * this class.
 */
package unnamed;

public final class DelegateSupplierHolder {
    @Nullable
    @LockedBy("GservicesDelegateSupplier.class")
    public static GservicesDelegate supplier;

    /**
     * The first get with nothing set installs a DefaultGservicesDelegate through set, after which
     * any explicit set throws.
     */
    public static synchronized GservicesDelegate get() {
        if (supplier == null) {
            set(new DefaultGservicesDelegate());
        }
        return supplier;
    }

    public static synchronized void set(GservicesDelegate newSupplier) {
        if (supplier == null) {
            supplier = newSupplier;
        } else {
            throw new IllegalStateException("init() already called");
        }
    }
}
