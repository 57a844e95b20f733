/*
 * ObservableSource that carries a key, set once in the constructor and returned by getKey.
 */
package unnamed;

public abstract class KeyedValue<K, T> extends ObservableSource<T> {

    public final K key;

    public KeyedValue(@KeyAnnotation K key) {
        this.key = key;
    }

    @KeyAnnotation
    public K getKey() {
        return key;
    }

}
