/*
 * Empty abstract base with key and value type parameters and no members.
 */
package unnamed;

@ImmutableMarker
@GwtCompat(emulated = true)
public abstract class ImmutableHolder<K, V> {}
