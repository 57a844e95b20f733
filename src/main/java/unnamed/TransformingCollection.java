/*
 * Collection decorator that runs every element passed to add or addAll through the transformer
 * before storing it. transformedCollection also transforms the elements already present, while
 * transformingCollection leaves them as they are.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import strings.encoded.StringDecoder;

public class TransformingCollection<E> extends CollectionDecorator<E> {
    public static final long SERIAL_VERSION = 8692300188161871514L;
    public final f76<? super E, ? extends E> transformer;

    public static <E> TransformingCollection<E> transformedCollection(Collection<E> collection, f76<? super E, ? extends E> transformer) {
        TransformingCollection<E> result = new TransformingCollection<E>(collection, transformer);
        // Existing elements are copied to an array and the source is cleared, then each is
        // transformed and added to result.collection; e.g. with a doubling transformer [1,2]
        // becomes [2,4].
        if (collection.size() > 0) {
            Object[] temp = collection.toArray();
            collection.clear();
            for (Object o : temp) {
                result.collection.add(transformer.a((E) o));
            }
        }
        return result;
    }

    public static <E> TransformingCollection<E> transformingCollection(Collection<E> collection, f76<? super E, ? extends E> transformer) {
        return new TransformingCollection<E>(collection, transformer);
    }

    @Override
    public boolean add(E element) {
        return getDecorated().add(transform(element));
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        return getDecorated().addAll(transformAll(elements));
    }

    public E transform(E element) {
        return this.transformer.a(element);
    }

    public Collection<E> transformAll(Collection<? extends E> elements) {
        // All elements are transformed into a list first, then passed to the decorated addAll in
        // one call.
        Collection<E> result = new ArrayList<E>(elements.size());
        for (E element : elements) {
            result.add(transform(element));
        }
        return result;
    }

    public TransformingCollection(Collection<E> collection, f76<? super E, ? extends E> transformer) {
        super(collection);
        // A null transformer is rejected here with NullPointerException.
        if (transformer == null) {
            throw new NullPointerException(StringDecoder.decode("PVC1J6"));
        }
        this.transformer = transformer;
    }
}
