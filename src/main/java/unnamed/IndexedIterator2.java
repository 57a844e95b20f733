/*
 * A two-way list iterator over indexes 0 to size, where subclasses supply the element at each
 * index through get. position is a cursor that sits between elements. next reads at position and
 * then moves forward, while previous moves back and then reads, so a next followed by a previous
 * returns the same element.
 */
package unnamed;

import java.util.NoSuchElementException;

import org.jspecify.nullness.NullMarked;

import crypto.strings.StringDecoder;

@NullMarked
public abstract class IndexedIterator2 extends BaseIterator {
  public final int size;
  public int position;

  public IndexedIterator2(int size, int position) {
    super(0);
    Checks.checkPosition(position, size, StringDecoder.decode("PVCVYH"));
    this.size = size;
    this.position = position;
  }

  public abstract Object get(int index);

  @Override
  public final boolean hasNext() {
    return position < size;
  }

  @Override
  public final Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    return get(position++);
  }

  @Override
  public final int nextIndex() {
    return position;
  }

  @Override
  public final boolean hasPrevious() {
    return position > 0;
  }

  @Override
  public final Object previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    return get(--position);
  }

  @Override
  public final int previousIndex() {
    // At the start, position 0 gives -1.
    return position - 1;
  }
}
