package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Collection helpers. */
public final class hn6 {
    private hn6() {
    }

    /** An unmodifiable list of the items, in their order. */
    @SafeVarargs
    public static <T> List<T> a(T... items) {
        return Collections.unmodifiableList(Arrays.asList(items));
    }
}
