/*
 * Iterates through a sequence of iterators supplied by nextIterator, which subclasses answer for
 * 1-based positions until they return null. advance moves past drained iterators before every
 * hasNext and next. last records the iterator in use so that remove can go to it.
 */
package unnamed;

import java.util.Iterator;

public abstract class IteratorChain<E> implements Iterator<E> {

    public int index = 0;

    public boolean exhausted = false;

    public Iterator<? extends E> current = null;

    public Iterator<? extends E> last = null;

    public abstract Iterator<? extends E> nextIterator(int position);

    /**
     * On first use, position 1 is requested, and null there makes the chain empty. Example:
     * positions yielding [a], [], [b] and then null give a, then b after skipping position 2, and
     * the request for position 4 marks the chain exhausted.
     */
    public final void advance() {
        if (this.index == 0) {
            this.index = 1;
            Iterator<? extends E> first = nextIterator(this.index);
            this.current = first;
            if (first == null) {
                this.current = EmptyIterators.INSTANCE;
                this.exhausted = true;
            }
            this.last = this.current;
        }
        while (!this.current.hasNext() && !this.exhausted) {
            this.index = this.index + 1;
            Iterator<? extends E> nextIterator = nextIterator(this.index);
            if (nextIterator == null) {
                this.exhausted = true;
            } else {
                this.current = nextIterator;
            }
        }
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        advance();
        this.last = this.current;
        return this.current.hasNext();
    }

    @Override // java.util.Iterator
    public E next() {
        advance();
        this.last = this.current;
        return this.current.next();
    }

    @Override // java.util.Iterator
    public void remove() {
        if (this.current == null) {
            advance();
        }
        this.last.remove();
    }
}
