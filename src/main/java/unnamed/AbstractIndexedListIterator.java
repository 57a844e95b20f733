/*
 * A bidirectional, read-only list iterator over positions 0 to size: subclasses supply each
 * element by index through getElement, and each call to next or previous moves the cursor by one.
 */
package unnamed;

import java.util.NoSuchElementException;

import protect.strings.StringDecoder;

public abstract class AbstractIndexedListIterator extends UnmodifiableListIterator {
    /**
     * The cursor sits between elements. next returns element index and previous returns element
     * index-1, and these methods keep it within 0..size.
     */
    public int index;
    public final int size;

    public abstract Object getElement(int index);

    public AbstractIndexedListIterator(int size2, int position) {
        super(0);
        IndexChecks.checkPositionIndex(position, size2, StringDecoder.decode("PVCSEU"));
        this.size = size2;
        this.index = position;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // The index is read before it is incremented. With index 2, next returns element 2 and
        // leaves the cursor at 3.
        int i = this.index;
        this.index = i + 1;
        return getElement(i);
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.index - 1;
        this.index = i;
        return getElement(i);
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }
}
