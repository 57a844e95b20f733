package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import util.crypto.StringDecoder;

/**
 * An abstract {@link Disposable} implementation that wraps a value until the
 * {@link #dispose()} method is called.
 * <p>
 * Override {@link #disposeValue(Object)} to perform one-time cleanup on the wrapped
 * value.
 *
 * @param <T>
 *     The type of the wrapped value
 */
public abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {
  public static final long SERIAL_VERSION_UID = 6537757548749041217L;

  /**
   * Creates a {@link ReferenceDisposable} wrapping the given non-null {@code value},
   * which is handed to {@link #disposeValue(Object)} when {@link #dispose()} is called.
   * 
   * @param value
   *     The value to dispose
   */
  public ReferenceDisposable(T value) {
    // null is rejected at construction because a null reference is what marks this object as
    // disposed.
    super(Checks.requireNonNull(value, StringDecoder.decode("PVCB12")));
  }

  @Override
  public final boolean isDisposed() {
    // Disposed exactly when the reference has been cleared to null.
    return get() == null;
  }

  /**
   * Disposes of the value passed to the {@link #ReferenceDisposable(Object)}
   * constructor and sets the reference to {@code null}.
   */
  @Override
  public final void dispose() {
    final T value;
    // The plain get() skips the atomic write once disposed. getAndSet lets only one of several
    // concurrent callers receive the value, so disposeValue runs at most once.
    if (get() != null && (value = getAndSet(null)) != null) {
      disposeValue(value);
    }
  }

  /**
   * Called once only, on the first call to {@link #dispose()}.
   * 
   * @param value
   *     The wrapped value passed to the {@link #ReferenceDisposable(Object)}
   *     constructor
   */
  public abstract void disposeValue(@Nullable3 T value);
}
