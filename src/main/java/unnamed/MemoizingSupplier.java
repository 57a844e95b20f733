/*
 * Caches the first non-null result of a delegate supplier and returns that same object on every
 * later call.
 */
package unnamed;

public class MemoizingSupplier implements Suppliers2.Supplier2 {

  public final Suppliers2.Supplier2 delegate;

  /**
   * Null means the value has not been computed yet. Volatile makes a value written inside the lock
   * visible to readers on the unlocked path.
   */
  public volatile Object value;

  public MemoizingSupplier(Suppliers2.Supplier2 delegate) {
    super();
    this.delegate = delegate;
  }

  @Override
  public Object get() {
    // Double-checked locking so the delegate is asked only once
    if (this.value == null) {
      synchronized (this) {
        if (this.value == null) {
          // If the delegate throws, value stays null, and the next call tries again.
          Object v = this.delegate.get();
          Preconditions2.checkNotNull(v,
              "Argument must not be null");
          this.value = v;
        }
      }
    }
    return this.value;
  }
}
