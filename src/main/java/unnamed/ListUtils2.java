/*
 * Indexes from the end of the list: n = 1 gives the last element, and n = 0 throws.
 */
package unnamed;

import java.util.List;

public final class ListUtils2 {
    public static Object getFromEnd(List list, final int n) {
        return list.get(list.size() - n);
    }
}
