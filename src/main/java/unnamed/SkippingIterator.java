/*
 * Iterator that consumes the first limit elements of its delegate during construction and then
 * counts every element it hands out.
 */
package unnamed;

import java.util.Iterator;

import crypto.strings.StringDecoder;

public class SkippingIterator<E> extends BaseIterator<E> {

  public final long limit;
  public long position;

  public SkippingIterator(Iterator<E> delegate, long limit) {
    super(delegate, 0);

    if (limit < 0L) {
      throw new IllegalArgumentException(StringDecoder.decode("PVCxlC"));
    }
    this.limit = limit;
    this.position = 0;
    skipToLimit();
  }

  private void skipToLimit() {
    // Stops early when the delegate runs dry: with limit 5 and 3 elements, position ends at 3.
    while (position < limit && hasNext()) {
      next();
    }
  }

  @Override
  public E next() {
    E element = super.next();
    position++;
    return element;
  }

  @Override
  public void remove() {
    // Removal is allowed only after an element beyond the skipped ones has been returned: with
    // limit 2, position reaches 3 after the first outside next().
    if (position <= limit) {
      throw new IllegalStateException(StringDecoder.decode("PVCxlh"));
    }
    super.remove();
  }
}
