/*
 * Map from type keys to instances of those types, with typed put and get methods that accept
 * either a Class or a TypeKey; both puts return a nullable result that callers may ignore.
 */
package unnamed;

import java.util.Map;

@NonnullTypesByDefault
@MockDiscouraged("Use ImmutableTypeToInstanceMap or MutableTypeToInstanceMap")
public interface TypeInstanceMap<B> extends Map<TypeKey<? extends B>, B> {
    @NullableArg
    @CanIgnoreResult
    <T extends B> T putInstance(TypeKey<T> type, T value);

    @NullableArg
    @CanIgnoreResult
    <T extends B> T putInstance(Class<T> type, T value);

    @NullableArg
    <T extends B> T getInstance(Class<T> type);

    @NullableArg
    <T extends B> T getInstance(TypeKey<T> type);
}
