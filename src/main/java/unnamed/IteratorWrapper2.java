/*
 * Wraps an iterator in a TransformingIterator that passes each element through a new
 * DefaultTransform.
 */
package unnamed;

import java.util.Iterator;

public class IteratorWrapper2<E extends Object> extends TransformingIterator<E> {

  public IteratorWrapper2(Iterator<? extends E> iterator) {
    super(iterator, new DefaultTransform());
  }
}
