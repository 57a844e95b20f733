/*
 * Provides a generic supplier interface and a memoize factory that wraps a supplier in
 * MemoizingSupplier.
 */
package unnamed;

public final class Suppliers2 {
  public static <T> Supplier2<T> memoize(Supplier2<T> delegate) {
    return new MemoizingSupplier(delegate);
  }

  public interface Supplier2<T> {
    T get();
  }
}
