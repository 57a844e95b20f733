/*
 * Sorted variant of TransformedMap: it wraps a SortedMap, answers ordering queries straight from
 * it, and wraps each head, sub and tail view in a new TransformedSortedMap that shares the same
 * transformers. transformAndCopy also runs existing entries through the transformers, while
 * transformView wraps the map without touching them.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;
import java.util.SortedMap;

public class TransformedSortedMap<K, V> extends TransformedMap<K, V> implements SortedMap<K, V> {

    public static final long serialVersionUID4 = -8751771676410385778L;

    public TransformedSortedMap(SortedMap<K, V> map, Transformer<? super K, ? extends K> keyTransformer, Transformer<? super V, ? extends V> valueTransformer) {
        super(map, keyTransformer, valueTransformer);
    }

    public static <K, V> TransformedSortedMap<K, V> transformAndCopy(
            SortedMap<K, V> map, Transformer<? super K, ? extends K> keyTransformer, Transformer<? super V, ? extends V> valueTransformer) {
        TransformedSortedMap<K, V> tsm = new TransformedSortedMap<K, V>((Map) map, keyTransformer, valueTransformer);
        // The transformed entries are computed first, then the map is cleared and refilled through
        // the backing map field rather than through this wrapper, so each entry is transformed
        // only once.
        if (map.size() > 0) {
            Map xform = tsm.transformMap(map);
            tsm.clear();
            tsm.map.putAll(xform);
        }
        return tsm;
    }

    public static <K, V> TransformedSortedMap<K, V> transformView(SortedMap<K, V> map, Transformer<? super K, ? extends K> keyTransformer, Transformer<? super V, ? extends V> valueTransformer)
    {
        return new TransformedSortedMap<K, V>((Map) map, keyTransformer, valueTransformer);
    }

    @Override
    public Comparator<? super K> comparator() {
        return delegate().comparator();
    }

    @Override
    public K firstKey() {
        return delegate().firstKey();
    }

    @Override
    public SortedMap<K, V> headMap(K toKey) {
        // Each view wraps the delegate's own view, so writes through it reach the backing map and
        // the view keeps the same transformers.
        SortedMap<K, V> map = delegate().headMap(toKey);
        return new TransformedSortedMap<K, V>((Map) map, keyTransformer, valueTransformer);
    }

    public SortedMap<K, V> delegate() {
        // Casts the inherited map field; the factory methods and the views only ever store a
        // SortedMap there.
        return (SortedMap) map;
    }

    @Override
    public K lastKey() {
        return delegate().lastKey();
    }

    @Override
    public SortedMap<K, V> subMap(K fromKey, K toKey) {
        SortedMap<K, V> map = delegate().subMap(fromKey, toKey);
        return new TransformedSortedMap<K, V>((Map) map, keyTransformer, valueTransformer);
    }

    @Override
    public SortedMap<K, V> tailMap(K fromKey) {
        SortedMap<K, V> map = delegate().tailMap(fromKey);
        return new TransformedSortedMap<K, V>((Map) map, keyTransformer, valueTransformer);
    }

    /**
     * Raw-typed constructor that the factories and views reach through their (Map) casts.
     */
    public TransformedSortedMap(Map map, Transformer keyTransformer, Transformer valueTransformer) {
        super(map, keyTransformer, valueTransformer);
    }
}
