package unnamed;

import java.util.Iterator;

import org.jspecify.nullness.NullMarked;

 /**
  * Base for read-only iterators. Subclasses supply hasNext and next, and removal always fails.
  */
 @NullMarked
public abstract class UnmodifiableIterator implements Iterator {
  public UnmodifiableIterator() {}

  /** Guaranteed to throw an exception and leave the underlying data unmodified. */
  @Deprecated
  @Override
  @DoNotCall("Always throws UnsupportedOperationException")
  public final void remove() {
    throw new UnsupportedOperationException();
  }

  public UnmodifiableIterator(int i) {}
}
