/*
 * Presents another multimap narrowed to the entries a pair predicate accepts; the class stores
 * only the delegate and the filter, and reads the delegate again on each query. A key's values are
 * narrowed by filterCollection with a ValuePredicate, which pairs each value with its key and
 * tests that pair. The asMap view, its key, value and entry views, and the keys multiset are all
 * built on this narrowing. Removal methods edit the delegate's own collections. Bulk removals go
 * through removeEntriesMatching, which either drops a whole backing key or clears only that key's
 * visible values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import crypto.strings.StringDecoder;

@ElementTypesAreNonnullByDefault
@GwtCompatible
public class FilteredCollectionMultimap<K, V> extends AbstractMultimap<K, V> implements FilteredMultimap<K, V> {
    /**
     * Backing multimap: every view here reads its data from it, and every removal changes it.
     */
    public final Multimap<K, V> delegate;
    /**
     * An entry is visible only when this predicate returns true for a Pair of its key and value.
     */
    public final Predicate3<? super Map.Entry<K, V>> filter;

    public FilteredCollectionMultimap(Multimap<K, V> unfiltered, Predicate3<? super Map.Entry<K, V>> filter) {
        super(0);
        this.delegate = Objects.requireNonNull(unfiltered);
        this.filter = Objects.requireNonNull(filter);
    }

    @Override
    public Predicate3<? super Map.Entry<K, V>> getFilter() {
        return this.filter;
    }

    @Override
    public Multimap<K, V> unfiltered() {
        return this.delegate;
    }

    @Override
    public Map<K, Collection<V>> createAsMap() {
        return new AsMapView();
    }

    @Override
    public int size() {
        // No count is stored here; the size comes from the filtered entries view.
        return this.entries().size();
    }

    @Override
    public Collection<V> removeAll(@CheckForNull Object key) {
        // AsMapView.remove takes out only the visible values of key and returns null when none
        // matched, in which case the empty collection from unmodifiableEmptyCollection is passed
        // as the fallback.
        return MoreObjects.firstNonNull((Collection) this.asMap().remove(key), this.unmodifiableEmptyCollection());
    }

    /**
     * An empty Set for a SetMultimap delegate and an empty List otherwise, so the empty fallback
     * has the same kind of collection as a non-empty removal result.
     */
    public Collection<V> unmodifiableEmptyCollection() {
        if (this.delegate instanceof SetMultimap) {
            return Collections.emptySet();
        }
        return Collections.emptyList();
    }

    @Override
    public void clear() {
        // Clears through the filtered entries view rather than calling clear on the delegate, so
        // the filter decides what goes.
        this.entries().clear();
    }

    @Override
    public boolean containsKey(@CheckForNull Object key) {
        // A key whose values are all filtered out reads as absent, because AsMapView.get returns
        // null when the narrowed collection is empty.
        return this.asMap().get(key) != null;
    }

    @Override
    public Collection<Map.Entry<K, V>> createEntries() {
        // Narrows the delegate's entries with the pair predicate itself; filterCollection keeps a
        // Set shape when the delegate's entries form a Set.
        return filterCollection(this.delegate.entries(), this.filter);
    }

    @Override
    public Set<K> createKeySet() {
        // Keys come from the asMap view, so a key with no visible values is left out.
        return this.asMap().keySet();
    }

    @Override
    public Multiset<K> createKeys() {
        return new FilteredCollectionMultimap.KeysMultisetView();
    }

    @Override
    public Collection<V> createValues() {
        return new FilteredValuesCollection<>(this);
    }

    @Override
    public Collection<V> get(@ParametricNullness K key) {
        // Unlike AsMapView.get, this does not turn an empty narrowed collection into null; each
        // value is tested as a pair with key.
        return filterCollection(this.delegate.get(key), new FilteredCollectionMultimap.ValuePredicate(key));
    }

    @Override
    public Iterator<Map.Entry<K, V>> entryIterator() {
        // Any call throws AssertionError.
        throw new AssertionError(StringDecoder.decode("PVCSlb"));
    }

    /**
     * Visits each key of the delegate's asMap, narrows its values, and removes them when some are
     * visible and predicate accepts the pair (key, visible values); returns true if anything was
     * removed. Example: key k holds [1, 2, 3] and the filter admits 1 and 3; when predicate
     * accepts (k, [1, 3]), sizes 2 and 3 differ, so only 1 and 3 are cleared and k keeps [2].
     */
    public boolean removeEntriesMatching(Predicate3<? super Map.Entry<K, Collection<V>>> predicate) {
        Iterator<Map.Entry<K, Collection<V>>> backingEntries = this.delegate.asMap().entrySet().iterator();
        boolean changed = false;

        while (backingEntries.hasNext()) {
            Map.Entry<K, Collection<V>> backingEntry = backingEntries.next();
            K key = backingEntry.getKey();
            Collection<V> filteredCollection = filterCollection(backingEntry.getValue(), new FilteredCollectionMultimap.ValuePredicate(key));
            // Keys with nothing visible are skipped, so predicate is only asked about keys that
            // exist in this view.
            if (!filteredCollection.isEmpty() && predicate.apply(new Pair<K, Collection<V>>(key, filteredCollection))) {
                // When every backing value is visible, the whole key is removed through the
                // iterator, which keeps the walk over asMap valid; otherwise only the visible
                // values are cleared.
                if (filteredCollection.size() == backingEntry.getValue().size()) {
                    backingEntries.remove();
                } else {
                    filteredCollection.clear();
                }

                changed = true;
            }
        }

        return changed;
    }

    /**
     * Builds a Pair from key and value so the entry predicate can test a single value that has no
     * map entry of its own.
     */
    public final boolean entryMatches(@ParametricNullness K key, @ParametricNullness V value) {
        return this.filter.apply(new Pair<K, V>(key, value));
    }

    /**
     * Sets go through Sets.filter so the result remains a Set; any other collection goes through
     * CollectionUtils2.filterCollection. The raw cast lets both branches share one return type.
     */
    public static <E> Collection<E> filterCollection(Collection<E> collection, Predicate3<? super E> predicate) {
        return (Collection)(collection instanceof Set ? Sets.filter((Set)collection, predicate) : CollectionUtils2.filterCollection(collection, predicate));
    }

    /**
     * Fixes a key so that the values stored under it can be tested one at a time against the entry
     * filter.
     */
    public final class ValuePredicate implements Predicate3<V> {
        @ParametricNullness
        public final K key;

        public ValuePredicate(@ParametricNullness K key) {
            this.key = key;
        }

        @Override
        public boolean apply(@ParametricNullness V value) {
            return FilteredCollectionMultimap.this.entryMatches(this.key, value);
        }
    }

    /**
     * Map from each key that has at least one visible value to that key's narrowed collection.
     */
    public class AsMapView extends CollectionHelpers.AsMapBase<K, Collection<V>> {

        public AsMapView() {
            super(0);
        }

        @Override
        public Set<Map.Entry<K, Collection<V>>> createEntrySet() {
            return new AsMapView.EntriesView();
        }

        @Override
        public void clear() {
            FilteredCollectionMultimap.this.clear();
        }

        @Override
        public Set<K> createKeySet() {
            return new AsMapView.KeySetView();
        }

        @Override
        public Collection<Collection<V>> createValues() {
            return new AsMapView.ValuesView();
        }

        @Override
        public boolean containsKey(@CheckForNull Object key) {
            // Goes through get, so a key whose values are all filtered out is not contained.
            return this.get(key) != null;
        }

        /**
         * Returns null for a key the delegate lacks and also for a key whose values are all
         * filtered out, as Map.get does for an absent key.
         */
        @Override
        @CheckForNull
        public Collection<V> get(@CheckForNull Object key) {
            Collection<V> result = FilteredCollectionMultimap.this.delegate.asMap().get(key);
            if (result == null) {
                return null;
            } else {
                // Reaching this branch means the delegate holds this key, and the unchecked cast
                // only types it for the predicate.
                result = FilteredCollectionMultimap.filterCollection(result, new ValuePredicate((K) key));
                return result.isEmpty() ? null : result;
            }
        }

        /**
         * Removes the visible values of key from the backing collection and returns them as an
         * unmodifiable copy, while hidden values stay. Example: backing [a, b, c] with only b
         * visible returns [b] and leaves [a, c]. Returns null when the key is absent or nothing
         * matched.
         */
        @Override
        @CheckForNull
        public Collection<V> remove(@CheckForNull Object key) {
            Collection<V> collection = FilteredCollectionMultimap.this.delegate.asMap().get(key);
            if (collection == null) {
                return null;
            } else {
                // The removed values are collected into a new list because the narrowed view of
                // the backing collection would be empty after the removals.
                List<V> result = new ArrayList<>();
                Iterator<V> iterator = collection.iterator();

                while(iterator.hasNext()) {
                    V value = iterator.next();
                    if (FilteredCollectionMultimap.this.entryMatches((K) key, value)) {
                        // Removing through the iterator is what allows the collection to change
                        // during the loop.
                        iterator.remove();
                        result.add(value);
                    }
                }

                if (result.isEmpty()) {
                    return null;
                } else if (FilteredCollectionMultimap.this.delegate instanceof SetMultimap) {
                    // A SetMultimap delegate gets a Set result, so the result has the same kind of
                    // collection that the multimap hands out.
                    return Collections.unmodifiableSet(Sets.copyToSet(result));
                } else {
                    return Collections.unmodifiableList(result);
                }
            }
        }

        /**
         * Key set whose removals drop only the visible values of the affected keys, through
         * removeEntriesMatching.
         */
        public class KeySetView extends CollectionHelpers.KeySetBase<K, Collection<V>> {

            public KeySetView() {
                super(AsMapView.this);
            }

            @Override
            public boolean remove(@CheckForNull Object o) {
                // True only when the key had at least one visible value.
                return AsMapView.this.remove(o) != null;
            }

            @Override
            public boolean removeAll(Collection<?> c) {
                // Removes the visible values of each key that appears in c.
                return FilteredCollectionMultimap.this.removeEntriesMatching(CollectionHelpers.keyPredicateOnEntries(new Predicates.InPredicate(c)));
            }

            @Override
            public boolean retainAll(Collection<?> c) {
                // Removes the visible values of each key that is not in c. A key with only hidden
                // values is left alone because removeEntriesMatching skips empty keys.
                return FilteredCollectionMultimap.this.removeEntriesMatching(CollectionHelpers.keyPredicateOnEntries(new Predicates.NotPredicate(new Predicates.InPredicate(c))));
            }
        }

        /**
         * Values of the asMap view, where each element is one key's narrowed collection.
         */
        public class ValuesView extends CollectionHelpers.ValuesBase<K, Collection<V>> {

            public ValuesView() {
                super(AsMapView.this);
            }

            @Override
            public boolean remove(@CheckForNull Object o) {
                // Only a Collection can equal a narrowed collection, so any other argument returns
                // false.
                if (o instanceof Collection) {
                    Collection<?> c = (Collection<?>) o;
                    Iterator<Map.Entry<K, Collection<V>>> entryItr = FilteredCollectionMultimap.this.delegate.asMap().entrySet().iterator();
                    while (entryItr.hasNext()) {
                        Map.Entry<K, Collection<V>> entry = entryItr.next();
                        K key = entry.getKey();
                        Collection<V> collection = FilteredCollectionMultimap.filterCollection(entry.getValue(), new FilteredCollectionMultimap.ValuePredicate(key));
                        // Stops at the first key whose visible collection equals o, so at most one
                        // key is changed per call.
                        if (!collection.isEmpty() && c.equals(collection)) {
                            if (collection.size() == entry.getValue().size()) {
                                entryItr.remove();
                            } else {
                                collection.clear();
                            }

                            return true;
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean removeAll(Collection<?> c) {
                // Removes all visible values of each key whose narrowed collection is contained in
                // c.
                return FilteredCollectionMultimap.this.removeEntriesMatching(CollectionHelpers.valuePredicateOnEntries(new Predicates.InPredicate(c)));
            }

            @Override
            public boolean retainAll(Collection<?> c) {
                return FilteredCollectionMultimap.this.removeEntriesMatching(CollectionHelpers.valuePredicateOnEntries(new Predicates.NotPredicate(new Predicates.InPredicate(c))));
            }
        }

        /**
         * Entry set of the asMap view, made of (key, visible values) pairs.
         */
        public class EntriesView extends CollectionHelpers.EntrySetBase<K, Collection<V>> {

            public EntriesView() {
                super(0);
            }

            @Override
            public Map<K, Collection<V>> multiset() {
                return AsMapView.this;
            }

            @Override
            public Iterator<Map.Entry<K, Collection<V>>> iterator() {
                return new AbstractIteratorBase<Map.Entry<K, Collection<V>>>() {
                    public final Iterator<Map.Entry<K, Collection<V>>> entryIterator = FilteredCollectionMultimap.this.delegate.asMap().entrySet().iterator();

                    // Walks the delegate's asMap lazily and builds each key's narrowed collection
                    // only when that key is reached.
                    @Override
                    @CheckForNull
                    public Map.Entry<K, Collection<V>> computeNext() {
                        while (this.entryIterator.hasNext()) {
                            Map.Entry<K, Collection<V>> entry = this.entryIterator.next();
                            K key = entry.getKey();
                            Collection<V> collection = FilteredCollectionMultimap.filterCollection(entry.getValue(), new ValuePredicate(key));
                            // Keys whose values are all filtered out are skipped, so no entry
                            // carries an empty collection.
                            if (!collection.isEmpty()) {
                                return new Pair<K, Collection<V>>(key, collection);
                            }
                        }

                        // When the delegate runs out of keys, endOfData ends the iteration.
                        endOfData();
                        return null;
                    }
                };
            }

            @Override
            public boolean removeAll(Collection<?> c) {
                // Tests each (key, visible values) pair for membership in c and removes the
                // matching keys' visible values.
                return FilteredCollectionMultimap.this.removeEntriesMatching(new Predicates.InPredicate(c));
            }

            @Override
            public boolean retainAll(Collection<?> c) {
                return FilteredCollectionMultimap.this.removeEntriesMatching(new Predicates.NotPredicate(new Predicates.InPredicate(c)));
            }

            @Override
            public int size() {
                // The count comes from walking the iterator, so each call narrows every key's
                // values again.
                return CollectionIterators.size(this.iterator());
            }
        }

    }

    /**
     * Multiset of keys in which a key's count is its number of visible values.
     */
    public class KeysMultisetView extends MultimapViews.Keys<K, V> {

        public KeysMultisetView() {
            super(FilteredCollectionMultimap.this);
        }

        /**
         * Removes up to occurrences visible values of key and returns the count the key had before
         * the call, not the number removed. Example: with 3 visible values and occurrences 2, the
         * first two are removed and 3 is returned. Zero only reports the count, and negative
         * values fail checkNonnegative.
         */
        @Override
        public int remove(@CheckForNull Object key, int occurrences) {
            CollectPreconditions.checkNonnegative(occurrences, StringDecoder.decode("PVCuoJ"));
            if (occurrences == 0) {
                return this.count(key);
            } else {
                Collection<V> collection = FilteredCollectionMultimap.this.delegate.asMap().get(key);
                // A key the delegate lacks has a count of 0.
                if (collection == null) {
                    return 0;
                } else {
                    int oldCount = 0;
                    Iterator<V> collectionItr = collection.iterator();

                    while(collectionItr.hasNext()) {
                        V value = collectionItr.next();
                        // oldCount goes up only for visible values and keeps counting past the
                        // limit, so the loop covers the whole collection to report the full old
                        // count while it removes only the first occurrences matches.
                        if (FilteredCollectionMultimap.this.entryMatches((K) key, value) && ++oldCount <= occurrences) {
                            collectionItr.remove();
                        }
                    }

                    return oldCount;
                }
            }
        }

        @Override
        public Set<Multiset.Entry<K>> entrySet() {
            return new Multisets.EntrySetBase<K>(0) {
                @Override
                public int size() {
                    // There is one multiset entry per distinct visible key, so the size equals the
                    // key set's size.
                    return FilteredCollectionMultimap.this.keySet().size();
                }

                @Override
                public Iterator<Multiset.Entry<K>> iterator() {
                    return KeysMultisetView.this.entryIterator();
                }

                @Override
                public Multiset<K> multiset() {
                    return KeysMultisetView.this;
                }

                // Builds a count entry from the key and the size of the collection passed in. From
                // filterEntries that collection is the narrowed one, so the count is the visible
                // count.
                public boolean matchesEntry(Predicate3<? super Multiset.Entry<K>> predicate, Map.Entry<K, Collection<V>> entry) {
                    K key = entry.getKey();
                    int count = entry.getValue().size();
                    return predicate.apply(new Multisets.CountEntry<K>(key, count));
                }

                public final boolean filterEntries(Predicate3<? super Multiset.Entry<K>> predicate) {
                    // Removing a multiset entry removes all visible values of its key through
                    // removeEntriesMatching.
                    return FilteredCollectionMultimap.this.removeEntriesMatching((input) -> {
                        return this.matchesEntry(predicate, input);
                    });
                }

                @Override
                public boolean removeAll(Collection<?> c) {
                    return this.filterEntries(new Predicates.InPredicate(c));
                }

                @Override
                public boolean retainAll(Collection<?> c) {
                    return this.filterEntries(new Predicates.NotPredicate(new Predicates.InPredicate(c)));
                }
            };
        }
    }
}
