package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Map;

/**
 * Decorates another {@code Map} to transform objects that are added.
 */
public class TransformedMap<K, V> extends AbstractMapDecorator<K, V> implements Serializable {

    public static final long SERIAL_VERSION_ID = 7023152376788900464L;
    private static final long serialVersionUID = SERIAL_VERSION_ID;

    /** The transformer to use for the key */
    public final Transformer<? super K, ? extends K> keyTransformer;
    /** The transformer to use for the value */
    public final Transformer<? super V, ? extends V> valueTransformer;

    public static <K, V> TransformedMap<K, V> decorate(
            final Map<K, V> map,
            final Transformer<? super K, ? extends K> keyTransformer,
            final Transformer<? super V, ? extends V> valueTransformer) {
        final TransformedMap<K, V> decorated = new TransformedMap<>(map, keyTransformer, valueTransformer);
        // Existing entries are transformed once, and then the given map is cleared and refilled in
        // place. Keys that transform to equal values collapse into a single entry.
        if (map.size() > 0) {
            @SuppressWarnings("unchecked") // map is type K,V
                    final Map<K, V> transformed = decorated.transformMap(map);
            decorated.clear();
            decorated.map.putAll(transformed);  // avoids double transformation
        }
        return decorated;
    }

    /**
     * Existing entries stay as they are; only later put and putAll calls transform.
     */
    public static <K, V> TransformedMap<K, V> decorateNoCopy(
            final Map<K, V> map,
            final Transformer<? super K, ? extends K> keyTransformer,
            final Transformer<? super V, ? extends V> valueTransformer) {
        return new TransformedMap<>(map, keyTransformer, valueTransformer);
    }


    public TransformedMap(final Map<K, V> map, final Transformer<? super K, ? extends K> keyTransformer, final Transformer<? super V, ? extends V> valueTransformer) {
        super(map, 0);
        this.keyTransformer = keyTransformer;
        this.valueTransformer = valueTransformer;
    }

    /**
     * Writes the wrapped map after the default fields; readObject must read in the same order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(map);
    }

    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        map = (Map<K, V>) in.readObject();
    }

    /**
     * Transforms a value.
     * <p>
     * The transformer itself may throw an exception if necessary.
     *
     * @param object the object to transform
     * @return the transformed object
     */
    @Override
    public V checkSetValue(final V object) {
        return valueTransformer.transform(object);
    }

    /**
     * Override to transform the value when using {@code setValue}.
     *
     * @return true if a value transformer is set
     */
    @Override
    public boolean isSetValueChecking() {
        return (valueTransformer != null);
    }

    /**
     * Transforms a key.
     * <p>
     * The transformer itself may throw an exception if necessary.
     *
     * @param object the object to transform
     * @return the transformed object
     */
    public K transformKey(final K object) {
        // Without a key transformer, keys pass through unchanged.
        if (keyTransformer == null) {
            return object;
        }
        return keyTransformer.transform(object);
    }

    /**
     * Transforms a map.
     * <p>
     * The transformer itself may throw an exception if necessary.
     *
     * @param map the map to transform
     * @return the transformed object
     */
    public Map<K, V> transformMap(final Map<? extends K, ? extends V> map) {
        if (map.isEmpty()) {
            // An empty map is returned as is, not copied.
            return (Map<K, V>) map;
        }
        // Sized to the input. Colliding transformed keys can leave fewer entries than the input
        // had.
        final Map<K, V> result = new SizedHashMap<>(map.size(), 0);

        for (final Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            result.put(transformKey(entry.getKey()), transformValue(entry.getValue()));
        }
        return result;
    }

    /**
     * Transforms a value.
     * <p>
     * The transformer itself may throw an exception if necessary.
     *
     * @param object the object to transform
     * @return the transformed object
     */
    public V transformValue(final V object) {
        if (valueTransformer == null) {
            return object;
        }
        return valueTransformer.transform(object);
    }

    @Override
    public V put(K key, V value) {
        // The key is transformed before the value; a throwing key transformer skips the value
        // transformer.
        key = transformKey(key);
        value = transformValue(value);
        return delegate().put(key, value);
    }

    @Override
    public void putAll(final Map<? extends K, ? extends V> mapToCopy) {
        @SuppressWarnings("unchecked") // map is type K,V
                final Map<K, V> map = transformMap(mapToCopy);
        // The whole input is transformed first, so a transformer exception leaves the wrapped map
        // unchanged.
        delegate().putAll(map);
    }

}
