/*
 * Narrows a key-filtered multimap view to set-valued results: each override calls the inherited
 * method and casts the returned collection to Set. These casts rely on the wrapped multimap being
 * read back as a SetMultimapBase. They also rely on entries coming from EntrySet, which adds set
 * equality and hashing on top of the inherited entries view.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Set-valued multimap view whose keys are filtered by a predicate.
 */
@ImmutableMarker
@GwtCompatible
public final class FilteredSetMultimap<K, V> extends FilteredKeyMultimap<K, V> implements FilteredSetMultimapView<K, V> {
    public FilteredSetMultimap(SetMultimapBase<K, V> unfiltered, Predicate3<? super K> keyPredicate) {
        super(unfiltered, keyPredicate);
    }

    /**
     * Raw overload that accepts any MultimapBase; its type is checked only when unfiltered() casts
     * it.
     */
    public FilteredSetMultimap(MultimapBase unfiltered, Predicate3 keyPredicate) {
        super(unfiltered, keyPredicate);
    }

    @Override
    public SetMultimapBase<K, V> unfiltered() {
        return (SetMultimapBase<K, V>) unfiltered;
    }

    @Override
    public Set<V> removeAll(@NullableArg Object key) {
        return (Set<V>) super.removeAll(key);
    }

    @Override
    public Set<V> replaceValues(@NullnessHint K key, Iterable<? extends V> values) {
        return (Set<V>) super.replaceValues(key, values);
    }

    @Override
    public Collection createEntries() {
        // Returning EntrySet here is what lets entries() cast its result to Set.
        return new EntrySet((FilteredKeyMultimap<K, V>) this);
    }

    public Set<Map.Entry<K, V>> createEntrySet() {
        return new EntrySet((FilteredKeyMultimap<K, V>) this);
    }

    public class EntrySet extends FilteredKeyMultimap<K, V>.EntriesView implements Set<Map.Entry<K, V>> {
        public EntrySet(FilteredSetMultimap<K, V> owner) {
            // The qualified superclass call binds the inherited inner entries view to owner.
            owner.super();
        }

        @Override
        public boolean equals(@NullableArg Object object) {
            return SetUtils.equalsImpl(this, object);
        }

        @Override
        public int hashCode() {
            return SetUtils.hashCodeImpl(this);
        }

        public EntrySet(FilteredKeyMultimap<K, V> owner) {
            owner.super();
        }
    }

    @Override
    public Set<V> get(@NullnessHint K key) {
        return (Set<V>) super.get(key);
    }

    @Override
    public Set<Map.Entry<K, V>> entries() {
        return (Set<Map.Entry<K, V>>) super.entries();
    }
}
