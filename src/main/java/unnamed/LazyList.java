/*
 * List decorator that creates elements on demand with a factory and stores them in the wrapped
 * list, growing the list when needed. subList returns a new LazyList over the wrapped sublist with
 * the same factory, so reads through it fill the same backing list.
 */
package unnamed;

import java.util.List;

import strings.crypto.StringDecoder;

public class LazyList<E> extends ListWrapper<E> {
    public static final long SERIAL_VERSION_ID = -1708388017160694542L;
    private static final long serialVersionUID = SERIAL_VERSION_ID;

    public final Factory<? extends E> factory;

    public LazyList(List<E> list, Factory<? extends E> factory) {
        super(list);
        // A null factory is rejected up front with an IllegalArgumentException.
        if (factory == null) {
            throw new IllegalArgumentException(StringDecoder.decode("PVCdo5"));
        } else {
            this.factory = factory;
        }
    }

    public static <E> LazyList<E> create(List<E> list, Factory<? extends E> factory) {
        return new LazyList<E>(list, factory);
    }

    // Missing and null slots are filled with elements from the factory.
    @Override
    public E get(int index) {
        int sizeDelta = this.decorated().size();
        if (index < sizeDelta) {
            E element = this.decorated().get(index);
            if (element == null) {
                element = this.factory.create();
                this.decorated().set(index, element);
            }

            return element;
        } else {
            // Pads with nulls up to index, then appends the new element at index. For example,
            // with size 2, get(5) adds nulls at 2, 3 and 4 and the created element at 5.
            for(; sizeDelta < index; ++sizeDelta) {
                this.decorated().add((E)null);
            }

            E newElement = this.factory.create();
            this.decorated().add(newElement);
            return newElement;
        }
    }

    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        List<E> sub = this.decorated().subList(fromIndex, toIndex);
        return new LazyList<E>(sub, this.factory);
    }
}
