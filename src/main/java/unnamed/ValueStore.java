/*
 * Declares operations over opaque Object values: comparing by index, combining, wrapping and
 * unwrapping, validating, MapNode lookup by key, and two Map views.
 */
package unnamed;

import java.util.Map;

public interface ValueStore {
    int compareValues(int index, Object first, Object second);

    Object combineValues(Object values1, Object values2);

    MapNode<?, ?> lookupHolder(Object key);

    Object unwrapValue(Object protoValue);

    Object wrapValue(Object value);

    boolean isValid(Object value);

    Map<?, ?> getRawMap(Object value);

    Map<?, ?> getSnapshot(Object value);
}
