/*
 * The items go straight into Arrays.asList, so the list is backed by the passed array and may hold
 * nulls.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Collection helpers. */
public final class ListHelpers {
    private ListHelpers() {
    }

    /** An unmodifiable list of the items, in their order. */
    @SafeVarargs
    public static <T> List<T> unmodifiableListOf(T... items) {
        return Collections.unmodifiableList(Arrays.asList(items));
    }
}
