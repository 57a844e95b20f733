/*
 * Live view of another multimap that shows only keys accepted by a predicate; reads and removals
 * are passed to the backing multimap after the key check. The map, key set, counted-key and entry
 * views come from handing the backing views and the same predicate to filtering helpers, and
 * values are built over this filtered map. A get for a rejected key returns an empty list or set,
 * matching the backing map's kind, that refuses every add. This keeps values for hidden keys from
 * entering the backing map through the view.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import protect.strings.StringDecoder;

@PortableType
@ElementsNonNull
public class FilteredKeyMultimap<K, V> extends AbstractMultiValueMap<K, V> implements FilteredMultiValueMap<K, V>
{
    /**
     * Decides which keys are visible; entries with other keys stay in the backing multimap but are
     * hidden here.
     */
    public final Condition<? super K> keyPredicate;
    /**
     * Backing multimap; every read and removal ends up here once the key has passed the predicate.
     */
    public final MultiValueMap<K, V> unfilteredMultimap;
    
    /**
     * Both arguments must be non-null, otherwise NullPointerException is thrown.
     */
    public FilteredKeyMultimap(final MultiValueMap<K, V> rk3, final Condition<? super K> predicate) {
        super(0);
        this.unfilteredMultimap = Objects.requireNonNull(rk3);
        this.keyPredicate = Objects.requireNonNull(predicate);
    }
    
    @Override
    public Map<K, Collection<V>> createAsMap() {
        // The map view filters the backing asMap by key, so size and values only see accepted
        // keys.
        return CollectionHelpers.filterKeys(this.unfilteredMultimap.asMap(), this.keyPredicate);
    }
    
    @Override
    public Collection<V> removeAll(@NullableDecl final Object o) {
        // An absent or rejected key leaves the backing map untouched. The caller gets an empty
        // collection instead, so removeAll of a hidden key that has values removes nothing.
        if (this.containsKey(o)) {
            return this.unfilteredMultimap.removeAll(o);
        }
        return this.emptyValues();
    }
    
    @Override
    public Collection<Map.Entry<K, V>> createEntries() {
        // Entries come from EntriesView, which re-filters the backing entries each time it is
        // used.
        return new EntriesView();
    }
    
    @Override
    public Set<K> createKeySet() {
        return SetViews.filter(this.unfilteredMultimap.keySet(), this.keyPredicate);
    }
    
    @Override
    public CountedSet<K> createKeys() {
        return CountedSets.filter(this.unfilteredMultimap.keys(), this.keyPredicate);
    }
    
    @Override
    public Collection<V> createValues() {
        // The values view is built over this filtered map, not over the backing one.
        return new FilteredValuesView<>(this);
    }
    
    /**
     * Returns an empty set when the backing multimap is a SetMultiValueMap and an empty list
     * otherwise, so removeAll matches the backing map's collection kind.
     */
    public Collection<V> emptyValues() {
        if (this.unfilteredMultimap instanceof SetMultiValueMap) {
            return (Collection<V>)Collections.emptySet();
        }
        return (Collection<V>)Collections.emptyList();
    }
    
    @Override
    public Iterator<Map.Entry<K, V>> entryIterator() {
        // Entries are served by EntriesView, so this iterator is not meant to be reached; calling
        // it throws AssertionError.
        throw new AssertionError((Object)StringDecoder.decode("PVC3zx"));
    }
    
    @Override
    public Condition<? super Map.Entry<K, V>> entryPredicate() {
        // Lifts the key predicate to entries: an entry passes when its key does. EntriesView
        // relies on this to filter the backing entries.
        return CollectionHelpers.keyMatching(this.keyPredicate);
    }
    
    @Override
    public void clear() {
        // Goes through the filtered key set, so only the visible keys are targeted.
        this.keySet().clear();
    }
    
    @Override
    public boolean containsKey(@NullableDecl final Object o) {
        // Membership is tested first, so the predicate is only applied to keys the backing map
        // holds.
        return this.unfilteredMultimap.containsKey(o) && this.keyPredicate.apply((K)o);
    }
    
    @Override
    public Collection<V> get(@NullnessHint final K k) {
        // An accepted key returns the backing map's own collection for it. For a rejected key,
        // get(k).add(v) throws IllegalArgumentException naming k, because the returned collection
        // rejects additions.
        if (this.keyPredicate.apply(k)) {
            return this.unfilteredMultimap.get(k);
        }
        if (this.unfilteredMultimap instanceof SetMultiValueMap) {
            return new EmptyValueSet<>(k);
        }
        return new EmptyValueList<>(k);
    }
    
    @Override
    public int size() {
        // Sums the value-collection sizes of each visible key by walking the map view on every
        // call. For example, visible keys a→[1,2] and c→[3] give 3.
        int n = 0;
        final Iterator<Collection<V>> iterator = this.asMap().values().iterator();
        while (iterator.hasNext()) {
            n += iterator.next().size();
        }
        return n;
    }
    
    @Override
    public MultiValueMap<K, V> unfiltered() {
        return this.unfilteredMultimap;
    }
    
    /**
     * Entry collection rebuilt from the backing entries on each delegate call, keeping only
     * entries whose key passes.
     */
    public class EntriesView extends DelegatingCollection<Map.Entry<K, V>>
    {
        public EntriesView() {
            super(0);
        }
        
        @Override
        public Collection<Map.Entry<K, V>> delegate() {
            return CollectionUtils2.filterCollection(FilteredKeyMultimap.this.unfilteredMultimap.entries(), FilteredKeyMultimap.this.entryPredicate());
        }
        
        @Override
        public boolean remove(@NullableDecl final Object o) {
            // Removes only when the entry's key is present and accepted; non-entry objects and
            // hidden keys return false without touching the backing map. Removal is by key and
            // value, so the key's other values remain.
            if (o instanceof Map.Entry) {
                final Map.Entry entry = (Map.Entry)o;
                if (FilteredKeyMultimap.this.unfilteredMultimap.containsKey(entry.getKey()) && FilteredKeyMultimap.this.keyPredicate.apply((K)entry.getKey())) {
                    return FilteredKeyMultimap.this.unfilteredMultimap.remove(entry.getKey(), entry.getValue());
                }
            }
            return false;
        }
    }
    
    /**
     * Empty list handed out for rejected keys; it keeps the key only to name it in the exception
     * messages.
     */
    public static class EmptyValueList<K, V> extends GuardedList<V>
    {
        @NullnessHint
        public final K key;
        
        public EmptyValueList(@NullnessHint final K key) {
            super(0);
            this.key = key;
        }
        
        @Override
        public List<V> backingList() {
            return (List<V>)Collections.emptyList();
        }
        
        @Override
        public boolean add(@NullnessHint final V v) {
            // add(int, V) always throws
            this.add(0, v);
            throw null;
        }
        
        @Override
        public void add(final int n, @NullnessHint final V v) {
            // The index is validated against an empty list before the key-specific
            // IllegalArgumentException is raised.
            Preconditions4.checkPositionIndex(n, 0);
            final String keyText = String.valueOf(this.key);
            throw new IllegalArgumentException(StringConcatenator2.concat(keyText.length() + 32, StringDecoder.decode("PVCEgk"), keyText));
        }
        
        @Override
        @ResultMayBeIgnored
        public boolean addAll(final int n, final Collection<? extends V> collection) {
            // A null collection fails with NullPointerException before the index and key checks.
            Objects.requireNonNull(collection);
            Preconditions4.checkPositionIndex(n, 0);
            final String keyText = String.valueOf(this.key);
            throw new IllegalArgumentException(StringConcatenator2.concat(keyText.length() + 32, StringDecoder.decode("PVCEgH"), keyText));
        }
        
        @Override
        public boolean addAll(final Collection<? extends V> collection) {
            // addAll(int, Collection) always throws
            this.addAll(0, collection);
            throw null;
        }
    }
    
    /**
     * Set counterpart used when the backing multimap is a SetMultiValueMap; add and addAll throw
     * IllegalArgumentException naming the key.
     */
    public static class EmptyValueSet<K, V> extends DelegatingSet<V>
    {
        @NullnessHint
        public final K key;
        
        public EmptyValueSet(@NullnessHint final K key) {
            super(0);
            this.key = key;
        }
        
        @Override
        public Set<V> backingSet() {
            return (Set<V>)Collections.emptySet();
        }
        
        @Override
        public boolean add(@NullnessHint final V v) {
            final String keyText = String.valueOf(this.key);
            throw new IllegalArgumentException(StringConcatenator2.concat(keyText.length() + 32, StringDecoder.decode("PVCINF"), keyText));
        }
        
        @Override
        public boolean addAll(final Collection<? extends V> collection) {
            // A null collection fails with NullPointerException before the key message is built.
            Objects.requireNonNull(collection);
            final String keyText = String.valueOf(this.key);
            throw new IllegalArgumentException(StringConcatenator2.concat(keyText.length() + 32, StringDecoder.decode("PVCINV"), keyText));
        }
    }
}
