package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

/**
 * Decorates another <code>List</code> to transform objects that are added.
 * <p>
 * The following methods are <b>supported</b>:
 * <ul>
 *   <li>{@link #add(int, Object) add(int, Object)}
 *   <li>{@link #set(int, Object) set(int, Object)}
 *   <li>{@link #addAll(int, Collection) addAll(int, Collection)}
 *   <li>{@link #listIterator() listIterator()}
 *   <li>{@link #listIterator(int) listIterator(int)}
 * </ul>
 * <p>
 * See {@link TransformingCollection} for other supported methods.
 * 
 * @see TransformingCollection
 */
public class TransformingList<E> extends TransformingCollection<E> implements List<E> {

	public static final long serialVersionUID2 = 1077193035000013141L;

	/**
	 * Factory method to create a transforming list.
	 * <p>
	 * If there are any elements already in the list being decorated, they are transformed by this
	 * method. Contrast this with {@link #wrap(List, ElementTransformer)}.
	 * 
	 * @param list
	 *            the list to decorate
	 * @param transformer
	 *            the transformer to use for conversion
	 */
	public static <E> TransformingList<E> wrapAndMapAll(List<E> list,
			ElementTransformer<? super E, ? extends E> transformer) {
		// Existing elements are copied out, the list is cleared, and each one is re-added
		// transformed. The raw cast selects the Collection constructor.
		TransformingList<E> decorated = new TransformingList<>((Collection) list, transformer);
		if (list.size() > 0) {
			// The snapshot must be taken before clearing, or clear would lose the values.
			@SuppressWarnings({ "unchecked", "rawtypes" })
			E[] values = (E[]) list.toArray();
			// If transform throws partway through, the list keeps only the values re-added so far.
			list.clear();
			for (E value : values) {
				// This adds to the backing collection directly, so each value is transformed once
				// rather than again by add.
				decorated.collection.add(transformer.transform(value));
			}
		}
		return decorated;
	}

	/**
	 * Factory method to create a transforming list.
	 * <p>
	 * Elements already in the list being decorated are left as they are. Contrast this with
	 * {@link #wrapAndMapAll(List, ElementTransformer)}.
	 * 
	 * @param list
	 *            the list to decorate
	 * @param transformer
	 *            the transformer to use for conversion
	 */
	public static <E> TransformingList<E> wrap(List<E> list,
			ElementTransformer<? super E, ? extends E> transformer) {
		return new TransformingList<>((Collection) list, transformer);
	}

	/**
	 * Constructor that wraps (not copies).
	 * 
	 * @param list
	 *            the list to decorate
	 * @param transformer
	 *            the transformer to use for conversion
	 */
	public TransformingList(List<E> list, ElementTransformer<? super E, ? extends E> transformer) {
		super(list, transformer);
	}

	/**
	 * Constructor that wraps (not copies).
	 * 
	 * @param collection
	 *            the collection to decorate
	 * @param transformer
	 *            the transformer to use for conversion
	 */
	public TransformingList(Collection collection, ElementTransformer transformer) {
		super(collection, transformer);
	}

	/**
	 * Gets the decorated list.
	 * 
	 * @return the decorated list
	 */
	public List<E> getDelegateList() {
		return (List) getCollection();
	}

	@Override
	public void add(int index, E value) {
		// The value is transformed before insertion; index bounds are those of the decorated list.
		value = transform(value);
		getDelegateList().add(index, value);
	}

	/**
	 * Transforms the values before adding them at the given index.
	 */
	@Override
	public boolean addAll(int index, Collection<? extends E> coll) {
		coll = transformAll(coll);
		return getDelegateList().addAll(index, coll);
	}

	@Override
	public boolean equals(Object object) {
		// Equality and hash code follow the decorated list, so this equals a plain list with the
		// same stored elements.
		return object == this || getCollection().equals(object);
	}

	@Override
	public E get(int index) {
		return getDelegateList().get(index);
	}

	@Override
	public int hashCode() {
		return getCollection().hashCode();
	}

	@Override
	public int indexOf(Object object) {
		// The argument is not transformed, so callers must search for the stored, transformed
		// form.
		return getDelegateList().indexOf(object);
	}

	@Override
	public int lastIndexOf(Object object) {
		return getDelegateList().lastIndexOf(object);
	}

	/**
	 * Returns a transformed version of the wrapped list iterator.
	 * 
	 * @return a transformed list iterator
	 */
	@Override
	public ListIterator<E> listIterator() {
		return listIterator(0);
	}

	/**
	 * Returns a transformed version of the wrapped list iterator.
	 * 
	 * @param i
	 *            the index of the first element to be returned by the returned iterator.
	 * @return a transformed list iterator
	 */
	@Override
	public ListIterator<E> listIterator(int i) {
		// Reads through this iterator return stored values unchanged; only add and set transform.
		return new TransformingListIterator(getDelegateList().listIterator(i));
	}

	/**
	 * Inner class that transforms elements from the ListIterator.
	 */
	public class TransformingListIterator extends WrappedListIterator<E> {

		public TransformingListIterator(ListIterator<E> i) {
			super(i);
		}

		/** Transforms the object. */
		@Override
		public void add(E object) {
			object = TransformingList.this.transform(object);
			getWrapped().add(object);
		}

		/** Transforms the object. */
		@Override
		public void set(E object) {
			object = TransformingList.this.transform(object);
			getWrapped().set(object);
		}
	}

	@Override
	public E remove(int index) {
		return getDelegateList().remove(index);
	}

	@Override
	public E set(int index, E object) {
		object = transform(object);
		return getDelegateList().set(index, object);
	}

	/**
	 * Returns a transforming view of the sub-list of the decorated list.
	 */
	@Override
	public List<E> subList(int fromIndex, int toIndex) {
		List<E> sub = getDelegateList().subList(fromIndex, toIndex);
		// The sub-list shares this transformer, and writes to it reach the decorated list
		// transformed.
		TransformingList<E> dec = new TransformingList<>((Collection) sub, transformer);
		return dec;
	}
}
