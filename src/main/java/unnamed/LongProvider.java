/*
 * Functional interface for a long supplier whose getAsLong may throw IOException; the default
 * methods route through IoCalls.getUnchecked, so it can also act as a
 * java.util.function.LongSupplier.
 */
package unnamed;

import java.io.IOException;
import java.util.function.LongSupplier;

@FunctionalInterface
public interface LongProvider {
    static long asLong(LongProvider provider) {
        return provider.getAsLongUnchecked();
    }

    default LongSupplier toLongSupplier() {
        return this::getAsLongUnchecked;
    }

    // Reads the value without declaring the checked IOException.
    default long getAsLongUnchecked() {
        return IoCalls.getUnchecked(this);
    }

    long getAsLong() throws IOException;
}
