package unnamed;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

/**
 * An immutable class-to-instance map backed by a {@link FixedMap}.
 */
@GwtExcluded
@ImmutableContainer(containerOf = "B")
@CollectNonnullByDefault
public final class ImmutableClassToInstanceMap<B> extends DelegatingMap<Class<? extends B>,
		B> implements ClassInstanceMap<B>, Serializable {

	/**
	 * Shared empty instance; empty(), build() and resolveEmpty() all hand out this one object,
	 * whatever the type parameter.
	 */
	public static final ImmutableClassToInstanceMap<Object> EMPTY =
			new ImmutableClassToInstanceMap<>(ArrayFixedMap.EMPTY);

	/**
	 * Returns a new builder.
	 */
	public static <B> Builder<B> builder() {
		return new Builder<>();
	}

	/**
	 * Returns a {@code ImmutableClassToInstanceMap} with contents equal to the given map.
	 *
	 * @param map the map to copy
	 * @throws ClassCastException if a value does not match its corresponding key
	 */
	public static <B, S extends B> ImmutableClassToInstanceMap<B> copyOf(
			Map<? extends Class<? extends S>, ? extends S> map) {
		// An existing immutable map is returned as is rather than copied.
		if (map instanceof ImmutableClassToInstanceMap) {
			// Casting to any type is safe because the set of elements is not changing.
			@SuppressWarnings("unchecked")
			ImmutableClassToInstanceMap<B> cast = (ImmutableClassToInstanceMap<B>) map;
			return cast;
		}
		// Other maps are copied entry by entry, and each value is checked against its key's type.
		Builder<B> builder = new Builder<>();
		builder.putAll(map);
		return builder.build();
	}

	/**
	 * Returns an empty {@code ImmutableClassToInstanceMap}.
	 */
	public static <B> ImmutableClassToInstanceMap<B> empty() {
		// Casting to any type is safe because there are no actual elements.
		@SuppressWarnings("unchecked")
		ImmutableClassToInstanceMap<B> cast = (ImmutableClassToInstanceMap<B>) EMPTY;
		return cast;
	}

	/**
	 * Returns an immutable map containing a single entry.
	 */
	public static <B, T extends B> ImmutableClassToInstanceMap<B> of(Class<T> type,
	                                                                 T value) {
		FixedMap<Class<? extends B>, B> map = FixedMap.singleton(type, value);
		return new ImmutableClassToInstanceMap<>(map);
	}

	public final FixedMap<Class<? extends B>, B> delegate;

	public ImmutableClassToInstanceMap(FixedMap<Class<? extends B>, B> delegate) {
		this.delegate = delegate;
	}

	/**
	 * An empty map resolves to the shared EMPTY instance; a non-empty one resolves to itself.
	 */
	public Object resolveEmpty() {
		return isEmpty() ? empty() : this;
	}

	/**
	 * This map is immutable, so adding an instance always fails.
	 */
	@Override
	@NullableArg
	@Deprecated
	@IgnorableReturn
	@DoNotInvoke("Always throws UnsupportedOperationException")
	public <T extends B> T putInstance(Class<T> type, T value) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Map<Class<? extends B>, B> delegate() {
		return delegate;
	}

	@SuppressWarnings("unchecked")
	// value could not get into the map unless its class was the key (or a subclass)
	@Override
	@NullableArg
	public <T extends B> T getInstance(Class<T> type) {
		// A null type throws NullPointerException. A type with no entry returns null.
		B value = delegate.get(Objects.requireNonNull(type));
		return (T) value;
	}

	@Override
	public Object describe() {
		return delegate;
	}

	/**
	 * A builder for creating immutable class-to-instance maps.
	 */
	public static final class Builder<B> {
		public final FixedMap.Builder<Class<? extends B>, B> mapBuilder =
				FixedMap.builder();

		/**
		 * Associates {@code key} with {@code value} in the built map.
		 */
		@IgnorableReturn
		public <T extends B> Builder<B> put(Class<T> key, T value) {
			mapBuilder.put(key, value);
			return this;
		}

		/**
		 * Associates all of {@code map's} keys and values in the built map.
		 *
		 * @throws ClassCastException if any value is not an
		 *                            instance of the type specified by its key
		 */
		@IgnorableReturn
		public <T extends B> Builder<B> putAll(
				Map<? extends Class<? extends T>, ? extends T> map) {
			for (Map.Entry<? extends Class<? extends T>, ? extends T> entry :
					map.entrySet()) {
				Class<? extends T> type = entry.getKey();
				T value = entry.getValue();
				// Unlike put(), values added here are cast against their key, so a mismatch fails
				// now and not later in getInstance.
				mapBuilder.put(type, castTo(type, value));
			}
			return this;
		}

		// Casts through the wrapper type so primitive keys accept their boxed values.
		public static <B, T extends B> T castTo(Class<T> type, B value) {
			return PrimitiveTypes.toWrapper(type).cast(value);
		}

		/**
		 * Returns a new immutable class-to-instance map containing the entries
		 * provided to this builder.
		 */
		public ImmutableClassToInstanceMap<B> build() {
			FixedMap<Class<? extends B>, B> map = mapBuilder.build();
			// An empty builder yields the shared empty instance, not a new object.
			return map.isEmpty() ? empty() : new ImmutableClassToInstanceMap<>(map);
		}
	}
}
