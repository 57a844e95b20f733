/*
 * Static helpers that convert, build and size Java maps. Most helpers first pass their non-null
 * object parameters to DL2.p along with a decoded string, and results of Collections.singletonMap
 * go through DL2.o before they are returned. The sorted variants copy entries into a new TreeMap
 * ordered either naturally or by a given comparator. Builder maps come from ho3: createMapBuilder
 * hands out an instance that the caller fills and then finishes with build, which calls m on it.
 * buildMapInternal runs that same create, fill and finish sequence itself around a callback.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.Properties;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentMap;

import obfuscation.crypto.StringDecoder;

public class MapsJvm extends up3 {
    // 2^30, the largest power-of-two capacity
    public static final int MAX_CAPACITY = 1073741824;

    /**
     * Both constructors pass 0 to the up3 constructor.
     */
    public MapsJvm() {
        super(0);
    }

    public MapsJvm(int i) {
        super(0);
    }

    @lF2
    public static final Properties toProperties(Map<String, String> map) {
        DL2.p(map, StringDecoder.decode("PVC2wm"));
        Properties p = new Properties();
        // Properties is a Hashtable, so a null key or value in map makes putAll throw
        // NullPointerException; entries are copied, so later changes to map do not reach the
        // result.
        p.putAll(map);
        return p;
    }

    @eW3
    public static final <K, V> Map<K, V> toSingletonMap(@eW3 Map<? extends K, ? extends V> map) {
        DL2.p(map, StringDecoder.decode("PVC2wi"));
        // Only the first entry in iteration order is kept; an empty map makes next throw
        // NoSuchElementException.
        Map.Entry<? extends K, ? extends V> single = map.entrySet().iterator().next();
        Map<K, V> singletonMap = Collections.singletonMap(single.getKey(), single.getValue());
        DL2.o(singletonMap, StringDecoder.decode("PVC2wZ"));
        return singletonMap;
    }

    @lF2
    public static final <K, V> Map<K, V> toSingletonMapOrSelf(Map<K, ? extends V> map) {
        DL2.p(map, StringDecoder.decode("PVC2wK"));
        return toSingletonMap(map);
    }

    @eW3
    public static <K extends Comparable<? super K>, V> SortedMap<K, V> toSortedMap(@eW3 Map<? extends K, ? extends V> map) {
        DL2.p(map, StringDecoder.decode("PVC2w4"));
        // Keys use natural ordering, so keys whose compareTo returns 0 collapse into one entry,
        // and a null key throws NullPointerException.
        return new TreeMap<>(map);
    }

    @eW3
    public static <K, V> SortedMap<K, V> toSortedMap(@eW3 Map<? extends K, ? extends V> map, @eW3 Comparator<? super K> comparator) {
        DL2.p(map, StringDecoder.decode("PVC2ws"));
        DL2.p(comparator, StringDecoder.decode("PVC2wo"));
        // The comparator is set before putAll, so it decides both the order and which keys count
        // as equal; among equal keys the value put later wins.
        TreeMap sortedMap = new TreeMap<>(comparator);
        sortedMap.putAll(map);
        return sortedMap;
    }

    @eW3
    @hq5(version = "1.3")
    @wz4
    public static <K, V> Map<K, V> createMapBuilder() {
        return new ho3<>();
    }

    @eW3
    @hq5(version = "1.3")
    @wz4
    public static <K, V> Map<K, V> createMapBuilder(int capacity) {
        return new ho3<>(capacity);
    }

    @hq5(version = "1.3")
    @lF2
    @wz4
    public static final <K, V> Map<K, V> buildMapInternal(kd2<? super Map<K, V>, ht6> builderAction) {
        DL2.p(builderAction, StringDecoder.decode("PVC2wr"));
        ho3<K, V> builder = new ho3<>();
        // The callback fills the builder first, and m is called only after it returns; the result
        // of m is what the caller gets.
        builderAction.invoke(builder);
        return builder.m();
    }

    @hq5(version = "1.3")
    @lF2
    @wz4
    public static final <K, V> Map<K, V> buildMapInternal(int capacity, kd2<? super Map<K, V>, ht6> builderAction) {
        DL2.p(builderAction, StringDecoder.decode("PVC2w6"));
        ho3<K, V> builder = new ho3<>(capacity);
        builderAction.invoke(builder);
        return builder.m();
    }

    @eW3
    @hq5(version = "1.3")
    @wz4
    public static <K, V> Map<K, V> build(@eW3 Map<K, V> builder) {
        DL2.p(builder, StringDecoder.decode("PVC2w0"));
        // Because of this cast, only maps created by createMapBuilder are accepted; any other Map
        // throws ClassCastException.
        return ((ho3) builder).m();
    }

    public static final <K, V> V getOrPut(@eW3 ConcurrentMap<K, V> map, K key, @eW3 hd2<? extends V> defaultValue) {
        DL2.p(map, StringDecoder.decode("PVC2wD"));
        DL2.p(defaultValue, StringDecoder.decode("PVC2wL"));
        // The plain get is a fast path, and defaultValue runs only when it returns null.
        V answer = map.get(key);
        if (answer == null) {
            V answer2 = defaultValue.invoke();
            // If another thread stored a value after the get, putIfAbsent returns that value,
            // which wins, and answer2 is dropped even though defaultValue already ran.
            answer = map.putIfAbsent(key, answer2);
            if (answer == null) {
                return answer2;
            }
        }
        return answer;
    }

    // Sizes a hash map so that expectedSize entries fit under the 0.75 load factor
    @wz4
    public static int mapCapacity(int expectedSize) {
        // Negative sizes come back unchanged, and sizes 0 to 2 get one extra slot, so 2 gives 3.
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < MAX_CAPACITY) {
            // Dividing by the 0.75 load factor and adding one leaves room before a resize: 12
            // gives 12 / 0.75 + 1 = 17. From MAX_CAPACITY up, the result is Integer.MAX_VALUE.
            return (int) ((expectedSize / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    @eW3
    public static <K, V> Map<K, V> singletonMapOf(@eW3 Yb4<? extends K, ? extends V> pair) {
        DL2.p(pair, StringDecoder.decode("PVC2wW"));
        K key = pair.M;
        V value = pair.N;
        Map<K, V> singletonMap = Collections.singletonMap(key, value);
        DL2.o(singletonMap, StringDecoder.decode("PVC2wQ"));
        return singletonMap;
    }

    @eW3
    @hq5(version = "1.4")
    public static final <K, V> SortedMap<K, V> sortedMapWithComparator(@eW3 Comparator<? super K> comparator, @eW3 Yb4<? extends K, ? extends V>... pairs) {
        DL2.p(comparator, StringDecoder.decode("PVC2wz"));
        DL2.p(pairs, StringDecoder.decode("PVC2wq"));
        // The comparator is fixed when the TreeMap is built, so it rules order and key equality
        // for every entry the map receives afterward.
        TreeMap sortedMap = new TreeMap<>(comparator);
        wp3.y0(sortedMap, pairs);
        return sortedMap;
    }

    @eW3
    public static final <K extends Comparable<? super K>, V> SortedMap<K, V> sortedMapOfPairs(@eW3 Yb4<? extends K, ? extends V>... pairs) {
        DL2.p(pairs, StringDecoder.decode("PVC2wa"));
        // With no comparator, keys follow their natural Comparable order, and a null key throws
        // NullPointerException.
        TreeMap sortedMap = new TreeMap();
        wp3.y0(sortedMap, pairs);
        return sortedMap;
    }
}
