package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jspecify.nullness.NullMarked;

/**
 * Subclasses produce elements one at a time in computeNext. remove() is not supported.
 */
@NullMarked
public abstract class LazyIterator implements Iterator {
  // 1: next element computed and not yet returned, 2: not computed yet or already returned,
  // 3: end of data reached, 4: computing or a computation failed
  public int state = 2;
  @NullableArg public Object nextValue;

  /**
   * Returns the next element. <b>Note:</b> the implementation must call {@link
   * #endOfData()} when there are no elements left in the iteration. Failure to do so could result
   * in an infinite loop.
   *
   * <p>The initial invocation of {@link #hasNext()} or {@link #next()} calls this method, as does
   * the first invocation of {@code hasNext} or {@code next} following each successful call to
   * {@code next}. Once the implementation either invokes {@code endOfData} or throws an exception,
   * {@code computeNext} is guaranteed to never be called again.
   *
   * <p>If this method throws an exception, it will propagate outward to the {@code hasNext} or
   * {@code next} invocation that invoked this method. Any further attempts to use the iterator will
   * result in an {@link IllegalStateException}.
   *
   * <p>The implementation of this method may not invoke the {@code hasNext} or {@code next}
   * methods on this instance; if it does, an {@code IllegalStateException} will result.
   *
   * @return the next element if there was one. If {@code endOfData} was called during execution,
   *     the return value will be ignored.
   */
  @NullableArg
  public abstract Object computeNext();

  /**
   * Implementations of {@link #computeNext} <b>must</b> invoke this method when there are no
   * elements left in the iteration.
   *
   * @return {@code null}; a convenience so your {@link #computeNext} implementation can use the
   *     simple statement {@code return endOfData();}
   */
  @NullableArg
  @Beta2
  public final Object endOfData() {
    state = 3;
    return null;
  }

  @Override
  public final boolean hasNext() {
    // State 4 means computeNext is running or has thrown. Reentrant calls and any use after a
    // failure end here.
    if (state == 4) {
      throw new IllegalStateException();
    }
    switch (state) {
      case 3:
        return false;
      case 1:
        return true;
      default:
    }
    return tryToComputeNext();
  }

  private boolean tryToComputeNext() {
    // Set before computeNext runs, so an exception leaves the iterator failed and a reentrant call
    // throws.
    state = 4; // temporary pessimism
    nextValue = computeNext();
    // Only endOfData sets state 3 during computeNext. Any other return is kept as the pending
    // element.
    if (state != 3) {
      state = 1;
      return true;
    }
    return false;
  }

  @Override
  public final Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    // Back to state 2 so the next call computes again. Clearing nextValue drops the iterator's
    // reference to the returned element.
    state = 2;
    Object result = nextValue;
    nextValue = null;
    return result;
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
