package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.List;

/**
 * A {@code List} view that wraps another collection.
 */
public abstract class ListWrapper<E> extends CollectionWrapper<E> {

    public static final long serialVersionUID = 2684959196747496299L;

    public ListWrapper(List<E> listImpl) {
	    super(listImpl);
    }

	@SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        // Field order matters: default fields first, then the wrapped collection, matching
        // writeObject.
        in.defaultReadObject();
        setCollection((Collection<E>)in.readObject());
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Writes the wrapped collection after the default fields; readObject must read in this same
        // order.
        out.defaultWriteObject();
        out.writeObject(getCollection());
    }

    /**
     * Raw-typed entry point; element types are not checked.
     */
    public ListWrapper(Collection collection) {
        super(collection);
    }
}
