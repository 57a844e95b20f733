package unnamed;

import java.util.Map;

import util.strings.StringDecoder;

/**
 * A skeleton implementation of a {@link Map.Entry}.
 *
 * @param <K> the type of keys maintained by the map
 * @param <V> the type of mapped values
 */
public abstract class ForwardingMapEntry<K, V> implements Map.Entry<K, V>,
		__KeyedEntry<K, V> {
	/**
	 * Fails at construction on a null delegate rather than on first use.
	 */
	public ForwardingMapEntry(final Map.Entry<K, V> delegate) {
		if (delegate == null)
			throw new NullPointerException(StringDecoder.decode("PVCHE5"));
		this.delegate = delegate;
	}

	public Map.Entry<K, V> getDelegate() {
		return delegate;
	}

	/* (non-Javadoc)
	 * @see java.util.Map.Entry#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object other) {
		// Identity short-cut; otherwise equality is whatever the delegate decides, which keeps
		// hashCode below consistent with it.
		if (other == this) return true;

		return delegate.equals(other);
	}

	/* (non-Javadoc)
	 * @see java.util.Map.Entry#getKey()
	 */
	@Override
	public K getKey() {
		return delegate.getKey();
	}

	/* (non-Javadoc)
	 * @see java.util.Map.Entry#getValue()
	 */
	@Override
	public V getValue() {
		return delegate.getValue();
	}

	/* (non-Javadoc)
	 * @see java.util.Map.Entry#hashCode()
	 */
	@Override
	public int hashCode() {
		return delegate.hashCode();
	}

	/* (non-Javadoc)
	 * @see java.util.Map.Entry#setValue(java.lang.Object)
	 */
	@Override
	public V setValue(final V newValue) {
		// Writes through to the delegate, so a backing map sees the change.
		return delegate.setValue(newValue);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return delegate.toString();
	}

	public final Map.Entry<K, V> delegate;
}
