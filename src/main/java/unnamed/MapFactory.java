/*
 * Holds a map from keys to value providers and serves that map as its provided value. The nested
 * Builder adds entries one key at a time through put, putValue or the deprecated putLegacy, which
 * first wraps a legacy provider. It can also register a provider for a whole map. build creates
 * the factory from the builder's contributingMap. get and getContributingMap both return that same
 * map object.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class MapFactory<K, V> extends AbstractMapFactory implements MapProvider {

    public MapFactory(Map<K, Provider<V>> contributingMap) {
        super(contributingMap);
    }

    public static <K, V> Builder<K, V> builder(int size) {
        return new Builder<>(size);
    }

    public Map<K, Provider<V>> getContributingMap() {
        return super.contributingMap;
    }

    @Override
    public Object get() {
        return super.contributingMap;
    }

    /**
     * Builder class to construct of an instance of this Factory.
     *
     * @param <K> The key type
     * @param <V> The value type
     */
    public static final class Builder<K, V> extends AbstractMapFactory.Builder<K, V, Provider<V>> {

        public Builder(int size) {
            super(size);
        }

        @Override
        public AbstractMapFactory.Builder putValue(Object key, Provider providerOfValue) {
            super.putValue((K) key, providerOfValue);
            return this;
        }

        @Override
        public AbstractMapFactory.Builder setMapProvider(Provider mapProviderFactory) {
            super.setMapProvider(mapProviderFactory);
            return this;
        }

        @Deprecated
        public Builder<K, V> putLegacy(K key, LegacyProvider<V> providerOfValue) {
            // Wraps the legacy provider with Providers.fromLegacy so the map stores only Provider
            // values.
            super.putValue(key, Providers.fromLegacy(providerOfValue));
            return this;
        }

        public Builder<K, V> put(K key, Provider<V> valueProvider) {
            super.putValue(key, valueProvider);
            return this;
        }

        /**
         * Sets the map provider from a legacy map provider, wrapping each legacy value provider.
         *
         * @return The builder
         */
        @Deprecated
        public Builder<K, V> putLazyMapDeprecated(
                final LegacyProvider<Map<K, LegacyProvider<V>>> legacyMap) {
            super.setMapProvider(
                    new Provider<Map<K, Provider<V>>>() {
                        @Override
                        public Map<K, Provider<V>> get() {
                            // The legacy map is fetched on every get call rather than when the
                            // provider is registered, so each call sees its current contents.
                            Map<K, LegacyProvider<V>> original = legacyMap.get();
                            // An empty legacy map yields the shared immutable empty map, with no
                            // new map allocated.
                            if (original.isEmpty()) {
                                return Collections.emptyMap();
                            }
                            // The new map is requested with capacity equal to the legacy map's
                            // size; for example, three legacy entries ask for capacity three.
                            Map<K, Provider<V>> newMap =
                                    MapUtil.createMapWithCapacity(original.size());
                            for (Map.Entry<K, LegacyProvider<V>> entry : (Set<Map.Entry<K, LegacyProvider<V>>>) original.entrySet()) {
                                newMap.put(entry.getKey(), Providers.fromLegacy(entry.getValue()));
                            }
                            // The returned map is read-only: put or remove on it throws
                            // UnsupportedOperationException.
                            return Collections.unmodifiableMap(newMap);
                        }
                    });
            return this;
        }

        /**
         * Sets the provider of the map of entries this builder was contributed.
         *
         * @return The builder
         */
        public Builder<K, V> putMapProvider(Provider<Map<K, Provider<V>>> mapProviderFactory) {
            super.setMapProvider(mapProviderFactory);
            return this;
        }

        public MapFactory<K, V> build() {
            // build reads only contributingMap; the providers passed to setMapProvider or
            // putMapProvider are not read here.
            return new MapFactory<>(contributingMap);
        }
    }
}
