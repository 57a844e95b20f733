/*
 * Base for immutable sets that forward every query to an ImmutableSetSource supplied by subclasses
 * through delegate(). The contains, size, isEmpty and isPartialView checks all read that delegate.
 * When serialized, the set is replaced by a SerializedSet that holds the delegate.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import security.crypto.StringDecoder;

@EmulatedSerializable(emulated = true, serializable = true)
@ImmutableMarker
public abstract class ImmutableSetBase<E> extends ImmutableCollectionBase<E> {
	
	@SerializableMember
	@Override
	public Object writeReplace() {
		return new SerializedSet(delegate());
	}
	
	@Override
	public boolean contains(@NullableArg Object object) {
		return delegate().contains(object);
	}
	
	@Override
	public boolean isPartialView() {
		return delegate().isPartialView();
	}
	
	public abstract ImmutableSetSource<E> delegate();
	
	@Override
	public int size() {
		return delegate().size();
	}
	
	@Override
	public boolean isEmpty() {
		return delegate().isEmpty();
	}
	
	public ImmutableSetBase() {}
	
	@SerializableMember
	public static class SerializedSet implements Serializable {
		public static final long serialVersionUID = 0L;
		public final ImmutableSetSource<?> collection;

		public SerializedSet(ImmutableSetSource<?> collection) {
			this.collection = collection;
		}

		/**
		 * On deserialization the set is rebuilt from the stored source's getSet rather than from
		 * this holder.
		 */
		public Object readResolve() {
			return this.collection.getSet();
		}
	}
	
	@SerializableMember
	private void readObject(ObjectInputStream stream) throws InvalidObjectException {
		throw new InvalidObjectException(StringDecoder.decode("PVCxto"));
	}
}
