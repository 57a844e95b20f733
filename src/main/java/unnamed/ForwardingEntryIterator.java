/*
 * Entry iterator wrapper that hands every call, including remove and setValue, straight to the
 * wrapped iterator and keeps no state of its own.
 */
package unnamed;

import crypto.strings.StringDecoder;

/**
 * 将所有方法原样转发给被包装迭代器的实现。
 */
public class ForwardingEntryIterator<K, V> implements MapEntryIterator<K, V> {

    public final MapEntryIterator<K, V> delegate;
    public ForwardingEntryIterator(MapEntryIterator<K, V> delegate) {
        // A null delegate is rejected here with a NullPointerException, so the forwarding methods
        // below never need to check it.
        if(delegate == null) {
            throw new NullPointerException(StringDecoder.decode("PVCxMr"));
        }
        this.delegate = delegate;
    }

    public MapEntryIterator<K, V> getDelegate() {
        return this.delegate;
    }

    // delegate的方法
    @Override
    public K getKey() {
        return this.delegate.getKey();
    }

    @Override
    public V getValue() {
        return this.delegate.getValue();
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public K next() {
        return this.delegate.next();
    }

    @Override
    public void remove() {
        this.delegate.remove();
    }

    // delegate的方法
    @Override
    public V setValue(V value) {
        return this.delegate.setValue(value);
    }
}
