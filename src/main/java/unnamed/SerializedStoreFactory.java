/*
 * Creates named SerializedStore instances for a class from a byte-array serializer, with or
 * without a StorePolicy.
 */
package unnamed;

public interface SerializedStoreFactory {
    @Deprecated
    <T> SerializedStore<T> createStore(String name, Class<T> cls, Serializer<T, byte[]> serializer);

    <T> SerializedStore<T> createStoreWithPolicy(String name, Class<T> cls, StorePolicy policy, Serializer<T, byte[]> serializer);
}
