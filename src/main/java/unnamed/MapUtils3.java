/*
 * Puts a fresh empty ArrayList under key, replacing any existing value, and returns that list for
 * the caller to fill.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class MapUtils3 {
    public static ArrayList putNewArrayList(Map map, Object key) {
        ArrayList newList = new ArrayList<>();
        map.put(key, newList);
        return newList;
    }
}
