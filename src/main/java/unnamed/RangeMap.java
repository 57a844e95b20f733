package unnamed;

import java.util.Map;

/*
 * A map from ranges of keys to values.
 *
 * @param <K> the type of the endpoints of the ranges in this range map
 * @param <V> the type of the values this range map maps ranges to
 */
@ImmutableMarker
@DoNotMock("Use ImmutableRangeMap or TreeRangeMap")
@SerializableMember
@Beta3
public interface RangeMap<K extends Comparable,


        V> {

    // Query methods

    /**
     * Returns the value associated with the specified key, or {@code null}.
     */
    @NullableArg public V get(K key);

    /**
     * Returns the range containing this key and its associated value, or {@code null}.
     */
    @NullableArg Map.Entry<Range<K>, V> getEntry(K key);

    /**
     * Returns the span of the ranges in this {@code RangeMap}.
     */
    Range<K> getSpan();

    // Mutation methods

    /**
     * Maps a range to a specified value.
     */
    void putRange(Range<K> range, V value);

    /**
     * Maps a range to a specified value, coalescing it with neighbouring ranges.
     */
    void putCoalescing(Range<K> range, V value);


    /**
     * Removes all mappings from this range map.
     */
    void clear();

    // Views

    /**
     * Returns a view of the part of this range map that intersects with {@code range}.
     */
    RangeMap<K, V> subRangeMap(Range<K> range);

    /**
     * Returns a view of this range map as a {@code Map<Range<K>, V>}.
     */
    Map<Range<K>, V> asMapOfRanges();


    /** Returns a descending view of this range map. */
    Map<Range<K>, V> descendingMap();



    /** Compares the specified object with this range map for equality. */
    @Override
    boolean equals(@NullableArg Object o);

    /**
     * Must agree with equals: range maps that are equal return equal hash codes.
     */
    @Override
    int hashCode();

    /** Returns a readable string representation of this range map. */
    @Override
    String toString();

    void putAll(RangeMap<K, V> kvRangeMap);

    void removeRange(Range<K> range);
}
