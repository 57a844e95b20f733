package unnamed;

import java.util.Iterator;

/**
 * Base iterator that does not support removal.
 */
@GwtCompatible
@NonNullElements
public abstract class UnsupportedRemoveIterator<E> implements Iterator<E> {

  /**
   * Removal is not supported.
   *
   * @throws UnsupportedOperationException always
   */
  @Override
  @Deprecated
  @NotToBeCalled("Always throws UnsupportedOperationException")
  public final void remove() {
    // The method is final, so subclasses cannot enable removal, and every call throws.
    throw new UnsupportedOperationException();
  }
}
